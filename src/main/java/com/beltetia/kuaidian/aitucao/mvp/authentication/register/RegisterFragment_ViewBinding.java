/*
 * Connects RegisterFragment's widget fields to views inside a given root view and later releases
 * them. The constructor looks up each field by its resource id and assigns it directly on the
 * fragment. unbind clears the same eight fields, so both lists must stay in step with the
 * fragment's bound fields. Each instance serves one bind and one unbind; after unbind the held
 * target is null.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.input.TextInputArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationCodeArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationImgArea;

public class RegisterFragment_ViewBinding implements Unbinder {
	private RegisterFragment target;

	@UiThread
	public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
		this.target = target;

		// Each required lookup throws an exception naming the field if the id is absent from the
		// layout or the view is not of the requested type. A layout change that drops or retypes a
		// view therefore fails here rather than later.
		target.mTelArea = Utils.findRequiredViewAsType(source, R.id.fragment_register_tel_area, "field 'mTelArea'", TextInputArea.class);
		target.mPasswordArea = Utils.findRequiredViewAsType(source, R.id.fragment_register_pwd_area, "field 'mPasswordArea'", TextInputArea.class);
		target.mValidationCodeArea = Utils.findRequiredViewAsType(source, R.id.fragment_register_validation_code_area, "field 'mValidationCodeArea'", ValidationCodeArea.class);
		target.mValidationImgArea = Utils.findRequiredViewAsType(source, R.id.fragment_register_validation_img_area, "field 'mValidationImgArea'", ValidationImgArea.class);
		target.mSexGroup = Utils.findRequiredViewAsType(source, R.id.fragment_register_sex_radio_group, "field 'mSexGroup'", RadioGroup.class);
		target.mReturnBtn = Utils.findRequiredView(source, R.id.fragment_register_return_btn, "field 'mReturnBtn'");
		target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_register_submit_btn, "field 'mSubmitBtn'");
		target.mContractWrap = Utils.findRequiredView(source, R.id.fragment_register_contract_wrap, "field 'mContractWrap'");
	}

	@Override
	@CallSuper
	public void unbind() {
		RegisterFragment target = this.target;
		// A second unbind throws, because the target reference is cleared before the fields are.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTelArea = null;
		target.mPasswordArea = null;
		target.mValidationCodeArea = null;
		target.mValidationImgArea = null;
		target.mSexGroup = null;
		target.mReturnBtn = null;
		target.mSubmitBtn = null;
		target.mContractWrap = null;
	}
}
