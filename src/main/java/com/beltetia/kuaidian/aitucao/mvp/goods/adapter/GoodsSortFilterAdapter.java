/*
 * Lists sort options in a filter dialog, showing each option's text and a check mark on the
 * selected one.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class GoodsSortFilterAdapter extends MyBaseQuickAdapter<BlockDialogOption, BaseViewHolder> {

    public GoodsSortFilterAdapter(@Nullable List<BlockDialogOption> data) {
        super(R.layout.recycler_item_dialog_goods_sort_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockDialogOption item) {
        bindSort(helper, item);
    }

    protected void bindSort(BaseViewHolder helper, BlockDialogOption option) {
        helper.setText(R.id.recycler_item_dialog_goods_sort_filter_text, option.getText());

        // The mark is hidden with INVISIBLE rather than GONE, so its space stays reserved.
        // Selection comes only from each option's isSelected flag, so moving the mark means
        // updating the flags and rebinding.
        helper.setVisible(R.id.recycler_item_dialog_goods_sort_filter_select_img, option.isSelected());
    }
}
