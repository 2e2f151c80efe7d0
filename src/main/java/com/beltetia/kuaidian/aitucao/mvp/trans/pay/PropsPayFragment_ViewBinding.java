/*
 * Connects PropsPayFragment's seven view fields to views found by id under the given root, and
 * unbind sets those fields back to null. The constructor fails when a required view is missing or
 * has the wrong type. unbind clears the stored target before clearing the fields, so calling it a
 * second time throws instead of doing the work again.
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
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class PropsPayFragment_ViewBinding implements Unbinder {
  private PropsPayFragment target;

  @UiThread
  public PropsPayFragment_ViewBinding(PropsPayFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_props_pay_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.fragment_props_pay_goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.fragment_props_pay_title_text, "field 'mTitleText'", TextView.class);
    target.mSubTitleText = Utils.findRequiredViewAsType(source, R.id.fragment_props_pay_sub_title_text, "field 'mSubTitleText'", TextView.class);
    target.mPointText = Utils.findRequiredViewAsType(source, R.id.fragment_props_pay_goods_point_text, "field 'mPointText'", TextView.class);
    target.mPayView = Utils.findRequiredViewAsType(source, R.id.fragment_props_pay_view, "field 'mPayView'", PayView.class);
    // mSubmitBtn is a plain View that is used only as a click source, so no type check is needed.
    target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_props_pay_submit_btn, "field 'mSubmitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PropsPayFragment target = this.target;
    // A repeated unbind throws IllegalStateException because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mGoodsImg = null;
    target.mTitleText = null;
    target.mSubTitleText = null;
    target.mPointText = null;
    target.mPayView = null;
    target.mSubmitBtn = null;
  }
}
