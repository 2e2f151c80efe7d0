package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Dialog with a single return button. It returns 0 rather than a view id from getCloseViewId.
 */
public class MissionWelcomeIncorrectDialog extends BaseDialog {
  @BindView(R.id.dialog_mission_welcome_incorrect_return_btn)
  View mReturnBtn;

  private View.OnClickListener clickListener;

  public MissionWelcomeIncorrectDialog(Context context) {
    super(context);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_mission_welcome_incorrect;
  }

  @Override
  protected int getOperationViewId() {
    return R.id.dialog_mission_welcome_incorrect_operation_view;
  }

  @Override
  protected int getCloseViewId() {
    return 0;
  }

  @Override
  public void onDismiss() {
  }

  @Override
  protected void initListener() {
    // Taps within 300 ms of an accepted tap are dropped, so a double tap reaches the listener
    // once.
    RxView.clicks(mReturnBtn).throttleFirst(300, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(o -> {
      // The listener is read at tap time, so it may be set after initListener runs; with none set,
      // taps do nothing.
      if (clickListener != null) {
        clickListener.onClick(mReturnBtn);
      }
    });
  }

  /**
   * Replaces any earlier listener; passing null turns the button off.
   */
  public void setOnReturnClickListener(View.OnClickListener listener) {
    clickListener = listener;
  }

}
