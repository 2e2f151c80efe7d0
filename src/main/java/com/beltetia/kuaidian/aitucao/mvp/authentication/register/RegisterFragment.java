/*
 * Runs the registration form. It reads phone, password, SMS code and sex from bound input widgets,
 * stops with a message on the first empty field, and hands a RegisterForm to the injected auth
 * presenter. The same presenter is returned both as the base presenter and as the validation
 * presenter, so the validation base works with the object that also registers. Click subscriptions
 * are set up in initData and collected in disposables. onRegisterSuccess shows the message and
 * opens the main screen as a fresh task.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.register;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.form.RegisterForm;
import com.beltetia.kuaidian.aitucao.data.form.SendSmsCodeForm;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationContract;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractType;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.input.TextInputArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationCodeArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationImgArea;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 注册
 *
 */

public class RegisterFragment extends ValidationFragment implements AuthContract.View2 {

    /**
     * The one injected presenter, returned by both getPresenter and getValidationPresenter.
     */
    @Inject
    AuthContract.Presenter presenter;

    @BindView(R.id.fragment_register_tel_area)
    TextInputArea mTelArea;
    @BindView(R.id.fragment_register_pwd_area)
    TextInputArea mPasswordArea;
    @BindView(R.id.fragment_register_validation_code_area)
    ValidationCodeArea mValidationCodeArea;
    @BindView(R.id.fragment_register_validation_img_area)
    ValidationImgArea mValidationImgArea;
    @BindView(R.id.fragment_register_sex_radio_group)
    RadioGroup mSexGroup;
    @BindView(R.id.fragment_register_return_btn)
    View mReturnBtn;
    @BindView(R.id.fragment_register_submit_btn)
    View mSubmitBtn;
    @BindView(R.id.fragment_register_contract_wrap)
    View mContractWrap;

    /**
     * This injectable constructor is what lets RegisterActivity receive this fragment through its
     * injected field.
     */
    @Inject
    public RegisterFragment() {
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
        //返回
        disposables.add(RxView.clicks(mReturnBtn).throttleFirst(300, TimeUnit
                .MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> finishActivity()));
        //提交注册
        disposables.add(RxView.clicks(mSubmitBtn).throttleFirst(300, TimeUnit
                .MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            String tel = mTelArea.getValue();
            String password = mPasswordArea.getValue();
            String code = mValidationCodeArea.getValue();
            // Checks run in the order phone, password, code and stop at the first empty one
            // without calling the presenter. For example, with both phone and password empty, only
            // the phone message is shown.
            if (StringUtils.isEmpty(tel)) {
                showMessage("请输入手机号");
                return;
            }
            if (StringUtils.isEmpty(password)) {
                showMessage("请输入密码");
                return;
            }
            if (StringUtils.isEmpty(code)) {
                showMessage("请输入短信验证码");
                return;
            }
            RegisterForm registerForm = new RegisterForm();
            registerForm.setTelephone(tel);
            registerForm.setPassword(password);
            registerForm.setCode(code);
            // Sex is 0 only when the boy button is checked. Any other id, including -1 when
            // nothing in the group is checked, maps to 1.
            registerForm.setSex(mSexGroup.getCheckedRadioButtonId() == R.id.fragment_register_sex_boy_btn ? 0
                    : 1);
            presenter.register(registerForm);
        }));
        //查看服务协议
        disposables.add(RxView.clicks(mContractWrap).throttleFirst(300, TimeUnit
                .MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> RouterUtils.navigate("/system/contract",
                ContractType.SERVICE)));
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
        return R.layout.fragment_register;
    }

    /**
     * Tells the validation base which SMS code type belongs to this screen.
     */
    @Override
    protected int getSmsCodeType() {
        return SendSmsCodeForm.TYPE_REGISTER;
    }

    /**
     * Reads the phone field at call time, so it reflects whatever is typed when it is called.
     */
    @Override
    protected String getPhoneNumber() {
        return mTelArea.getValue();
    }

    /**
     * Hands the bound widgets to the validation base. These fields stay null until view binding
     * has run.
     */
    @Override
    protected ValidationCodeArea createCodeArea() {
        return mValidationCodeArea;
    }

    @Override
    protected ValidationImgArea createImgArea() {
        return mValidationImgArea;
    }

    @Override
    public void onRegisterSuccess(String message) {
        showMessage(message);
        // CLEAR_TASK combined with NEW_TASK empties the current task and makes the main screen its
        // root, so Back cannot return to registration. finishActivity then closes this host.
        ARouter.getInstance().build("/core/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK).navigation(activity);
        finishActivity();
    }
}
