/*
 * The contract for the address list: load every address, make one the default, or delete one. Both
 * change callbacks carry the id back with the server's message.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * My addresses: the list, the default one and deleting one.
 */
public interface AddressManageContract {

    interface AddressManageView extends BaseView {

        void showAddresses(List<Address> addresses);

        /**
         * The id lets the view mark the entry that changed without loading the whole list again.
         */
        void onSetDefaultSuccess(String message, long id);

        void onDeleteSuccess(String message, long id);
    }

    interface AddressManagePresenter extends BasePresenter {

        void loadAddresses();

        void setDefaultAddress(Long addressId);

        void deleteAddress(Long addressId);
    }
}
