/*
 * Assigns TelBindFragment's five view fields from the inflated layout and sets them to null on
 * unbind. Each lookup is required, so a missing id fails during binding instead of at first use.
 * Four fields are checked against their widget class, while the submit button is kept as a plain
 * View.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.input.TextInputArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationCodeArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationImgArea;

public class TelBindFragment_ViewBinding implements Unbinder {
  private TelBindFragment target;

  @UiThread
  public TelBindFragment_ViewBinding(TelBindFragment target, View source) {
    this.target = target;

    target.mTelArea = Utils.findRequiredViewAsType(source, R.id.fragment_user_tel_bind_tel_area, "field 'mTelArea'", TextInputArea.class);
    target.mPwdArea = Utils.findRequiredViewAsType(source, R.id.fragment_user_tel_bind_pwd_area, "field 'mPwdArea'", TextInputArea.class);
    target.mValidationImgArea = Utils.findRequiredViewAsType(source, R.id.fragment_user_tel_bind_validation_img_area, "field 'mValidationImgArea'", ValidationImgArea.class);
    target.mValidationCodeArea = Utils.findRequiredViewAsType(source, R.id.fragment_user_tel_bind_validation_code_area, "field 'mValidationCodeArea'", ValidationCodeArea.class);
    // The submit button needs no cast because the fragment only subscribes to its clicks.
    target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_user_tel_bind_submit_btn, "field 'mSubmitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TelBindFragment target = this.target;
    // Guards against unbinding twice, since the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views; code in the fragment that still reads them after
    // this point gets null.
    target.mTelArea = null;
    target.mPwdArea = null;
    target.mValidationImgArea = null;
    target.mValidationCodeArea = null;
    target.mSubmitBtn = null;
  }
}
