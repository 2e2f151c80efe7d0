package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationContract;

/**
 * The first step of changing the bound phone: the SMS code of the bound phone is checked.
 */
public interface TelChangeContract {

    interface TelChangeView extends ValidationContract.ValidationView {

        /** The code is right: hands the bound phone and its code to the bind step. */
        void onChangeChecked();
    }

    interface TelChangePresenter extends ValidationContract.ValidationPresenter {

        void submitChange(String telephone, String code);
    }
}
