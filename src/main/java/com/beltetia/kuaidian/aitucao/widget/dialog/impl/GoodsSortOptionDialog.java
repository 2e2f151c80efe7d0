/*
 * Shows sort options as a single-column list sized to its content and keeps one option marked
 * selected. data and adapter are inherited fields. Clicking an unselected option marks every
 * option with the same select id as selected, clears the others and redraws.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.goods.adapter.GoodsSortFilterAdapter;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseListDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;

public class GoodsSortOptionDialog extends BaseListDialog<BlockDialogOption> {

    @BindView(R.id.dialog_goods_sort_filter_recycler_view)
    RecyclerView mRecyclerView;

    public GoodsSortOptionDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_sort_filter;
    }

    @Override
    protected int getOperationViewId() {
        return R.id.dialog_goods_sort_filter_recycler_view;
    }

    @Override
    protected int getCloseViewId() {
        return 0;
    }

    @Override
    protected int getDialogWidth() {
        // Both dimensions wrap content, so the dialog sizes to its rows rather than to the screen.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected RecyclerView initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        return mRecyclerView;
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);

        BlockDialogOption selectedItem = this.data.get(position);

        // Clicking the current choice again returns without a redraw.
        if (selectedItem.isSelected()) {
            return;
        }

        for (BlockDialogOption item : data) {
            // Options that share a select id are selected together. For example, clicking an
            // option with id 2 marks every option with id 2 and clears all others.
            if (item.getSelectId() == selectedItem.getSelectId()) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected BaseQuickAdapter<BlockDialogOption, BaseViewHolder> createAdapter() {
        // The adapter receives the dialog's data list, which onItemClick edits before calling
        // notifyDataSetChanged.
        return new GoodsSortFilterAdapter(data);
    }
}
