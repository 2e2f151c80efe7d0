/*
 * Modal loading indicator: showing it starts the AVLoadingIndicatorView animation before the base
 * dialog is displayed, outside touches cannot cancel it, and it hooks no views or listeners.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 加载对话框
 */
public class LoadingDialog extends BaseDialog {

  @BindView(R.id.dialog_popup_loading_view) AVLoadingIndicatorView mLoadingView;

  public LoadingDialog(Context context) {
    super(context);
  }

  @Override public BaseDialog show(View anchorView) {
    // The indicator is started before the base show runs.
    mLoadingView.show();
    return super.show(anchorView);
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_popup_loading;
  }

  @Override protected int getOperationViewId() {
    return 0;
  }

  @Override protected int getCloseViewId() {
    return 0;
  }

  @Override protected void initView() {
  }

  @Override protected void initListener() {
  }

  @Override protected boolean isCancelableOutside() {
    return false;
  }

  @Override protected float getDimAmount() {
    // Returns the maximum dim amount of 1.0F.
    return 1.0F;
  }

  /**
   * Empty override: nothing extra runs on dismiss.
   */
  @Override public void onDismiss() {
  }
}
