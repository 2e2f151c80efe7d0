/*
 * Loads the user's addresses and sets or deletes one by id through AddressService. Each call
 * builds its own authed BaseForm and subscribes through request with the presenter's disposable
 * and view. The list goes to the view whole. A default change or a delete returns only the message
 * and the id, so the view updates its own list. Failures are left to HttpRespObserver's default
 * handling, since none of the observers here overrides onFailed.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AddressService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class AddressManagePresenter extends BasePresenterImpl<AddressManageContract.AddressManageView>
        implements AddressManageContract.AddressManagePresenter {

    private AddressService mAddressService;

    @Inject
    public AddressManagePresenter(UserInfoDataSource userInfoDs, AddressService addressService) {
        super(userInfoDs);
        mAddressService = addressService;
    }

    /**
     * All addresses come in one answer.
     */
    @Override
    public void loadAddresses() {
        // The form has no paging fields, and the mode is always MODE_LIST_REFRESH, so every load
        // replaces the list shown.
        request(mAddressService.listAddress(auth(new BaseForm())))
                .subscribe(new HttpListRespObserver<List<Address>>(HttpRespConfig.defaultListConfig(mDisposable, mView, PageHandler.Mode.MODE_LIST_REFRESH)) {
                    @Override
                    public void onSuccess(int code, String message, List<Address> addresses) {
                        mView.showAddresses(addresses);
                    }
                });
    }

    @Override
    public void setDefaultAddress(Long addressId) {
        // addressId is captured by the anonymous observer, so the view gets back the same id it
        // asked for, together with the server's message.
        request(mAddressService.setDefault(addressId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onSetDefaultSuccess(message, addressId);
                    }
                });
    }

    @Override
    public void deleteAddress(Long addressId) {
        // The view is told the id only after the server answers with success. Until then the entry
        // stays in its list.
        request(mAddressService.deleteAddress(addressId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onDeleteSuccess(message, addressId);
                    }
                });
    }
}
