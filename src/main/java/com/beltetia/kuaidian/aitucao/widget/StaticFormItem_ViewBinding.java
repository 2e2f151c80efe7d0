/*
 * Finds the icon, label and arrow views of StaticFormItem by id under the source view and assigns
 * them to its fields. unbind nulls them and prevents the binding from being used twice.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class StaticFormItem_ViewBinding implements Unbinder {
  private StaticFormItem target;

  @UiThread
  public StaticFormItem_ViewBinding(StaticFormItem target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.view_static_form_icon, "field 'mIcon'", ImageView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.view_static_form_label_text, "field 'mLabel'", TextView.class);
    // The arrow is looked up as a plain View, so any view type in the layout fits. The lookup
    // still throws if the id is missing.
    target.mRightArrow = Utils.findRequiredView(source, R.id.view_static_form_right_arrow, "field 'mRightArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticFormItem target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mLabel = null;
    target.mRightArrow = null;
  }
}
