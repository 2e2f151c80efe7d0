/*
 * Answers the more screen's questions about the stored user, and logs out. isBindTel reads the
 * cached UserInfo, and isLoggedIn hands off to the base class's isLogin. logout sends an
 * authenticated request and, on success, tells the view it is unauthorized, with a logged-out
 * message.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.more;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AuthenticationService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

/**
 * Logging out: the server forgets the token, then the app forgets the user and opens the login.
 */
public class UserMorePresenter extends BasePresenterImpl<UserMoreContract.View> implements UserMoreContract.Presenter {

    private AuthenticationService mAuthService;

    @Inject
    public UserMorePresenter(UserInfoDataSource userInfoDs, AuthenticationService authService) {
        super(userInfoDs);
        mAuthService = authService;
    }

    @Override
    public boolean isBindTel() {
        UserInfo userInfo = mUserInfoDs.selectUserInfo();
        // With no cached user the phone counts as not bound, so a logged-out state returns false
        // instead of throwing.
        return userInfo != null && userInfo.hasBindTelephone();
    }

    @Override
    public boolean isLoggedIn() {
        return isLogin();
    }

    @Override
    public void logout() {
        // A loading indicator shows while the server call runs.
        request(mAuthService.logout(auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onUnauthorized(true, "已退出登录");
                    }
                });
    }
}
