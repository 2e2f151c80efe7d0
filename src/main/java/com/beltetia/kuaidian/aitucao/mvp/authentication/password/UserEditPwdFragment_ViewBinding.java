/*
 * Binds the six view fields of UserEditPwdFragment from a root view and later releases them. The
 * constructor resolves each id with a required lookup, so a layout lacking one of them, or holding
 * a view of another type for the typed fields, fails at binding time; mSubmitBtn only has to be a
 * View. The title, phone, password, image check and code widgets are cast to their own types.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.input.TextInputArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationCodeArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationImgArea;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class UserEditPwdFragment_ViewBinding implements Unbinder {
  private UserEditPwdFragment target;

  @UiThread
  public UserEditPwdFragment_ViewBinding(UserEditPwdFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_user_pwd_edit_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mTelArea = Utils.findRequiredViewAsType(source, R.id.fragment_user_pwd_edit_tel_area, "field 'mTelArea'", TextInputArea.class);
    target.mPwdArea = Utils.findRequiredViewAsType(source, R.id.fragment_user_pwd_edit_password_area, "field 'mPwdArea'", TextInputArea.class);
    target.mValidationImgArea = Utils.findRequiredViewAsType(source, R.id.fragment_user_pwd_edit_validation_img_area, "field 'mValidationImgArea'", ValidationImgArea.class);
    target.mValidationCodeArea = Utils.findRequiredViewAsType(source, R.id.fragment_user_pwd_edit_validation_code_area, "field 'mValidationCodeArea'", ValidationCodeArea.class);
    target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_user_pwd_edit_submit_btn, "field 'mSubmitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditPwdFragment target = this.target;
    // Clearing this.target before nulling the fields makes a repeated unbind throw rather than act
    // twice, and ends the binder's reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTelArea = null;
    target.mPwdArea = null;
    target.mValidationImgArea = null;
    target.mValidationCodeArea = null;
    target.mSubmitBtn = null;
  }
}
