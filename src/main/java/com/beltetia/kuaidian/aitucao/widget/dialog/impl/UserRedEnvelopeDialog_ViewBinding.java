/*
 * Binds the point, nickname and content TextViews of a UserRedEnvelopeDialog from its root view
 * and clears them on unbind. The close button named in getCloseViewId is not bound here.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class UserRedEnvelopeDialog_ViewBinding implements Unbinder {
  private UserRedEnvelopeDialog target;

  @UiThread
  public UserRedEnvelopeDialog_ViewBinding(UserRedEnvelopeDialog target, View source) {
    this.target = target;

    target.mPointText = Utils.findRequiredViewAsType(source, R.id.dialog_user_red_envelope_point_text, "field 'mPointText'", TextView.class);
    target.mNickNameText = Utils.findRequiredViewAsType(source, R.id.dialog_user_red_envelope_name_text, "field 'mNickNameText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.dialog_user_red_envelope_content_text, "field 'mContentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRedEnvelopeDialog target = this.target;
    // Guards against a second unbind: the first call nulls target before it clears the fields, so
    // any later call finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointText = null;
    target.mNickNameText = null;
    target.mContentText = null;
  }
}
