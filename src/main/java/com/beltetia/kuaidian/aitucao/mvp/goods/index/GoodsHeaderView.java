/*
 * Builds the header of the goods index screen: an auto-playing banner pager, a four-cell window
 * grid, category and sort filter buttons, and an order marquee with a total exchange count.
 * initView sets up the banner and grid and the default filter labels, and initListener attaches
 * throttled click handlers that create the category and sort dialogs on first use. The host pushes
 * data in through updateBanners, setGoods, setCates and setMarquee, and reads the chosen filters
 * back with getCateId and getSort. Picks and window taps go out through the listeners given to the
 * setOn... methods and setWindowListener, and a pick updates cateId or sort before its listener
 * runs.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.GlideApp;
import com.beltetia.kuaidian.aitucao.data.entity.ad.AdBanner;
import com.beltetia.kuaidian.aitucao.data.entity.goods.Goods;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsCate;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.OrderBoard;
import com.beltetia.kuaidian.aitucao.mvp.common.adapter.BannerAdapter;
import com.beltetia.kuaidian.aitucao.util.ImageUtils;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;
import com.beltetia.kuaidian.aitucao.widget.dialog.OnItemSelectedListener;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.GoodsCateOptionDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.GoodsSortOptionDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoodsHeaderView extends BaseCustomView {

    @BindView(R.id.header_goods_index_window_layout)
    GridLayout              mWindowLayout;
    @BindView(R.id.header_goods_index_banner_pager)
    ViewPager               mBannerViewPager;
    @BindView(R.id.header_goods_index_banner_indicator)
    FixedIndicatorView                       mBannerIndicator;
    @BindView(R.id.header_goods_index_cate_filter_wrap)
    View                    mCateFilterWrap;
    @BindView(R.id.header_goods_index_filter_icon)
    ImageView               mCateFilterIcon;
    @BindView(R.id.header_goods_index_filter_text)
    TextView                mCateFilterText;
    @BindView(R.id.header_goods_index_sort_filter_wrap)
    View                    mSortFilterWrap;
    @BindView(R.id.header_goods_index_sort_text)
    TextView                mSortText;
    @BindView(R.id.header_goods_index_board_text)
    TextView                mMarqueeText;
    @BindView(R.id.header_goods_index_exchange_num_text)
    TextView                mExchangeNumText;
    /**
     * Couples mBannerIndicator with mBannerViewPager and runs auto play. getBannerComponent hands
     * it out.
     */
    private com.shizhefei.view.indicator.BannerComponent               bannerComponent;
    /**
     * The four grid cells in creation order. Index 2 is the gift cell, and the others map to goods
     * through toGoodsIndex.
     */
    private List<ImageView>         windowImages;
    private BannerAdapter           bannerAdapter;
    /**
     * The list handed to bannerAdapter in initBanner. updateBanners refills this same list rather
     * than replacing it.
     */
    private List<com.beltetia.kuaidian.aitucao.data.entity.ad.AdBanner> banners;
    /**
     * Raw id of the last category picked in cateDialog, or null until a pick. getCateId turns 0
     * into null.
     */
    private Long                    cateId;
    /**
     * Value of the chosen sort option, set from the first option (value 0) in initView.
     */
    private Integer                 sort;
    private List<GoodsCate>         cates;
    private List<Goods>             goods;
    /**
     * Four options with values 0 to 3. They are passed to sortDialog when it is created.
     */
    private List<BlockDialogOption> sortOptions;
    /**
     * Both dialogs are created on the first tap and reused afterwards, so each gets its data only
     * once.
     */
    private GoodsCateOptionDialog   cateDialog;
    private GoodsSortOptionDialog   sortDialog;
    private OnItemSelectedListener  onCateSelectedListener;
    private OnItemSelectedListener  onSortSelectedListener;
    private WindowListener          windowListener;

    public GoodsHeaderView(Context context) {
        super(context);
    }

    public GoodsHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.header_goods_index;
    }

    /**
     * Order matters: initBanner and initWindow create bannerAdapter, banners and windowImages,
     * which the public setters rely on.
     */
    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        initBanner();
        initWindow();
        // Before any pick, the category button shows the dialog's shared allCate entry and its
        // local icon.
        mCateFilterText.setText(GoodsCateOptionDialog.allCate.getName());
        GlideApp.with(getContext())
                .load(GoodsCateOptionDialog.allCate.getIconRes())
                .into(mCateFilterIcon);
        sortOptions = new ArrayList<>(Arrays.asList(
                new BlockDialogOption("", 0),
                new BlockDialogOption("", 1),
                new BlockDialogOption("", 2),
                new BlockDialogOption("", 3)
        ));
        // The first option becomes the default, so getSort returns 0 before the user picks
        // anything.
        if (sortOptions.size() > 0) {
            BlockDialogOption sortOption = sortOptions.get(0);
            sort = sortOption.getValue();
            mSortText.setText(sortOption.getText());
        }
    }

    /**
     * Each filter button drops taps within 300 ms of the last accepted tap, and its handler runs
     * on the main thread.
     */
    @Override
    protected void initListener() {
        //分类筛选视图
        com.jakewharton.rxbinding2.view.RxView.clicks(mCateFilterWrap)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((event) -> {
                    // Taps that come before setCates has supplied a list are ignored.
                    if (cates == null) return;
                    // setData runs only here, so a list passed to setCates after the dialog first
                    // opens never reaches it.
                    if (cateDialog == null) {
                        cateDialog = new GoodsCateOptionDialog(getContext());
                        cateDialog.setData(cates);
                        cateDialog.setOnItemSelectedListener((position, view, item) -> {
                            GoodsCate cate = (GoodsCate) item;
                            // cateId is stored before the outside listener runs, so getCateId
                            // already returns the new pick inside that callback.
                            cateId = cate.getCateId();
                            if (onCateSelectedListener != null)
                                onCateSelectedListener.onItemSelected(position, view, item);
                            // The all-categories entry uses the bundled icon resource, while other
                            // categories load their image path.
                            if (cate.isAll())
                                GlideApp.with(getContext())
                                        .load(GoodsCateOptionDialog.allCate.getIconRes())
                                        .into(mCateFilterIcon);
                            else
                                ImageUtils.loadImage(getContext(), cate.getImgPath(), 0, mCateFilterIcon);
                            mCateFilterText.setText(cate.getName());
                        });
                    }
                    cateDialog.show(mCateFilterWrap, 0, 0);
                });
        //综合筛选视图
        com.jakewharton.rxbinding2.view.RxView.clicks(mSortFilterWrap)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((event) -> {
                    // Same create-once pattern as the category dialog, fed with the fixed
                    // sortOptions.
                    if (sortDialog == null) {
                        sortDialog = new GoodsSortOptionDialog(getContext());
                        sortDialog.setData(sortOptions);
                        sortDialog.setOnItemSelectedListener((position, view, item) -> {
                            BlockDialogOption sortOption = (BlockDialogOption) item;
                            // sort is stored before the listener runs, so getSort inside the
                            // callback sees the new value.
                            sort = sortOption.getValue();
                            if (onSortSelectedListener != null)
                                onSortSelectedListener.onItemSelected(position, view, item);
                            mSortText.setText(sortOption.getText());
                        });
                    }
                    sortDialog.show(mSortFilterWrap, 0, 0);
                });
    }

    /**
     * Replaces the contents of the list given to bannerAdapter and refreshes the pager. adBanners
     * must be non-null for addAll.
     */
    public void updateBanners(List<AdBanner> adBanners) {
        banners.clear();
        banners.addAll(adBanners);
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Cell 2 always shows the fixed gift image, and cells 0, 1 and 3 show the covers of goods 0, 1
     * and 2. With only two goods, cell 3 maps to index 2, toGoodsIndex returns -1, and that cell
     * is left as it was. The list is kept for lookups when a cell is tapped.
     */
    public void setGoods(List<Goods> goodsList) {
        this.goods = goodsList;
        for (int i = 0; i < windowImages.size(); i++) {
            ImageView imageView = windowImages.get(i);
            if (i == 2) {
                imageView = windowImages.get(2);
                GlideApp.with(getContext())
                        .load(R.drawable.gift_img_tequan)
                        .into(imageView);
            } else {
                int goodsIndex = toGoodsIndex(i);
                if (goodsIndex != -1) {
                    Goods commodity = this.goods.get(goodsIndex);
                    ImageUtils.loadImage(getContext(), commodity.getCoverPath(), 0, imageView);
                }
            }

        }
    }

    /**
     * Joins every order entry as separator, nickname, separator, goods name and a trailing gap
     * into one string. It records the start and end offset of each nickname and each goods name in
     * spans.
     */
    public void setMarquee(List<OrderBoard> orderBoards, long allExchangeNum) {
        StringBuffer marquee = new StringBuffer();
        List<Integer> spans = new ArrayList<>();
        String[] splits = {"", "", "     "};
        // offset always equals the current length of marquee, so each pair added to spans brackets
        // exactly the text appended between the two adds.
        int offset = 0;
        for (int i = 0; i < orderBoards.size(); i++) {
            OrderBoard orderBoard = orderBoards.get(i);
            String nickName = orderBoard.getNickName();
            String goodsName = orderBoard.getGoodsName();

            marquee.append(splits[0]);
            offset += splits[0].length();
            spans.add(offset);
            marquee.append(nickName);
            offset += nickName.length();
            spans.add(offset);

            marquee.append(splits[1]);
            offset += splits[1].length();
            spans.add(offset);
            marquee.append(goodsName);
            offset += goodsName.length();
            spans.add(offset);

            marquee.append(splits[2]);
            offset += splits[2].length();
        }

        String str = marquee.toString();
        try {
            SpannableStringBuilder style = new SpannableStringBuilder(str);

            // spans holds start/end pairs, so stepping by 2 visits each pair, and i % 4 == 0 picks
            // the nickname pairs. With two entries spans has 8 values: i = 0 and 4 colour
            // nicknames with R.color.num, and i = 2 and 6 colour goods names with R.color.jiaju.
            for (int i = 0; i < spans.size(); i += 2) {
                int start = spans.get(i);
                int end = spans.get(i + 1);
                ForegroundColorSpan spanNum =
                        new ForegroundColorSpan(getResources().getColor(R.color.num));
                ForegroundColorSpan spanJiaju =
                        new ForegroundColorSpan(getResources().getColor(R.color.jiaju));
                if (i % 4 == 0)
                    style.setSpan(spanNum, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                else
                    style.setSpan(spanJiaju, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mMarqueeText.setTextColor(getResources().getColor(R.color.black));
            mMarqueeText.setText(style);
        } catch (Exception e) {
            // If building or applying the spans throws, the same text is shown without colours.
            // The exchange count below is set either way.
            e.printStackTrace();
            mMarqueeText.setText(str);
        }
        mExchangeNumText.setText(String.valueOf(allExchangeNum));
    }

    /**
     * Only stored here. The list reaches cateDialog when that dialog is first created.
     */
    public void setCates(List<GoodsCate> cates) {
        this.cates = cates;
    }

    public void setOnCateSelectedListener(OnItemSelectedListener onCateSelectedListener) {
        this.onCateSelectedListener = onCateSelectedListener;
    }

    public void setOnSortSelectedListener(OnItemSelectedListener onSortSelectedListener) {
        this.onSortSelectedListener = onSortSelectedListener;
    }

    /**
     * Depends on bannerAdapter, which initBanner creates.
     */
    public void setOnBannerClickListener(BannerAdapter.BannerClickListener bannerClickListener) {
        bannerAdapter.setBannerClickListener(bannerClickListener);
    }

    /**
     * Keeps two pages alive on each side of the current one and advances the banner every 2500 ms.
     */
    private void initBanner() {
        mBannerViewPager.setOffscreenPageLimit(2);
        banners = new ArrayList<>();
        bannerAdapter = new BannerAdapter(banners, null);
        bannerComponent = new com.shizhefei.view.indicator.BannerComponent(mBannerIndicator, mBannerViewPager, false);
        bannerComponent.setAdapter(bannerAdapter);
        bannerComponent.setAutoPlayTime(2500L);
        bannerComponent.startAutoPlay();
        bannerAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void initWindow() {
        // Each pair holds a row spec and a column spec built with spec(start, size, weight). Cell
        // 0 spans rows 0–1 in column 0, cell 1 spans columns 1–2 in row 0, and cells 2 and 3 sit
        // in row 1 at columns 1 and 2.
        Pair[] rowSpecs = new Pair[]{
                Pair.create(GridLayout.spec(0, 2, 1f), GridLayout.spec(0, 1, 3f)),
                Pair.create(GridLayout.spec(0, 1, 1f), GridLayout.spec(1, 2, 4f)),
                Pair.create(GridLayout.spec(1, 1, 1f), GridLayout.spec(1, 1, 2f)),
                Pair.create(GridLayout.spec(1, 1, 1f), GridLayout.spec(2, 1, 2f))
        };
        mWindowLayout.setColumnCount(3);
        windowImages = new ArrayList<>();
        for (int i = 0; i < rowSpecs.length; i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Zero width and height let the row and column weights in the specs share out the
            // grid's space.
            layoutParams.height = 0;
            layoutParams.width = 0;
            layoutParams.rowSpec = (GridLayout.Spec) rowSpecs[i].first;
            layoutParams.columnSpec = (GridLayout.Spec) rowSpecs[i].second;
            view.setLayoutParams(layoutParams);
            windowImages.add(view);
            mWindowLayout.addView(view);
            // Cell 2 reports gift taps, and every other cell reports the goods item it maps to.
            if (i == 2)
                com.jakewharton.rxbinding2.view.RxView.clicks(view)
                        .throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            if (windowListener != null)
                                windowListener.onGiftClick();
                        });
            else {
                final int finalI = i;
                com.jakewharton.rxbinding2.view.RxView.clicks(view)
                        .throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            if (windowListener != null) {
                                // The index is resolved at tap time, so the cell uses the list
                                // from the latest setGoods call and reports nothing when it maps
                                // past the end.
                                int goodsIndex = toGoodsIndex(finalI);
                                if (goodsIndex != -1) {
                                    windowListener.onGoodsClick(view, this.goods.get(goodsIndex));
                                }
                            }
                        });
            }
        }
    }


    /**
     * Returns null both before any pick and when the stored id is 0. The null check comes first so
     * that unboxing for the comparison cannot throw.
     */
    public Long getCateId() {
        if (cateId != null && cateId == 0L) return null;
        return cateId;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * Maps a window cell to a goods index by skipping gift cell 2: 0 to 0, 1 to 1, 3 to 2. Returns
     * -1 when no goods are set or the index is past the end, for example cell 3 with two goods.
     */
    private int toGoodsIndex(int index) {
        if (index >= 2) index -= 1;
        if (this.goods == null || index > (this.goods.size() - 1)) return -1;
        return index;
    }

    public com.shizhefei.view.indicator.BannerComponent getBannerComponent() {
        return bannerComponent;
    }

    public void setWindowListener(WindowListener windowListener) {
        this.windowListener = windowListener;
    }

    /**
     * Set by the host to react to window taps. onGoodsClick receives the tapped cell view and its
     * goods item.
     */
    public interface WindowListener {
        void onGiftClick();

        void onGoodsClick(View view, Goods goods);
    }
}
