/*
 * Finishes a platform login for a new account. checkNickname tells the view whether the server
 * accepts the nickname. submitLogin sends the form fields as multipart parts, adds the avatar file
 * if there is one, saves the answered auth and then tells the view.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.form.PlatformLoginForm;
import com.beltetia.kuaidian.aitucao.data.http.ApiUtil;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AuthenticationService;
import com.beltetia.kuaidian.aitucao.data.http.service.UserService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class PlatformLoginPresenter extends BasePresenterImpl<PlatformLoginContract.PlatformLoginView>
        implements PlatformLoginContract.PlatformLoginPresenter {

    private AuthenticationService mAuthService;
    private UserService mUserService;

    @Inject
    public PlatformLoginPresenter(UserInfoDataSource userInfoDs, AuthenticationService authService, UserService userService) {
        super(userInfoDs);
        mAuthService = authService;
        mUserService = userService;
    }

    @Override
    public void checkNickname(String nickName) {
        request(mUserService.checkNickName(nickName))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // A successful check means the nickname is free, and the server's message
                        // is passed on as it is.
                        mView.setErrorMessage(true, message);
                    }

                    @Override
                    public void onFailed(int code, int errCode, String message) {
                        // A refusal is shown as the reason the nickname cannot be used; code and
                        // errCode are dropped.
                        mView.setErrorMessage(false, message);
                    }
                });
    }

    @Override
    public void submitLogin(PlatformLoginForm form, String imagePath) {
        // The file part is named "file" and is built only when a path is given; otherwise only the
        // form parts are sent.
        request(mAuthService.platformLogin(form.toRequestBodyMap(),
                imagePath == null ? null : ApiUtil.createMultipartRequestFile("file", imagePath)))
                .subscribe(new HttpRespObserver<UserAuthInfo>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, UserAuthInfo authInfo) {
                        // The auth is stored before onLoginSuccess, as in LoginPresenter. There is
                        // no onFailed here, so a refused login is left to HttpRespObserver's own
                        // handling.
                        mUserInfoDs.saveUserAuth(authInfo);
                        mView.onLoginSuccess(message);
                    }
                });
    }
}
