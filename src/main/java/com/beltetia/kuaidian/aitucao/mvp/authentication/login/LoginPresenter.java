/*
 * Drives the login page. A phone login and a platform login both end in LoginObserver, which
 * stores the answered UserAuthInfo in the user data source and then tells the view. The account
 * check asks the server whether an openId and type are already bound and hands the form back with
 * that answer, so the view can choose the next step.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.form.LoginForm;
import com.beltetia.kuaidian.aitucao.data.form.PlatformLoginForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AuthenticationService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

/**
 * A login stores the auth info the server answers; a refused one only shows the server's message.
 */
public class LoginPresenter extends BasePresenterImpl<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    private AuthenticationService mAuthService;

    @Inject
    public LoginPresenter(UserInfoDataSource userInfoDs, AuthenticationService authService) {
        super(userInfoDs);
        mAuthService = authService;
    }

    @Override
    public void login(LoginForm form) {
        request(mAuthService.login(form)).subscribe(new LoginObserver());
    }

    @Override
    public void checkPlatformAccount(PlatformLoginForm form) {
        // Only openId and type go to the server here; the rest of the form waits for platformLogin
        // or the profile page.
        request(mAuthService.checkPlatformRegisterStatus(form.getOpenId(), form.getType()))
                .subscribe(new HttpRespObserver<Boolean>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Boolean bound) {
                        // Boolean.TRUE.equals treats a null answer as not bound instead of failing
                        // on unboxing.
                        mView.handlePlatformLogin(form, Boolean.TRUE.equals(bound));
                    }
                });
    }

    @Override
    public void platformLogin(PlatformLoginForm form) {
        // The avatar part is null here, unlike PlatformLoginPresenter.submitLogin, which can
        // attach the cropped picture.
        request(mAuthService.platformLogin(form.toRequestBodyMap(), null)).subscribe(new LoginObserver());
    }

    /**
     * Shared by both login calls so that they save auth and notify the view the same way. As an
     * inner class it uses the presenter's mDisposable, mView and mUserInfoDs.
     */
    private class LoginObserver extends HttpRespObserver<UserAuthInfo> {

        LoginObserver() {
            // Logins turn on the loading indicator; the account check does not set it.
            super(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true));
        }

        @Override
        public void onSuccess(int code, String message, UserAuthInfo authInfo) {
            // The auth is saved before the view is told, so whatever the view opens next already
            // finds it stored.
            mUserInfoDs.saveUserAuth(authInfo);
            mView.onLoginSuccess(message);
        }

        @Override
        public void onFailed(int code, int errCode, String message) {
            // code and errCode are not used, so every refusal shows only the server's text.
            mView.showToast(message);
        }
    }
}
