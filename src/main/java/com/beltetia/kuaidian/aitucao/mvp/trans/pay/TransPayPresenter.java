package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.PayInfo;
import com.beltetia.kuaidian.aitucao.data.form.TransCheckPayStatusForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.TransactionService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayContract;

import io.reactivex.Observable;

/**
 * What the goods and props pay presenters share: an order whose pay info goes to
 * the view (which starts the payment), and the payment's outcome asked of the server by order number.
 */
public abstract class TransPayPresenter<V extends PayContract.PayContractView> extends BasePresenterImpl<V> implements PayContract.PayPresenter {

    protected TransactionService mTransactionService;

    protected TransPayPresenter(UserInfoDataSource userInfoDs, TransactionService transactionService) {
        super(userInfoDs);
        mTransactionService = transactionService;
    }

    /**
     * Sends the order; the server takes the points at once and answers what is left to pay.
     */
    protected void pay(Observable<BaseResult<PayInfo>> order) {
        request(order).subscribe(new HttpRespObserver<PayInfo>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
            @Override
            public void onSuccess(int code, String message, PayInfo info) {
                mView.handlePayInfo(info);
            }
        });
    }

    @Override
    public void queryPayResult(String orderNumber) {
        TransCheckPayStatusForm form = auth(new TransCheckPayStatusForm());
        form.setPayOrderNumber(orderNumber);
        request(mTransactionService.checkPayStatus(form))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.navigateToPayResult(true, "支付成功");
                    }

                    @Override
                    public void onFailed(int code, int errCode, String message) {
                        mView.navigateToPayResult(false, message);
                    }
                });
    }
}
