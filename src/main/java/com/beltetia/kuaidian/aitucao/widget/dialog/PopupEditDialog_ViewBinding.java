/*
 * Connects PopupEditDialog's five view fields to views in source and disconnects them again. The
 * constructor finds each view by id, with mBtnWrap taken as a plain View, and unbind nulls all
 * five fields after dropping the target.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class PopupEditDialog_ViewBinding implements Unbinder {
  private PopupEditDialog target;

  @UiThread
  public PopupEditDialog_ViewBinding(PopupEditDialog target, View source) {
    this.target = target;

    // Each typed lookup throws if source lacks the id or the view has another type.
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.dialog_popup_edit_message_text, "field 'mMessageText'", TextView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.dialog_popup_edit_content_edit, "field 'mContentEdit'", EditText.class);
    target.mOkText = Utils.findRequiredViewAsType(source, R.id.dialog_popup_edit_ok_text, "field 'mOkText'", TextView.class);
    target.mCancelText = Utils.findRequiredViewAsType(source, R.id.dialog_popup_edit_cancel_text, "field 'mCancelText'", TextView.class);
    // This lookup is untyped because the row is handled only as a View.
    target.mBtnWrap = Utils.findRequiredView(source, R.id.dialog_popup_edit_btn_wrap, "field 'mBtnWrap'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupEditDialog target = this.target;
    // A repeated unbind throws rather than nulling the fields of a dialog it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageText = null;
    target.mContentEdit = null;
    target.mOkText = null;
    target.mCancelText = null;
    target.mBtnWrap = null;
  }
}
