/*
 * Extends the index exposure row for search results. After the base binding runs, it replaces the
 * content text with the highlighted content carried by the item and replaces the shop name with a
 * copy highlighted by keyword, both in the text_red color. The keyword comes from setKeyword and
 * is read again on each bind.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.HighlightParser;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.util.HighlightUtils;

import java.util.List;

public class BizSearchExposureAdapter extends BizIndexExposureAdapter {

    private String keyword;

    public BizSearchExposureAdapter(@Nullable List<BizExposure> data) {
        super(data);
    }

    @Override
    protected void bindExposure(BaseViewHolder helper, BizExposure item) {
        // Must run first so the two setText calls below win over anything the base binding wrote
        // to the same views; reversing the order would lose the highlighting.
        super.bindExposure(helper, item);

        // parse highlighted content
        helper.setText(R.id.recycler_item_biz_index_exposure_content_text,
                HighlightParser.parseHighlightedContent(item.getHighlightedContent(),
                        mContext.getResources().getColor(R.color.text_red)));

        CharSequence shopInfoTitle = item.getShopInfo().getName();
        // With no keyword set, the plain shop name is shown unchanged.
        if (keyword != null) {
            shopInfoTitle = HighlightUtils.highlight(mContext.getResources().getColor(R.color.text_red),
                    shopInfoTitle.toString(), keyword);
        }
        helper.setText(R.id.recycler_item_biz_index_exposure_shop_title_text, shopInfoTitle);
    }

    /**
     * Affects only rows bound after this call; nothing is refreshed here, so the caller must
     * notify the adapter for rows already on screen to update.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, BizExposure item) {
        bindExposure(helper, item);
    }

}
