/*
 * The contract for saving one address, either new or changed. The presenter takes the whole form
 * in one call, and the view shows the server's message through showError or showSuccess.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import com.beltetia.kuaidian.aitucao.data.form.AddressForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * Adding or editing one address.
 */
public interface AddressEditContract {

    interface AddressEditView extends BaseView {

        void showError(String message);

        void showSuccess(String message);
    }

    interface AddressEditPresenter extends BasePresenter {

        void addAddress(AddressForm form);

        void updateAddress(AddressForm form);
    }
}
