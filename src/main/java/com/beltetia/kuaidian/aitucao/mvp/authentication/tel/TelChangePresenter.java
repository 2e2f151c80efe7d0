/*
 * Checks the SMS code of the currently bound phone, the first step of changing it: the phone and
 * code go into a CheckChangeTelSmsCodeForm, which passes through auth and request to
 * checkChangeTelSmsCode, and a success calls the view's onChangeChecked.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

import com.beltetia.kuaidian.aitucao.data.form.CheckChangeTelSmsCodeForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AuthenticationService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationPresenterImpl;

import javax.inject.Inject;

public class TelChangePresenter extends ValidationPresenterImpl<TelChangeContract.TelChangeView>
        implements TelChangeContract.TelChangePresenter {

    @Inject
    public TelChangePresenter(UserInfoDataSource userInfoDs, AuthenticationService authService) {
        super(userInfoDs, authService);
    }

    @Override
    public void submitChange(String telephone, String code) {
        // onChangeChecked carries no data, so the view must keep the phone and code it passed here
        // to build the TelChangeInfo for the bind step.
        CheckChangeTelSmsCodeForm form = new CheckChangeTelSmsCodeForm();
        form.setTelephone(telephone);
        form.setCode(code);
        request(mAuthService.checkChangeTelSmsCode(auth(form)))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onChangeChecked();
                    }
                });
    }
}
