/*
 * Runs the password reset form. A submit click reads phone, new password and SMS code from bound
 * widgets into a ResetPasswordForm and passes it to the injected auth presenter. That presenter
 * doubles as the base and validation presenter. The overrides near the end give the validation
 * base the phone number, the reset SMS code type, and the code and image widgets. onResetSuccess
 * shows the returned message and closes the hosting activity.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.resetpwd;

import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.form.ResetPasswordForm;
import com.beltetia.kuaidian.aitucao.data.form.SendSmsCodeForm;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationContract;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.widget.input.TextInputArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationCodeArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationImgArea;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * 重置密码
 *
 */

public class ResetPwdFragment extends ValidationFragment implements AuthContract.View2 {

    /**
     * The one injected presenter, returned by both getPresenter and getValidationPresenter.
     */
    @Inject
    AuthContract.Presenter presenter;

    @BindView(R.id.fragment_reset_pwd_tel_area)
    TextInputArea mTelArea;
    @BindView(R.id.fragment_reset_pwd_pwd_area)
    TextInputArea mPasswordArea;
    @BindView(R.id.fragment_reset_pwd_validation_code_area)
    ValidationCodeArea mValidationCodeArea;
    @BindView(R.id.fragment_reset_pwd_validation_img_area)
    ValidationImgArea mValidationImgArea;
    @BindView(R.id.fragment_reset_pwd_submit_btn)
    View mSubmitBtn;

    @Inject
    public ResetPwdFragment() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected AuthContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected ValidationContract.ValidationPresenter getContractPresenter() {
        return getValidationPresenter();
    }

    protected AuthContract.Presenter getValidationPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        return super.createContentView();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        //提交重置密码请求
        disposables.add(RxView.clicks(mSubmitBtn).observeOn(AndroidSchedulers
                .mainThread()).subscribe(o -> {
            ResetPasswordForm passwordForm = new ResetPasswordForm();
            passwordForm.setTelephone(mTelArea.getValue());
            passwordForm.setNewPassword(mPasswordArea.getValue());
            passwordForm.setCode(mValidationCodeArea.getValue());
            presenter.resetPassword(passwordForm);
        }));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_pwd;
    }

    /**
     * Selects the reset variant of the SMS code for the validation base.
     */
    @Override
    protected int getSmsCodeType() {
        return SendSmsCodeForm.TYPE_RESET_PWD;
    }

    /**
     * Reads the phone field when called, so it follows the user's latest edits.
     */
    @Override
    protected String getPhoneNumber() {
        return mTelArea.getValue();
    }

    @Override
    protected ValidationCodeArea createCodeArea() {
        return mValidationCodeArea;
    }

    @Override
    protected ValidationImgArea createImgArea() {
        return mValidationImgArea;
    }

    @Override
    public void onResetSuccess(String message) {
        showMessage(message);
        finishActivity();
    }
}
