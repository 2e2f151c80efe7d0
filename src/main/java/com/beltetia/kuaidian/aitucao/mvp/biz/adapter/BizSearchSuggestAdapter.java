/*
 * Shows search suggestion strings one per row, writing each string into the row's single text
 * view.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class BizSearchSuggestAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {

    public BizSearchSuggestAdapter(@Nullable List<String> data) {
        super(R.layout.recycler_item_biz_search_suggest, data);
    }

    /**
     * Each item is the text itself, and it is shown without formatting or highlighting.
     */
    protected void bindSuggest(BaseViewHolder helper, String item) {
        helper.setText(R.id.recycler_item_biz_search_suggest_text, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindSuggest(helper, item);
    }

}
