/*
 * Binds search-result shops into rows with a platform icon, a title whose value is highlighted by
 * the current keyword, a subtitle, a claim mark and an exposure count. convert hands off to
 * bindShop, and setKeyword changes what later binds highlight. The title and the subtitle each
 * come from a property pair: the props info supplies the label name or image, and the props value
 * supplies the text.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.util.HighlightUtils;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class BizSearchShopAdapter extends MyBaseQuickAdapter<BizShop, BaseViewHolder> {

    private String keyword;

    public BizSearchShopAdapter(@Nullable List<BizShop> data) {
        super(R.layout.recycler_item_biz_search_shop, data);
    }

    protected void bindShop(BaseViewHolder helper, BizShop item) {
        ImageView platformImgView = helper.getView(R.id.recycler_item_biz_search_shop_platform_img);
        ImageLoader.load(mContext, item.getPlatformImgPath(), 0, platformImgView);

        // The title's label and value go to separate views: the props name fills the label, and
        // the value, possibly highlighted, fills the title text.
        helper.setText(R.id.recycler_item_biz_search_shop_title_label, item.getTitleValue().getPropsInfo().getName());
        CharSequence titleValue = item.getTitleValue().getPropsValue();
        // The highlight uses text_red; with no keyword, the raw value is shown.
        if (keyword != null) {
            titleValue = HighlightUtils.highlight(mContext.getResources().getColor(R.color.text_red), titleValue.toString(), keyword);
        }
        helper.setText(R.id.recycler_item_biz_search_shop_title_text, titleValue);

        // A non-null image path selects the icon layout, and otherwise the row falls back to text
        // only. For example, with no image, a name "Size" and a value "20" show as "Size 20"; with
        // an image, only "20" appears beside the icon.
        String subTitleImg = item.getSubTitleValue().getPropsInfo().getImgPath();
        boolean showSubTitleImg = (subTitleImg != null);
        helper.setGone(R.id.recycler_item_biz_search_shop_img, showSubTitleImg);
        if (showSubTitleImg) {
            ImageLoader.load(mContext, subTitleImg, 0,
                    (ImageView) helper.getView(R.id.recycler_item_biz_search_shop_img));
            helper.setText(R.id.recycler_item_biz_search_shop_sub_title_text, item.getSubTitleValue().getPropsValue());
        } else {
            helper.setText(R.id.recycler_item_biz_search_shop_sub_title_text,
                    item.getSubTitleValue().getPropsInfo().getName() + " " + item.getSubTitleValue().getPropsValue());
        }

        // The claim mark is shown only when the shop is claimed and is removed from layout
        // otherwise.
        helper.setGone(R.id.recycler_item_biz_search_shop_claim_img, item.isClaim());

        // The shop's exposure count fills the summary format string's argument.
        helper.setText(R.id.recycler_item_biz_search_shop_exposure_num_text,
                mContext.getString(R.string.biz_index_exposure_summary, item.getExposureNum()));
    }

    @Override
    protected void convert(BaseViewHolder helper, BizShop item) {
        bindShop(helper, item);
    }

    /**
     * Takes effect on the next bind; no refresh is triggered here, so rows already on screen keep
     * their old highlighting until they are rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
