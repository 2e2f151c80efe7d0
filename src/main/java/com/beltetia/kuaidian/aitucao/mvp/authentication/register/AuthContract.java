/*
 * Contract for the registration page, built on the validation contract. Its name and the
 * View2/Presenter names are the same as in the resetpwd package, so imports must pick the right
 * package.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.register;

import com.beltetia.kuaidian.aitucao.data.form.RegisterForm;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationContract;

/**
 * Registering with phone, SMS code and password.
 */
public interface AuthContract {

    interface View2 extends ValidationContract.ValidationView {

        /**
         * Called only after the server accepts the registration, with its message.
         */
        void onRegisterSuccess(String message);
    }

    interface Presenter extends ValidationContract.ValidationPresenter {

        void register(RegisterForm form);
    }
}
