/*
 * Binds the three views the exposure-revoke pay fragment uses and releases them again. The
 * constructor finds each id inside the given root and stores it in the matching fragment field;
 * Utils throws when a required view is missing or of the wrong type. unbind nulls the same fields
 * so the fragment keeps no views.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class BizExposureRevokePayFragment_ViewBinding implements Unbinder {
  private BizExposureRevokePayFragment target;

  @UiThread
  public BizExposureRevokePayFragment_ViewBinding(BizExposureRevokePayFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_revoke_pay_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mPayView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_exposure_revoke_pay_view, "field 'mPayView'", PayView.class);
    target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_biz_exposure_revoke_pay_submit_wrap, "field 'mSubmitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BizExposureRevokePayFragment target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPayView = null;
    target.mSubmitBtn = null;
  }
}
