package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import com.beltetia.kuaidian.aitucao.data.form.PlatformLoginForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * A new account of another platform: nickname, sex and avatar, then the login.
 */
public interface PlatformLoginContract {

    interface PlatformLoginView extends BaseView {

        /** Ends the screen: shows the message and goes to the user centre. */
        void onLoginSuccess(String msg);

        /** result: the nickname is free; otherwise msg tells why not. */
        void setErrorMessage(boolean result, String msg);
    }

    interface PlatformLoginPresenter extends BasePresenter {

        void checkNickname(String nickName);

        /** imagePath: the cropped avatar, or null to keep the platform's. */
        void submitLogin(PlatformLoginForm form, String imagePath);
    }
}
