/*
 * Base for a panel listing actions. Subclasses supply the options, which are stored through
 * setData while the dialog is constructed. They are shown in a vertical RecyclerView with dividers
 * and rendered by OptionPopupDialogAdapter, and the dialog wraps its content in both dimensions.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.dialog.adapter.OptionPopupDialogAdapter;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.List;

/**
 * 操作面板弹窗，用于显示一系列操作option
 */
public abstract class BaseOptionPopupDialog extends BaseListDialog<BlockDialogOption> {

  @BindView(R.id.dialog_option_popup_recycler_view) RecyclerView mRecyclerView;

  public BaseOptionPopupDialog(Context context) {
    super(context);
    // getOptions is called from the constructor, before subclass field initializers run, so an
    // implementation must not rely on its own instance fields.
    setData(getOptions());
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_option_popup;
  }

  @Override protected int getOperationViewId() {
    // The recycler view itself is reported as the operation view.
    return R.id.dialog_option_popup_recycler_view;
  }

  @Override protected int getCloseViewId() {
    return 0;
  }

  @Override protected void initListener() {
    super.initListener();
  }

  @Override protected RecyclerView initRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    // The divider is colored with R.color.bg_color; this panel passes 2 where the select dialog
    // passes 1.
    mRecyclerView.addItemDecoration(
        new LinearLayoutManagerDivider(2,
            context.getResources().getColor(R.color.bg_color)));
    return mRecyclerView;
  }

  @Override protected BaseQuickAdapter<BlockDialogOption, BaseViewHolder> createAdapter() {
    // The adapter is built on the inherited data list.
    return new OptionPopupDialogAdapter(data);
  }

  protected abstract List<BlockDialogOption> getOptions();

  @Override protected int getDialogWidth() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override protected int getDialogHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }
}
