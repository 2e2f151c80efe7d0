/*
 * Connects a MissionWelcomeCorrectDialog to its layout. The constructor finds the point text and
 * the next button inside the given root view and stores them in the dialog's fields, and unbind
 * clears those fields again.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class MissionWelcomeCorrectDialog_ViewBinding implements Unbinder {
  private MissionWelcomeCorrectDialog target;

  @UiThread
  public MissionWelcomeCorrectDialog_ViewBinding(MissionWelcomeCorrectDialog target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or if the view found is not a TextView; the field
    // name is put in the error message.
    target.mPointText = Utils.findRequiredViewAsType(source, R.id.dialog_mission_welcome_correct_point_text, "field 'mPointText'", TextView.class);
    target.mNextBtn = Utils.findRequiredView(source, R.id.dialog_mission_welcome_correct_next_btn, "field 'mNextBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionWelcomeCorrectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointText = null;
    target.mNextBtn = null;
  }
}
