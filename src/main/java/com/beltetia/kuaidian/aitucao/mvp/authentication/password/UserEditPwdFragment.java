/*
 * Collects a phone number, new password and SMS code and sends them as an EditPasswordForm.
 * ValidationFragment is fed the code-sending side through the hooks here: SMS type, current phone
 * number, the code and image areas, and a validation presenter; the one injected presenter serves
 * both as that and as the base presenter. On success the message is shown and the activity
 * finishes.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.password;

import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.form.EditPasswordForm;
import com.beltetia.kuaidian.aitucao.data.form.SendSmsCodeForm;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationContract;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.widget.input.TextInputArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationCodeArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationImgArea;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * 修改密码页Fragment
 */
public class UserEditPwdFragment
        extends ValidationFragment
        implements UserEditPwdContract.UserEditPwdView {

    @BindView(R.id.fragment_user_pwd_edit_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_user_pwd_edit_tel_area)
    TextInputArea mTelArea;
    @BindView(R.id.fragment_user_pwd_edit_password_area)
    TextInputArea mPwdArea;
    @BindView(R.id.fragment_user_pwd_edit_validation_img_area)
    ValidationImgArea mValidationImgArea;
    @BindView(R.id.fragment_user_pwd_edit_validation_code_area)
    ValidationCodeArea mValidationCodeArea;
    @BindView(R.id.fragment_user_pwd_edit_submit_btn)
    View mSubmitBtn;

    @Inject
    UserEditPwdContract.UserEditPwdPresenter presenter;

    @Inject
    public UserEditPwdFragment() {
    }

    protected UserEditPwdContract.UserEditPwdPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        return super.createContentView();
    }

    @Override
    protected void initView() {
        // Titles the bar and attaches a FinishActivityListener bound to the host activity.
        mTitleBar.setConfig(new DefaultTitleBar.Config("修改密码", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {
        // super.initData runs first so whatever ValidationFragment sets up there is in place
        // before the submit stream is added.
        super.initData();
        // Submit has no throttle and no local checks: every click builds a new form from the
        // fields' current values and calls resetPassword, so repeated taps send repeated requests.
        disposables.add(
                RxView.clicks(mSubmitBtn)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            EditPasswordForm editPasswordForm = new EditPasswordForm();
                            editPasswordForm.setTelephone(mTelArea.getValue());
                            editPasswordForm.setNewPassword(mPwdArea.getValue());
                            editPasswordForm.setCode(mValidationCodeArea.getValue());
                            presenter.resetPassword(editPasswordForm);
                        })
        );

    }

    @Override
    protected int getSmsCodeType() {
        return SendSmsCodeForm.TYPE_EDIT_PWD;
    }

    /**
     * Read at call time, so the SMS request uses whatever number is typed when it is made.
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
    protected void onRefresh() {

    }

    /**
     * Routes through createEditPwdPresenter, which returns the same injected presenter that
     * createPresenter returns.
     */
    @Override
    protected ValidationContract.ValidationPresenter createValidationPresenter() {
        return createEditPwdPresenter();
    }

    protected UserEditPwdContract.UserEditPwdPresenter createEditPwdPresenter() {
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Finishes right away, unlike the delayed finish after platform login.
     */
    @Override
    public void onResetSuccess(String msg) {
        showMessage(msg);
        finishActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_pwd_edit;
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void initListener() {

    }


}
