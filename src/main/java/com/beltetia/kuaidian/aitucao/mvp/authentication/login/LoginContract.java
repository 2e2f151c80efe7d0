package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import com.beltetia.kuaidian.aitucao.data.form.LoginForm;
import com.beltetia.kuaidian.aitucao.data.form.PlatformLoginForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * Logging in with phone and password, or with an account of another platform.
 */
public interface LoginContract {

    interface LoginView extends BaseView {

        /** finish: the platform account is bound already and logs straight in. */
        void handlePlatformLogin(PlatformLoginForm form, boolean finish);

        /** Logged in: shows the message and goes to the user centre. */
        void onLoginSuccess(String message);
    }

    interface LoginPresenter extends BasePresenter {

        void login(LoginForm form);

        void checkPlatformAccount(PlatformLoginForm form);

        void platformLogin(PlatformLoginForm form);
    }
}
