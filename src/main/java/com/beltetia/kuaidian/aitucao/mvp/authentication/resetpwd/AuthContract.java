/*
 * Contract for the forgotten-password page, built on the validation contract. It shares its name
 * and the View2/Presenter names with the register package, so imports must pick the right package.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.resetpwd;

import com.beltetia.kuaidian.aitucao.data.form.ResetPasswordForm;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationContract;

/**
 * Resetting a forgotten password with an SMS code.
 */
public interface AuthContract {

    interface View2 extends ValidationContract.ValidationView {

        /**
         * Called once the server accepts the new password, with its message.
         */
        void onResetSuccess(String message);
    }

    interface Presenter extends ValidationContract.ValidationPresenter {

        void resetPassword(ResetPasswordForm form);
    }
}
