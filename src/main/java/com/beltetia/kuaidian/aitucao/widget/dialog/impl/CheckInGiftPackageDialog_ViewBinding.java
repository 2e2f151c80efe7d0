/*
 * Fills the gift image and point text fields of a CheckInGiftPackageDialog from the inflated
 * layout and clears them on unbind. After unbind, bindGiftPackage would find null views.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class CheckInGiftPackageDialog_ViewBinding implements Unbinder {
  private CheckInGiftPackageDialog target;

  @UiThread
  public CheckInGiftPackageDialog_ViewBinding(CheckInGiftPackageDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception citing the field when the id is missing or the view is not
    // of the stated class.
    target.mPackageImg = Utils.findRequiredViewAsType(source, R.id.dialog_gift_package_img, "field 'mPackageImg'", ImageView.class);
    target.mPointText = Utils.findRequiredViewAsType(source, R.id.dialog_gift_package_point_text, "field 'mPointText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInGiftPackageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mPackageImg = null;
    target.mPointText = null;
  }
}
