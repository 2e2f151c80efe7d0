package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

import com.beltetia.kuaidian.aitucao.data.form.BindTelephoneForm;
import com.beltetia.kuaidian.aitucao.data.form.ChangeTelephoneForm;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationContract;

/**
 * Binding a phone (with a login password), or the new phone of a change.
 */
public interface TelBindContract {

    interface TelBindView extends ValidationContract.ValidationView {

        /** Ends the screen with the message. */
        void onSubmitSuccess(String message);

        void onCodeError(String message);
    }

    interface TelBindPresenter extends ValidationContract.ValidationPresenter {

        void submit(BindTelephoneForm form);

        void submit(ChangeTelephoneForm form);
    }
}
