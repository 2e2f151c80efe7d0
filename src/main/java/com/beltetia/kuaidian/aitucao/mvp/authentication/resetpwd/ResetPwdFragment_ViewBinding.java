/*
 * Attaches ResetPwdFragment's five bound widget fields to views found under a root view by
 * resource id, and unbind sets the same five back to null. Both lists must match the fragment's
 * fields. Each instance serves one bind and one unbind.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.resetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.input.TextInputArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationCodeArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationImgArea;

public class ResetPwdFragment_ViewBinding implements Unbinder {
	private ResetPwdFragment target;

	@UiThread
	public ResetPwdFragment_ViewBinding(ResetPwdFragment target, View source) {
		this.target = target;

		// A missing id, or a view of another type, fails here with an exception naming the field.
		target.mTelArea = Utils.findRequiredViewAsType(source, R.id.fragment_reset_pwd_tel_area, "field 'mTelArea'", TextInputArea.class);
		target.mPasswordArea = Utils.findRequiredViewAsType(source, R.id.fragment_reset_pwd_pwd_area, "field 'mPasswordArea'", TextInputArea.class);
		target.mValidationCodeArea = Utils.findRequiredViewAsType(source, R.id.fragment_reset_pwd_validation_code_area, "field 'mValidationCodeArea'", ValidationCodeArea.class);
		target.mValidationImgArea = Utils.findRequiredViewAsType(source, R.id.fragment_reset_pwd_validation_img_area, "field 'mValidationImgArea'", ValidationImgArea.class);
		target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_reset_pwd_submit_btn, "field 'mSubmitBtn'");
	}

	@Override
	@CallSuper
	public void unbind() {
		ResetPwdFragment target = this.target;
		// Clearing target first makes a repeated unbind throw instead of silently passing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTelArea = null;
		target.mPasswordArea = null;
		target.mValidationCodeArea = null;
		target.mValidationImgArea = null;
		target.mSubmitBtn = null;
	}
}
