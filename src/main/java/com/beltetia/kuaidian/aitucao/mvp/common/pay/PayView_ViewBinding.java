/*
 * Binds PayView's view fields to views in its layout and releases them again. The constructor
 * looks up each id in source and assigns the view straight to the package-private field, and
 * findRequiredViewAsType also casts it to TextView or CheckBox. unbind nulls every field and can
 * be called only once.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class PayView_ViewBinding implements Unbinder {
  private PayView target;

  @UiThread
  public PayView_ViewBinding(PayView target, View source) {
    this.target = target;

    // Butter Knife's findRequired helpers throw IllegalStateException naming the field when an id
    // is missing, so every bound view must exist in the layout.
    target.mPayTypeWrap = Utils.findRequiredView(source, R.id.view_pay_type_wrap, "field 'mPayTypeWrap'");
    target.mPayMoneyWrap = Utils.findRequiredView(source, R.id.view_pay_amount_rmb_wrap, "field 'mPayMoneyWrap'");
    target.mPayMoneyText = Utils.findRequiredViewAsType(source, R.id.view_pay_amount_rmb_text, "field 'mPayMoneyText'", TextView.class);
    target.mPayPointWrap = Utils.findRequiredView(source, R.id.view_pay_amount_point_wrap, "field 'mPayPointWrap'");
    target.mPayPointText = Utils.findRequiredViewAsType(source, R.id.view_pay_amount_point_text, "field 'mPayPointText'", TextView.class);
    target.mEditPointBtn = Utils.findRequiredView(source, R.id.view_pay_change_point_text, "field 'mEditPointBtn'");
    target.mAlipayCheckWrap = Utils.findRequiredView(source, R.id.view_pay_alipay_wrap, "field 'mAlipayCheckWrap'");
    target.mWxPayCheckWrap = Utils.findRequiredView(source, R.id.view_pay_wxpay_wrap, "field 'mWxPayCheckWrap'");
    target.mAlipayCheckBox = Utils.findRequiredViewAsType(source, R.id.view_pay_alipay_check_box, "field 'mAlipayCheckBox'", CheckBox.class);
    target.mWxPayCheckBox = Utils.findRequiredViewAsType(source, R.id.view_pay_wxpay_check_box, "field 'mWxPayCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayView target = this.target;
    // A second unbind throws, because target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayTypeWrap = null;
    target.mPayMoneyWrap = null;
    target.mPayMoneyText = null;
    target.mPayPointWrap = null;
    target.mPayPointText = null;
    target.mEditPointBtn = null;
    target.mAlipayCheckWrap = null;
    target.mWxPayCheckWrap = null;
    target.mAlipayCheckBox = null;
    target.mWxPayCheckBox = null;
  }
}
