/*
 * Builds a mixed feed from three row kinds keyed by the ordinal of BizItemType: a horizontal strip
 * of platforms, a platform ranking card with two horizontal shop lists, and a single exposure
 * post. bindItem casts each item to the class matching its type, so the data must pair PLATFORM
 * with BizPlatformListWrapper, EXPOSURE_RANK with BizRankItem and EXPOSURE with BizExposure.
 * Platform taps and ranking shop taps go to two listener fields. The nested click handlers read
 * these fields when a click happens, so the setters work whether they are called before or after
 * binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizItemType;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatformListWrapper;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizRankItem;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageListParser;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.HorizontalRecyclerView;
import com.beltetia.kuaidian.aitucao.widget.imagebox.ImageBoxLayout;
import com.beltetia.kuaidian.aitucao.widget.imagebox.display.DefaultBoxDisplay;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseMultiItemQuickAdapter;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedTextView;

import java.util.List;

public class BizIndexAdapter extends MyBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Null until setRankItemClickListener is called. The shop-list handlers check it and ignore
     * the tap while it is null.
     */
    private BizIndexRankItemAdapter.OnShopClickListener rankItemClickListener;

    /**
     * Null until setPlatformClickListener is called. The platform strip's handler does nothing
     * while it is null.
     */
    private OnPlatformClickListener platformClickListener;

    /**
     * Layouts are registered under ordinal(), and bindItem compares against ordinal() too.
     * Reordering the BizItemType constants therefore changes both sides together, and the two stay
     * in step.
     */
    public BizIndexAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        addItemType(BizItemType.PLATFORM.ordinal(), R.layout.recycler_item_biz_index_platform);
        addItemType(BizItemType.EXPOSURE_RANK.ordinal(), R.layout.recycler_item_biz_index_rank);
        addItemType(BizItemType.EXPOSURE.ordinal(), R.layout.recycler_item_biz_index_exposure);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItem(helper, item);
    }

    /**
     * A type other than the three registered ones matches no branch, so its row is left as
     * inflated.
     */
    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == BizItemType.PLATFORM.ordinal()) {
            bindPlatformList(helper, (BizPlatformListWrapper) item);
        }
        else if (item.getItemType() == BizItemType.EXPOSURE_RANK.ordinal()) {
            bindRankItem(helper, (BizRankItem) item);
        }
        else if (item.getItemType() == BizItemType.EXPOSURE.ordinal()) {
            bindExposure(helper, (BizExposure) item);
        }
    }

    /**
     * The nested adapter is built once per view holder. The first bind sets a horizontal layout
     * manager, the nest parent, the adapter and its click listener. Later binds of a recycled
     * holder only swap in the new platform list.
     */
    private void bindPlatformList(BaseViewHolder helper, BizPlatformListWrapper item) {
        HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) helper.getView(R.id.recycler_item_biz_index_platform_recycler_view);

        // This cast relies on the strip only ever holding the BizIndexPlatformAdapter that this
        // method installs.
        BizIndexPlatformAdapter adapter = (BizIndexPlatformAdapter) recyclerView.getAdapter();

        if (adapter == null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setNestParent((ViewGroup) helper.itemView);

            BizIndexPlatformAdapter platformAdapter = new BizIndexPlatformAdapter(item.getPlatformList());

            recyclerView.setAdapter(platformAdapter);

            platformAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
                if (platformClickListener != null) {
                    // The platform is taken from the inner adapter's data at click time. After
                    // setNewData replaces the list, a tap at position 2 reports the third platform
                    // of the new list, not the old one.
                    BizPlatform platform = (BizPlatform) quickAdapter.getData().get(position);
                    platformClickListener.onPlatformClick(view, platform);
                }
            });
        }
        else {
            // Reusing the adapter keeps the listener from the first bind, which stays correct
            // because it reads platformClickListener and the current data only when tapped.
            adapter.setNewData(item.getPlatformList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills a ranking card with the platform cover, the name and an exposure-count line formatted
     * from a string resource. It then sets up two horizontal shop lists. Both lists get a fresh
     * BizIndexRankItemAdapter on every bind, built from the same shop list, and both forward taps
     * with view and position to rankItemClickListener.
     */
    private void bindRankItem(BaseViewHolder helper, BizRankItem item) {
        // 平台封面图
        ImageLoader.load(mContext, item.getPlatform().getCoverPath(), 0, (ImageView) helper.getView(R.id.recycler_item_biz_index_rank_platform_img));
        // 平台名称
        helper.setText(R.id.recycler_item_biz_index_rank_platform_name_text, item.getPlatform().getName());
        // 平台曝光量
        helper.setText(R.id.recycler_item_biz_index_rank_platform_exposure_num_text, mContext.getString(R.string.biz_index_exposure_summary, item.getPlatform().getExposureNum()));

        // adapter1 and adapter2 are read before either setAdapter call below, so null means this
        // holder is being bound for the first time.
        RecyclerView recyclerView1 = (RecyclerView) helper.getView(R.id.recycler_item_biz_index_rank_platform_item_recycler_view1);
        RecyclerView recyclerView2 = (RecyclerView) helper.getView(R.id.recycler_item_biz_index_rank_platform_item_recycler_view2);

        RecyclerView.Adapter adapter1 = recyclerView1.getAdapter();
        RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();

        // A layout manager is installed only on that first bind. After it, the adapter set below
        // makes adapter1 non-null whenever the holder is reused, so the manager is not rebuilt.
        if (adapter1 == null){
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView1.setLayoutManager(manager);
        }
        // The listener field is read at click time, so setRankItemClickListener may be called
        // after binding. A reused holder gets a new adapter built from the current item's shop list.
        recyclerView1.setAdapter(new BizIndexRankItemAdapter(mContext, item.getShopList(), (view, position) -> {
            if (rankItemClickListener != null) {
                rankItemClickListener.onItemClick(view, position);
            }
        }));

        // The same first-bind check applies to the second list, using adapter2 as captured above.
        if (adapter2 == null){
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView2.setLayoutManager(manager);
        }
        // The second list is given the same shop list as the first, not a separate part of it.
        recyclerView2.setAdapter(new BizIndexRankItemAdapter(mContext, item.getShopList(), (view, position) -> {
            if (rankItemClickListener != null) {
                rankItemClickListener.onItemClick(view, position);
            }
        }));

        // 查看整个榜单按钮
        helper.addOnClickListener(R.id.recycler_item_biz_index_rank_platform_wrap);
    }

    /**
     * Fills an exposure row with the platform cover, the shop title label and value, the subtitle,
     * the claim icon, the commenter's avatar, rank and sex icon, the post text and images, the
     * category tag and the formatted post time.
     */
    private void bindExposure(BaseViewHolder helper, BizExposure item) {

        // 店铺所属的平台
        ImageLoader.load(mContext, item.getPlatformInfo().getCoverPath(), 0, (ImageView) helper.getView(R.id.recycler_item_biz_index_exposure_platform_img));

        // 店铺标题
        helper.setText(R.id.recycler_item_biz_index_exposure_shop_title_label, item.getShopInfo().getTitleValue().getPropsInfo().getName());
        helper.setText(R.id.recycler_item_biz_index_exposure_shop_title_text, item.getShopInfo().getTitleValue().getPropsValue());

        // 店铺的副标题
        String imgPath = item.getShopInfo().getSubTitleValue().getPropsInfo().getImgPath();
        // Only a null prop image path hides the shop image. With a path, the image loads and the
        // subtitle shows the value alone.
        boolean showImage = imgPath != null;
        helper.setGone(R.id.recycler_item_biz_index_exposure_shop_img, showImage);
        if(showImage) {
            ImageLoader.load(mContext, imgPath, 0, (ImageView) helper.getView(R.id.recycler_item_biz_index_exposure_shop_img));
            helper.setText(R.id.recycler_item_biz_index_exposure_shop_sub_title_text, item.getShopInfo().getSubTitleValue().getPropsValue());
        }
        else {
            // Without an image, the prop's name is put in front of the value: name "Tel" and value
            // "123" give "Tel 123".
            helper.setText(R.id.recycler_item_biz_index_exposure_shop_sub_title_text, item.getShopInfo().getSubTitleValue().getPropsInfo().getName() + " " + item.getShopInfo().getSubTitleValue().getPropsValue());
        }
        // setVisible makes a hidden claim icon invisible, so it keeps its space, unlike the shop
        // image, which setGone removes.
        helper.setVisible(R.id.recycler_item_biz_index_exposure_shop_claim_icon, item.getShopInfo().isClaim());


        // 评论人信息
        ImageLoader.load(mContext, item.getUserInfo().getImgPath(), 0, (ImageView) helper.getView(R.id.recycler_item_biz_index_exposure_user_img));

        RankInfo rankInfo = item.getUserInfo().getRankInfo();
        TextView rankTextView = (TextView) helper.getView(R.id.recycler_item_biz_index_exposure_user_rank_text);
        // The rank number is shown as text and tinted with the rank's own color string.
        // Color.parseColor must accept that string or the bind throws.
        rankTextView.setText(String.valueOf(rankInfo.getRank()));
        ImageLoader.load(mContext, rankInfo.getImgPath(), 0, (ImageView) helper.getView(R.id.recycler_item_biz_index_exposure_user_rank_img));
        rankTextView.setTextColor(Color.parseColor(rankInfo.getColor()));

        // Any sex value other than SEX_BOY shows the girl icon.
        if(item.getUserInfo().getSex()==UserPublicInfo.SEX_BOY){
            helper.setImageResource(R.id.recycler_item_biz_index_exposure_user_sex_img, R.mipmap.boy);
        }
        else{
            helper.setImageResource(R.id.recycler_item_biz_index_exposure_user_sex_img, R.mipmap.girl);
        }

        // 曝光主题
        helper.setText(R.id.recycler_item_biz_index_exposure_content_text, item.getContent());
        // 曝光图片盒子
        ImageBoxLayout imageBox = (ImageBoxLayout) helper.getView(R.id.recycler_item_biz_index_exposure_image_box);
        imageBox.setBoxDisplay(new DefaultBoxDisplay());
        imageBox.setImageList(ImageListParser.parse(item.getImgPath()));
        // 曝光分类
        RoundedTextView cateText = (RoundedTextView) helper.getView(R.id.recycler_item_biz_index_exposure_cate_text);
        cateText.setText(item.getCateInfo().getName());
        int color = Color.parseColor(item.getCateInfo().getColor());
        cateText.setBorderColor(color);
        cateText.setTextColor(color);

        // 发表时间
        helper.setText(R.id.recycler_item_biz_index_exposure_time_text, TimeUtils.format(item.getAddTime()));

        // 点击店铺
        helper.addOnClickListener(R.id.recycler_item_biz_index_exposure_shop_img);
    }

    /**
     * Rows already bound pick up a replaced listener on their next tap, because their lambdas read
     * this field.
     */
    public void setRankItemClickListener(BizIndexRankItemAdapter.OnShopClickListener rankItemClickListener) {
        this.rankItemClickListener = rankItemClickListener;
    }

    /**
     * Read only when a platform is tapped, so it may be set after the strip has been built.
     */
    public void setPlatformClickListener(OnPlatformClickListener platformClickListener) {
        this.platformClickListener = platformClickListener;
    }

    /**
     * Receives the tapped view and the BizPlatform taken from the strip's current data.
     */
    public interface OnPlatformClickListener {
        void onPlatformClick(View view, BizPlatform platform);
    }
}
