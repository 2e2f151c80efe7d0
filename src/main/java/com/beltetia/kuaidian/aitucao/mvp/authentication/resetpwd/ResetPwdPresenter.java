/*
 * Resets a forgotten password. The form goes unchanged to the reset call while the loading
 * indicator shows, and on success only the server's message reaches the view. No auth is stored,
 * unlike registration, and failures are left to HttpRespObserver's default handling.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.resetpwd;

import com.beltetia.kuaidian.aitucao.data.form.ResetPasswordForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AuthenticationService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationPresenterImpl;

import javax.inject.Inject;

public class ResetPwdPresenter extends ValidationPresenterImpl<AuthContract.View2> implements AuthContract.Presenter {

    @Inject
    public ResetPwdPresenter(UserInfoDataSource userInfoDs, AuthenticationService authService) {
        super(userInfoDs, authService);
    }

    @Override
    public void resetPassword(ResetPasswordForm form) {
        request(mAuthService.resetPassword(form))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // The answer's data is ignored; the view receives only the message.
                        mView.onResetSuccess(message);
                    }
                });
    }
}
