/*
 * Base for a single-choice or multi-choice panel. Subclasses supply the items and the mode, the
 * items are stored through setData while constructing, and SelectDialogAdapter renders them in a
 * vertical list. In multi-select mode a click toggles the clicked option's selected flag and
 * redraws the whole list.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.dialog.adapter.SelectDialogAdapter;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.List;

/**
 * 可以单选或者多选的面板
 */
public abstract class BaseSelectDialog extends BaseListDialog<BlockDialogOption> {

  @BindView(R.id.dialog_select_recycler_view) RecyclerView mRecyclerView;

  /**
   * Kept so onItemClick can refresh the list; it is null until createAdapter runs.
   */
  private SelectDialogAdapter adapter;

  public BaseSelectDialog(Context context) {
    super(context);
    // getItems runs inside the constructor, before subclass fields are initialized.
    setData(getItems());
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_select;
  }

  @Override protected int getOperationViewId() {
    return R.id.dialog_select_operation_view;
  }

  @Override protected int getCloseViewId() {
    return 0;
  }

  @Override protected void initView() {
    super.initView();
  }

  @Override protected void initListener() {
    super.initListener();
  }

  @Override protected RecyclerView initRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    mRecyclerView.addItemDecoration(
        new LinearLayoutManagerDivider(1,
            context.getResources().getColor(R.color.bg_color)));
    return mRecyclerView;
  }

  @Override protected BaseQuickAdapter<BlockDialogOption, BaseViewHolder> createAdapter() {
    adapter = new SelectDialogAdapter(data);
    // The adapter's selectable flag follows isMultiSelect.
    adapter.setSelectable(isMultiSelect());
    return adapter;
  }

  protected abstract boolean isMultiSelect();

  protected abstract List<BlockDialogOption> getItems();

  /**
   * Base click handling runs first; in single-select mode nothing else happens here.
   */
  @Override protected void onItemClick(int position) {
    super.onItemClick(position);
    if (isMultiSelect()) {
      BlockDialogOption dialogOption = data.get(position);
      // Assumes the position indexes the same list the adapter shows; for example, clicking row 2
      // flips data[2] from false to true.
      dialogOption.setSelected(!dialogOption.isSelected());
      adapter.notifyDataSetChanged();
    }
  }
}
