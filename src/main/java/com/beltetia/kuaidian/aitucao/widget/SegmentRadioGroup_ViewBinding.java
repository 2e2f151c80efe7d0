/*
 * Finds the radio group and the two radio buttons of SegmentRadioGroup by id under the source view
 * and stores them in its fields. unbind nulls all three and marks the binding as used.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class SegmentRadioGroup_ViewBinding implements Unbinder {
  private SegmentRadioGroup target;

  @UiThread
  public SegmentRadioGroup_ViewBinding(SegmentRadioGroup target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, so the layout must contain
    // all three views.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.view_segment_radio_button_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioBtnLeft = Utils.findRequiredViewAsType(source, R.id.view_segment_radio_button_radio_btn_left, "field 'mRadioBtnLeft'", RadioButton.class);
    target.mRadioBtnRight = Utils.findRequiredViewAsType(source, R.id.view_segment_radio_button_radio_btn_right, "field 'mRadioBtnRight'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentRadioGroup target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so a binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mRadioBtnLeft = null;
    target.mRadioBtnRight = null;
  }
}
