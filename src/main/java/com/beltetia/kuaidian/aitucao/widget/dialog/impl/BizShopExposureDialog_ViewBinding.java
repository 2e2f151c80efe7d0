/*
 * Assigns the revoke and appeal rows of a BizShopExposureDialog from the inflated layout as plain
 * Views, and nulls them again on unbind.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizShopExposureDialog_ViewBinding implements Unbinder {
  private BizShopExposureDialog target;

  @UiThread
  public BizShopExposureDialog_ViewBinding(BizShopExposureDialog target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is missing. A successful
    // bind therefore leaves neither row null for the click streams.
    target.mRevokeItem = Utils.findRequiredView(source, R.id.dialog_biz_shop_handle_exposure_revoke_item_wrap, "field 'mRevokeItem'");
    target.mAppealItem = Utils.findRequiredView(source, R.id.dialog_biz_shop_handle_exposure_appeal_item_wrap, "field 'mAppealItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BizShopExposureDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRevokeItem = null;
    target.mAppealItem = null;
  }
}
