package com.beltetia.kuaidian.aitucao.mvp.common.pay;

import com.beltetia.kuaidian.aitucao.data.entity.transaction.PayInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;
import com.beltetia.kuaidian.aitucao.mvp.common.base.IPresenter;

/**
 * What every pay screen shares: the server's pay info starts the payment, the result is asked for
 * by order number.
 */
public interface PayContract {

    interface PayContractView extends BaseView {

        void handlePayInfo(PayInfo info);

        void navigateToPayResult(boolean success, String message);
    }

    interface PayPresenter extends IPresenter {

        void queryPayResult(String orderNumber);
    }
}
