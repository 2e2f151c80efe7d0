/*
 * Binds the return button of a MissionWelcomeIncorrectDialog from the given root view into its
 * field, and clears that field on unbind. Because target is set to null before the field is
 * cleared, a repeated unbind throws IllegalStateException.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class MissionWelcomeIncorrectDialog_ViewBinding implements Unbinder {
  private MissionWelcomeIncorrectDialog target;

  @UiThread
  public MissionWelcomeIncorrectDialog_ViewBinding(MissionWelcomeIncorrectDialog target,
      View source) {
    this.target = target;

    target.mReturnBtn = Utils.findRequiredView(source, R.id.dialog_mission_welcome_incorrect_return_btn, "field 'mReturnBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionWelcomeIncorrectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
  }
}
