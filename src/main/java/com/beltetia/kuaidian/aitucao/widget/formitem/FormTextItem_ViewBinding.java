/*
 * Binds FormTextItem's label, plain edit and autocomplete edit by finding each id inside a source
 * view and checking its type, and nulls those fields on unbind.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class FormTextItem_ViewBinding implements Unbinder {
  private FormTextItem target;

  @UiThread
  public FormTextItem_ViewBinding(FormTextItem target) {
    // The item holds its own inflated layout, so it is both target and source.
    this(target, target);
  }

  @UiThread
  public FormTextItem_ViewBinding(FormTextItem target, View source) {
    this.target = target;

    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.view_form_text_item_label_text, "field 'mLabelText'", TextView.class);
    target.mValueEdit = Utils.findRequiredViewAsType(source, R.id.view_form_text_item_value_edit, "field 'mValueEdit'", EditText.class);
    // Each lookup throws, naming the quoted field, when the id is absent or the view is not of the
    // stated type.
    target.mCompleteValueEdit = Utils.findRequiredViewAsType(source, R.id.view_form_text_item_value_complete_edit, "field 'mCompleteValueEdit'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormTextItem target = this.target;
    // Guards against a second unbind; target is cleared first so this binding keeps no reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelText = null;
    target.mValueEdit = null;
    target.mCompleteValueEdit = null;
  }
}
