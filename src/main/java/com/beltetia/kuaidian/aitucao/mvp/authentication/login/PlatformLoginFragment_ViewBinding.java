/*
 * Connects PlatformLoginFragment's five view fields to views under the given root by resource id,
 * and clears them again. The constructor uses Butter Knife's required lookups, which throw when an
 * id is missing or, for the typed ones, the view has another type; mSubmitBtn is taken as a plain
 * View.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class PlatformLoginFragment_ViewBinding implements Unbinder {
  private PlatformLoginFragment target;

  @UiThread
  public PlatformLoginFragment_ViewBinding(PlatformLoginFragment target, View source) {
    this.target = target;

    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.fragment_platform_login_user_img, "field 'mUserImg'", ImageView.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.fragment_platform_login_name_edit, "field 'mNameEdit'", EditText.class);
    target.mErrMsgText = Utils.findRequiredViewAsType(source, R.id.fragment_platform_login_err_msg_text, "field 'mErrMsgText'", TextView.class);
    target.mSexGroup = Utils.findRequiredViewAsType(source, R.id.fragment_platform_login_sex_radio_group, "field 'mSexGroup'", RadioGroup.class);
    target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_platform_login_submit_btn, "field 'mSubmitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformLoginFragment target = this.target;
    // A second unbind throws instead of passing silently; target is cleared first so the binder no
    // longer references the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImg = null;
    target.mNameEdit = null;
    target.mErrMsgText = null;
    target.mSexGroup = null;
    target.mSubmitBtn = null;
  }
}
