/*
 * Binds the active-day and experience TextViews of a UserActiveDayDialog from its root view, and
 * releases them on unbind so the dialog stops holding the views.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class UserActiveDayDialog_ViewBinding implements Unbinder {
  private UserActiveDayDialog target;

  @UiThread
  public UserActiveDayDialog_ViewBinding(UserActiveDayDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or if the view found is not a TextView,
    // so a layout mismatch shows up as soon as the binding is built.
    target.mActiveDayText = Utils.findRequiredViewAsType(source, R.id.dialog_user_active_day_num_text, "field 'mActiveDayText'", TextView.class);
    target.mExpText = Utils.findRequiredViewAsType(source, R.id.dialog_user_active_day_exp_text, "field 'mExpText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActiveDayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActiveDayText = null;
    target.mExpText = null;
  }
}
