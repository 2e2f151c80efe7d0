/*
 * Fills PopupTxtDialog's five view fields from views in source and empties them again. Four text
 * views are fetched with a type check and the button row as a plain View; unbind nulls every field
 * after releasing the target.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class PopupTxtDialog_ViewBinding implements Unbinder {
  private PopupTxtDialog target;

  @UiThread
  public PopupTxtDialog_ViewBinding(PopupTxtDialog target, View source) {
    this.target = target;

    // Each typed lookup throws if source lacks the id or the view is not a TextView.
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.dialog_popup_txt_message_text, "field 'mMessageText'", TextView.class);
    target.mSubMessageText = Utils.findRequiredViewAsType(source, R.id.dialog_popup_txt_sub_message_text, "field 'mSubMessageText'", TextView.class);
    target.mOkText = Utils.findRequiredViewAsType(source, R.id.dialog_popup_txt_ok_text, "field 'mOkText'", TextView.class);
    target.mCancelText = Utils.findRequiredViewAsType(source, R.id.dialog_popup_txt_cancel_text, "field 'mCancelText'", TextView.class);
    target.mBtnWrap = Utils.findRequiredView(source, R.id.dialog_popup_txt_btn_wrap, "field 'mBtnWrap'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupTxtDialog target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled through the local copy because this.target is already cleared.
    target.mMessageText = null;
    target.mSubMessageText = null;
    target.mOkText = null;
    target.mCancelText = null;
    target.mBtnWrap = null;
  }
}
