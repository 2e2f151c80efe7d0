/*
 * Fills the four share-button fields of a ShareDialog from the given root view and nulls them on
 * unbind. The buttons are kept as plain View because the dialog only uses their clicks.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.mQQBtn = Utils.findRequiredView(source, R.id.dialog_share_qq_btn, "field 'mQQBtn'");
    target.mWXBtn = Utils.findRequiredView(source, R.id.dialog_share_wx_btn, "field 'mWXBtn'");
    target.mPYQBtn = Utils.findRequiredView(source, R.id.dialog_share_pyq_btn, "field 'mPYQBtn'");
    target.mWBBtn = Utils.findRequiredView(source, R.id.dialog_share_wb_btn, "field 'mWBBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws, because the first call clears target before it resets the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQQBtn = null;
    target.mWXBtn = null;
    target.mPYQBtn = null;
    target.mWBBtn = null;
  }
}
