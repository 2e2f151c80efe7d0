/*
 * Binds FormCheckBoxItem's label and check box fields by view id, and unbind clears them. The
 * one-argument constructor searches the item's own view tree. findRequiredViewAsType throws if an
 * id is missing or the view has the wrong type.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class FormCheckBoxItem_ViewBinding implements Unbinder {
  private FormCheckBoxItem target;

  @UiThread
  public FormCheckBoxItem_ViewBinding(FormCheckBoxItem target) {
    this(target, target);
  }

  @UiThread
  public FormCheckBoxItem_ViewBinding(FormCheckBoxItem target, View source) {
    this.target = target;

    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.view_form_check_box_item_label_text, "field 'mLabelText'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.view_form_check_box_check_box, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormCheckBoxItem target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelText = null;
    target.mCheckBox = null;
  }
}
