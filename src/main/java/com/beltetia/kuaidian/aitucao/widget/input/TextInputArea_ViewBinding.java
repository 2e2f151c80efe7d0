/*
 * Connects a TextInputArea's three view fields to views found by id inside a source view, and
 * disconnects them again. The constructor looks up each id and casts the view to the field's type;
 * findRequiredViewAsType throws if a view is missing. unbind nulls the fields and drops the
 * target, so calling it a second time throws IllegalStateException.
 */
package com.beltetia.kuaidian.aitucao.widget.input;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedView;

public class TextInputArea_ViewBinding implements Unbinder {
  private TextInputArea target;

  @UiThread
  public TextInputArea_ViewBinding(TextInputArea target, View source) {
    this.target = target;

    target.mBgView = Utils.findRequiredViewAsType(source, R.id.view_text_input_area_bg_view, "field 'mBgView'", RoundedView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.view_text_input_area_icon, "field 'mIcon'", ImageView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.view_text_input_area_edit, "field 'mEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInputArea target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgView = null;
    target.mIcon = null;
    target.mEdit = null;
  }
}
