/*
 * Saves one address through AddressService, with the form passed through auth first. Adding and
 * updating differ only in the service call; both go through save, which reports the server's
 * message to the view on success or failure. The presenter keeps no state between calls.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.form.AddressForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AddressService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AddressEditPresenter extends BasePresenterImpl<AddressEditContract.AddressEditView>
        implements AddressEditContract.AddressEditPresenter {

    private AddressService mAddressService;

    @Inject
    public AddressEditPresenter(UserInfoDataSource userInfoDs, AddressService addressService) {
        super(userInfoDs);
        mAddressService = addressService;
    }

    @Override
    public void addAddress(AddressForm form) {
        // auth hands back the form it is given, so the same object is sent; insertAddress is used
        // here and updateAddress below.
        save(mAddressService.insertAddress(auth(form)));
    }

    @Override
    public void updateAddress(AddressForm form) {
        save(mAddressService.updateAddress(auth(form)));
    }

    /**
     * Subscribes to the given call through request and forwards only the message to the view; the
     * data of a successful answer is ignored. Because onFailed is overridden, a failure reaches
     * showError instead of HttpRespObserver's own handling.
     */
    private void save(Observable<BaseResult> call) {
        request(call).subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
            @Override
            public void onSuccess(int code, String message, Object data) {
                mView.showSuccess(message);
            }

            @Override
            public void onFailed(int code, int errCode, String message) {
                mView.showError(message);
            }
        });
    }
}
