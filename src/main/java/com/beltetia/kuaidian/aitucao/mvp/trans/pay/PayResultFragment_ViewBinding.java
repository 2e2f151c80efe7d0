/*
 * Connects PayResultFragment's seven view fields to views found by id under the given root. unbind
 * nulls those fields again. The constructor fills each field by id and fails if a required view is
 * missing or has the wrong type. unbind may run only once, because it clears the stored target
 * first, so a second call finds null and throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class PayResultFragment_ViewBinding implements Unbinder {
  private PayResultFragment target;

  @UiThread
  public PayResultFragment_ViewBinding(PayResultFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_pay_result_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mStatusImg = Utils.findRequiredViewAsType(source, R.id.fragment_pay_result_icon_img, "field 'mStatusImg'", ImageView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.fragment_pay_result_message_text, "field 'mMessageText'", TextView.class);
    // mLeftRightBtnWrap is typed as a plain View, so findRequiredView is used without a type
    // check. It is only toggled between visible and gone.
    target.mLeftRightBtnWrap = Utils.findRequiredView(source, R.id.fragment_pay_result_left_right_btn_wrap, "field 'mLeftRightBtnWrap'");
    target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.fragment_pay_result_left_text, "field 'mLeftBtn'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.fragment_pay_result_right_text, "field 'mRightBtn'", TextView.class);
    target.mMiddleBtn = Utils.findRequiredViewAsType(source, R.id.fragment_pay_result_middle_text, "field 'mMiddleBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultFragment target = this.target;
    // This guard makes a repeated unbind fail with IllegalStateException rather than clearing the
    // fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mStatusImg = null;
    target.mMessageText = null;
    target.mLeftRightBtnWrap = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;
    target.mMiddleBtn = null;
  }
}
