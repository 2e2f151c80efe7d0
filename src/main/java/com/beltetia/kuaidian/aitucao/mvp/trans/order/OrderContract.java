package com.beltetia.kuaidian.aitucao.mvp.trans.order;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Order;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayContract;

import java.util.List;

/**
 * My orders of one state: the pages of the list, confirming receipt and paying a waiting order again.
 */
public interface OrderContract {

    interface OrderView extends PayContract.PayContractView {

        void showOrders(List<Order> orders, PageHandler.Mode mode);

        void onCancelSuccess(long payOrderId, String message);
    }

    interface OrderPresenter extends PayContract.PayPresenter {

        /**
         * @param status OrderQueryForm's orderStatusType
         */
        void loadOrders(int status, PageHandler.Mode mode);

        void confirmReceive(Long payOrderId);

        /**
         * Asks the server for the pay info of an order waiting for its money; the view starts the payment.
         */
        void rePay(Long payOrderId);
    }
}
