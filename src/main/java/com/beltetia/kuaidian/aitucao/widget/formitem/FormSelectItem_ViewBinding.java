/*
 * Binds FormSelectItem's label, value text and icon image fields by view id, and unbind sets them
 * back to null. The one-argument constructor looks inside the item itself. findRequiredViewAsType
 * throws if a view is missing or of the wrong type, naming the field in the message.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class FormSelectItem_ViewBinding implements Unbinder {
  private FormSelectItem target;

  @UiThread
  public FormSelectItem_ViewBinding(FormSelectItem target) {
    this(target, target);
  }

  @UiThread
  public FormSelectItem_ViewBinding(FormSelectItem target, View source) {
    this.target = target;

    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.view_form_select_item_label_text, "field 'mLabelText'", TextView.class);
    target.mValueText = Utils.findRequiredViewAsType(source, R.id.view_form_select_item_value_text, "field 'mValueText'", TextView.class);
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.view_form_select_item_icon_img, "field 'mIconImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormSelectItem target = this.target;
    // Unbinding twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelText = null;
    target.mValueText = null;
    target.mIconImg = null;
  }
}
