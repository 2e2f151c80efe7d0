/*
 * Binds LoginFragment's view fields to views in the given layout by id and clears them again on
 * unbind. Each lookup is required, so a missing id or a wrong view type throws during binding,
 * with a message that names the field.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.input.InputArea;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.mTelephoneArea = Utils.findRequiredViewAsType(source, R.id.fragment_login_tel_area, "field 'mTelephoneArea'", InputArea.class);
    target.mPasswordArea = Utils.findRequiredViewAsType(source, R.id.fragment_login_pwd_area, "field 'mPasswordArea'", InputArea.class);
    target.mQQBtn = Utils.findRequiredView(source, R.id.fragment_login_platform_qq_wrap, "field 'mQQBtn'");
    target.mWXBtn = Utils.findRequiredView(source, R.id.fragment_login_platform_wx_wrap, "field 'mWXBtn'");
    target.mWBBtn = Utils.findRequiredView(source, R.id.fragment_login_platform_wb_wrap, "field 'mWBBtn'");
    target.mResetPwdBtn = Utils.findRequiredView(source, R.id.fragment_login_forget_pwd_btn, "field 'mResetPwdBtn'");
    target.mRegisterBtn = Utils.findRequiredView(source, R.id.fragment_login_reg_btn, "field 'mRegisterBtn'");
    target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_login_submit_btn, "field 'mSubmitBtn'");
    target.mContractBtn = Utils.findRequiredView(source, R.id.fragment_login_contract_wrap, "field 'mContractBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelephoneArea = null;
    target.mPasswordArea = null;
    target.mQQBtn = null;
    target.mWXBtn = null;
    target.mWBBtn = null;
    target.mResetPwdBtn = null;
    target.mRegisterBtn = null;
    target.mSubmitBtn = null;
    target.mContractBtn = null;
  }
}
