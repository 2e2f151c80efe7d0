/*
 * Changes the logged-in user's password. ValidationPresenterImpl supplies mAuthService and the
 * code-sending behaviour of the validation contract, and this class adds only the edit call. The
 * form goes through the inherited auth(...) before it is sent, the loading indicator shows while
 * the call runs, and on success the view gets the server's message. Failures are left to
 * HttpRespObserver's default handling.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.password;

import com.beltetia.kuaidian.aitucao.data.form.EditPasswordForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AuthenticationService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationPresenterImpl;

import javax.inject.Inject;

public class UserEditPwdPresenter extends ValidationPresenterImpl<UserEditPwdContract.UserEditPwdView>
        implements UserEditPwdContract.UserEditPwdPresenter {

    @Inject
    public UserEditPwdPresenter(UserInfoDataSource userInfoDs, AuthenticationService authService) {
        super(userInfoDs, authService);
    }

    @Override
    public void resetPassword(EditPasswordForm form) {
        request(mAuthService.editPassword(auth(form)))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    // The answer's data is not used; only the message reaches the view.
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onResetSuccess(message);
                    }
                });
    }
}
