package com.beltetia.kuaidian.aitucao.mvp.authentication.password;

import com.beltetia.kuaidian.aitucao.data.form.EditPasswordForm;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationContract;

/**
 * Changing the password of the logged-in user with an SMS code to the bound phone.
 */
public interface UserEditPwdContract {

    interface UserEditPwdView extends ValidationContract.ValidationView {

        void onResetSuccess(String msg);
    }

    interface UserEditPwdPresenter extends ValidationContract.ValidationPresenter {

        void resetPassword(EditPasswordForm form);
    }
}
