/*
 * Collects a new telephone number, an SMS code and, for a first-time binding, a password, then
 * sends one of two forms to the injected presenter. The form depends on changeInfo: null means a
 * plain bind, and non-null means the second step of a change begun in TelChangeFragment, which
 * carries the old number and old code. The ValidationFragment base gets the phone number, code
 * area, image area, presenter and SMS type from the overrides here. Results come back through
 * onSubmitSuccess and onCodeError, and both close the activity.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.form.BindTelephoneForm;
import com.beltetia.kuaidian.aitucao.data.form.ChangeTelephoneForm;
import com.beltetia.kuaidian.aitucao.data.form.SendSmsCodeForm;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.input.TextInputArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationCodeArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationImgArea;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/***
 * 绑定手机
 */
public class TelBindFragment extends ValidationFragment
        implements TelBindContract.TelBindView {

    @BindView(R.id.fragment_user_tel_bind_tel_area)TextInputArea mTelArea;
    @BindView(R.id.fragment_user_tel_bind_pwd_area) TextInputArea mPwdArea;
    @BindView(R.id.fragment_user_tel_bind_validation_img_area)
    ValidationImgArea mValidationImgArea;
    @BindView(R.id.fragment_user_tel_bind_validation_code_area) ValidationCodeArea mValidationCodeArea;
    @BindView(R.id.fragment_user_tel_bind_submit_btn) View mSubmitBtn;

    @Inject
    TelBindContract.TelBindPresenter presenter;

    /**
     * Set by the activity before this fragment is shown; it stays null for a first-time bind.
     */
    private TelChangeInfo changeInfo;

    @Inject
    public TelBindFragment(){
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_tel_bind;
    }

    @Override
    protected int getSmsCodeType() {
        return SendSmsCodeForm.TYPE_BIND_TEL;
    }

    /**
     * Password visibility is chosen from changeInfo before the base class builds the view, so
     * setChangeInfo must run before the view is created; a later call leaves the field as it was.
     */
    @Override
    protected View createContentView() {
        // 更换手机号时不需要输入密码
        if(changeInfo != null){
            mPwdArea.setVisibility(View.GONE);
        }else{
            mPwdArea.setVisibility(View.VISIBLE);
        }
        return super.createContentView();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Each click is handled on the main thread, and the subscription joins disposables with
        // the fragment's other subscriptions.
        disposables.add(RxView.clicks(mSubmitBtn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    String value = mTelArea.getValue();
                    // An invalid number stops here with a message, and no form is sent.
                    if (!StringUtils.isPhoneNumber(value)) {
                        showMessage("请输入正确的手机号");
                        return;
                    }
                    if(changeInfo != null){
                        // Change path: the old number and old code come from the change step, and
                        // the new number and code come from this screen; no password is sent.
                        ChangeTelephoneForm form = new ChangeTelephoneForm();
                        form.setOldCode(changeInfo.getOldCode());
                        form.setOldTelephone(changeInfo.getOldTelephone());
                        form.setNewTelephone(value);
                        form.setNewCode(mValidationCodeArea.getValue());
                        presenter.submit(form);
                    }else{
                        // Bind path: sends the number, password and code, and the password field
                        // is visible only on this path.
                        BindTelephoneForm form = new BindTelephoneForm();
                        form.setTelephone(value);
                        form.setPassword(mPwdArea.getValue());
                        form.setCode(mValidationCodeArea.getValue());
                        presenter.submit(form);
                    }
                }));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    /**
     * The server's message is shown and the activity is then closed.
     */
    @Override
    public void onSubmitSuccess(String message) {
        showMessage(message);
        finishActivity();
    }

    /**
     * A code error also shows the message and then closes the activity, the same as success.
     */
    @Override
    public void onCodeError(String message) {
        showMessage(message);
        finishActivity();
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected String getPhoneNumber() {
        // Reads the number as currently typed each time it is called; nothing is cached.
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
    protected TelBindContract.TelBindPresenter getFormPresenter() {
        return presenter;
    }

    /**
     * Must be called before the view is created; see createContentView.
     */
    public void setChangeInfo(TelChangeInfo changeInfo){
        this.changeInfo = changeInfo;
    }
}
