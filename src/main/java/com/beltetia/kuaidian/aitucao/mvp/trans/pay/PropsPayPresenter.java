/*
 * Loads the user's points for the props pay view and submits a props purchase. loadPayInfo passes
 * the UserPoint from UserService to onUserPointLoaded. purchaseProps sends the authed form to
 * TransactionService, and the inherited pay hands the answer's PayInfo to the view to start the
 * payment.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserPoint;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.PropsPurchaseForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.TransactionService;
import com.beltetia.kuaidian.aitucao.data.http.service.UserService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;

import javax.inject.Inject;

public class PropsPayPresenter extends TransPayPresenter<PropsPayContract.View> implements PropsPayContract.Presenter {

    private UserService mUserService;

    @Inject
    public PropsPayPresenter(UserInfoDataSource userInfoDs, TransactionService transactionService, UserService userService) {
        super(userInfoDs, transactionService);
        mUserService = userService;
    }

    @Override
    public void loadPayInfo() {
        // Only a successful answer reaches the view. Failures are left to HttpRespObserver's
        // default handling.
        request(mUserService.selectUserPoint(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<UserPoint>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, UserPoint point) {
                        mView.onUserPointLoaded(point);
                    }
                });
    }

    @Override
    public void purchaseProps(PropsPurchaseForm form) {
        // The form carries the points and money split set on the pay view, and nothing is
        // recomputed here.
        pay(mTransactionService.purchaseProps(auth(form)));
    }
}
