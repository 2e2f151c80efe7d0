/*
 * First step of changing the bound telephone. It shows the current number, takes the old number
 * and its SMS code, and asks the presenter to check them with submitChange. When the presenter
 * reports success through onChangeChecked, the entered values are packed into a TelChangeInfo and
 * passed to the listener, which in TelBindActivity switches to the bind fragment. It shares the
 * ValidationFragment base with TelBindFragment but requests codes with the change type.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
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
 * 更改手机
 */
public class TelChangeFragment extends ValidationFragment
        implements TelChangeContract.TelChangeView{

    @BindView(R.id.fragment_user_tel_change_tel_area)TextInputArea mTelArea;
    @BindView(R.id.fragment_user_tel_change_curr_tel_text) TextView mCurrentTelText;
    @BindView(R.id.fragment_user_tel_change_validation_img_area)
    ValidationImgArea mValidationImgArea;
    @BindView(R.id.fragment_user_tel_change_validation_code_area) ValidationCodeArea mValidationCodeArea;
    @BindView(R.id.fragment_user_tel_change_submit_btn) View mSubmitBtn;

    @Inject
    UserInfo userInfo;
    @Inject
    TelChangeContract.TelChangePresenter presenter;

    /**
     * Set by the activity; while it is null, onChangeChecked builds the info but passes it
     * nowhere.
     */
    private TelChangeCallback listener;

    @Inject
    public TelChangeFragment(){}


    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_tel_change;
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
        // Clicks are observed on the main thread and kept in disposables with the fragment's other
        // subscriptions.
        disposables.add(RxView.clicks(mSubmitBtn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    String value = mTelArea.getValue();
                    if (!StringUtils.isPhoneNumber(value)) {
                        showMessage("请输入正确的手机号");
                        return;
                    }else{
                        // Sends the typed number and code; the result arrives later through
                        // onChangeChecked.
                        presenter.submitChange(value, mValidationCodeArea.getValue());
                    }
                }));
    }

    @Override
    protected void initListener() {
        // Shows the current number from the injected user info when listeners are set up, before
        // any input is made.
        mCurrentTelText.setText(userInfo.getTelephone());
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void onChangeChecked() {
        // The number and code are read from the inputs again when the callback arrives, not from
        // the values that were submitted.
        TelChangeInfo info = new TelChangeInfo();
        info.setOldTelephone(mTelArea.getValue());
        info.setOldCode(mValidationCodeArea.getValue());
        if(listener != null) {
            listener.goToBindStep(info);
        }
    }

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
    protected TelChangeContract.TelChangePresenter getFormPresenter() {
        return presenter;
    }

    @Override
    protected int getSmsCodeType() {
        // Differs from TelBindFragment's TYPE_BIND_TEL, so the code requested here is of the
        // change type rather than the bind type.
        return SendSmsCodeForm.TYPE_CHANGE_BIND;
    }

    public void setListener(TelChangeCallback callback) {
        this.listener = callback;
    }
}
