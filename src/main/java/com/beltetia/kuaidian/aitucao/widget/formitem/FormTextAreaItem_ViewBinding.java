/*
 * Fills FormTextAreaItem's four view fields by looking each id up inside a source view and
 * checking its type, and clears them again on unbind.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class FormTextAreaItem_ViewBinding implements Unbinder {
  private FormTextAreaItem target;

  @UiThread
  public FormTextAreaItem_ViewBinding(FormTextAreaItem target) {
    // The item is itself the root holding its inflated layout, so it also serves as the source.
    this(target, target);
  }

  @UiThread
  public FormTextAreaItem_ViewBinding(FormTextAreaItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so the layout must contain all four views.
    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.view_form_text_area_item_label_text, "field 'mLabelText'", TextView.class);
    target.mValueEdit = Utils.findRequiredViewAsType(source, R.id.view_form_text_area_item_value_edit, "field 'mValueEdit'", EditText.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.view_form_text_area_item_count_text, "field 'mCountText'", TextView.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.view_form_text_area_item_hint_text, "field 'mHintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormTextAreaItem target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelText = null;
    target.mValueEdit = null;
    target.mCountText = null;
    target.mHintText = null;
  }
}
