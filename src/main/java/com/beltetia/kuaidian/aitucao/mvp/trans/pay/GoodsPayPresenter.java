/*
 * Prepares and submits a goods order. loadPayInfo fetches the default address, and loadUserPoint
 * fetches the user's points. Each passes its result straight to its own view callback. submitOrder
 * sends the authed form to TransactionService and leaves the answer to the inherited pay, which
 * gives the PayInfo to the view. The two loads are independent, and neither keeps state here.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPoint;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.GoodsPurchaseForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AddressService;
import com.beltetia.kuaidian.aitucao.data.http.service.TransactionService;
import com.beltetia.kuaidian.aitucao.data.http.service.UserService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;

import javax.inject.Inject;

public class GoodsPayPresenter extends TransPayPresenter<GoodsPayContract.GoodsPayView> implements GoodsPayContract.GoodsPayPresenter {

    private AddressService mAddressService;
    private UserService mUserService;

    @Inject
    public GoodsPayPresenter(UserInfoDataSource userInfoDs, TransactionService transactionService,
                             AddressService addressService, UserService userService) {
        super(userInfoDs, transactionService);
        mAddressService = addressService;
        mUserService = userService;
    }

    @Override
    public void loadPayInfo() {
        // Only the success case reaches onAddressSelected. Failures are left to HttpRespObserver's
        // default handling, since onFailed is not overridden.
        request(mAddressService.selectDefaultAddress(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<Address>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Address address) {
                        mView.onAddressSelected(address);
                    }
                });
    }

    @Override
    public void loadUserPoint() {
        // The points come from UserService, and the view shows them as they arrive.
        request(mUserService.selectUserPoint(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<UserPoint>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, UserPoint point) {
                        mView.showUserPoint(point);
                    }
                });
    }

    @Override
    public void submitOrder(GoodsPurchaseForm form) {
        // The whole purchase form, with its points and money split, is sent as filled by the view.
        pay(mTransactionService.purchaseGoods(auth(form)));
    }
}
