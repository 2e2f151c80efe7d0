/*
 * ValidationPresenterImpl supplies the auth service, view, disposables and user data source.
 * register sends the form unchanged, with the loading indicator on. On success it saves the
 * answered UserAuthInfo and then passes the message to the view. There is no onFailed override, so
 * refusals go to HttpRespObserver's default handling.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.register;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.form.RegisterForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AuthenticationService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationPresenterImpl;

import javax.inject.Inject;

/**
 * A registration logs the new user in: the auth info it answers is stored.
 */
public class RegisterPresenter extends ValidationPresenterImpl<AuthContract.View2> implements AuthContract.Presenter {

    @Inject
    public RegisterPresenter(UserInfoDataSource userInfoDs, AuthenticationService authService) {
        super(userInfoDs, authService);
    }

    @Override
    public void register(RegisterForm form) {
        // Unlike UserEditPwdPresenter.resetPassword, the form is sent directly, without the
        // inherited auth(...).
        request(mAuthService.register(form))
                .subscribe(new HttpRespObserver<UserAuthInfo>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, UserAuthInfo authInfo) {
                        // Saving comes first, so the auth is already stored when the view reacts
                        // to success.
                        mUserInfoDs.saveUserAuth(authInfo);
                        mView.onRegisterSuccess(message);
                    }
                });
    }
}
