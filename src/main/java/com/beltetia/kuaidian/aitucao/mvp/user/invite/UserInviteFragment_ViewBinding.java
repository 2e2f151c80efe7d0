/*
 * Binds the invite fragment's views by id into its fields, and clears them on unbind. Views that
 * need a specific widget class are looked up with a type check. The submit and share buttons are
 * taken as plain views. unbind may be called once; a second call throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class UserInviteFragment_ViewBinding implements Unbinder {
  private UserInviteFragment target;

  @UiThread
  public UserInviteFragment_ViewBinding(UserInviteFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_invite_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.fragment_invite_edit_text, "field 'mEditText'", EditText.class);
    // findRequiredView does no class check, which is enough since these fields are declared as
    // View. It still throws if the id is missing.
    target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_invite_submit_btn, "field 'mSubmitBtn'");
    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.fragment_invite_code_text, "field 'mCodeText'", TextView.class);
    target.mWXBtn = Utils.findRequiredView(source, R.id.fragment_invite_wx_btn, "field 'mWXBtn'");
    target.mQQBtn = Utils.findRequiredView(source, R.id.fragment_invite_qq_btn, "field 'mQQBtn'");
    target.mQQZoneBtn = Utils.findRequiredView(source, R.id.fragment_invite_qq_zone_btn, "field 'mQQZoneBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInviteFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind is caught here rather than nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEditText = null;
    target.mSubmitBtn = null;
    target.mCodeText = null;
    target.mWXBtn = null;
    target.mQQBtn = null;
    target.mQQZoneBtn = null;
  }
}
