/*
 * Pages through the user's orders of one state, confirms receipt and asks for a waiting order's
 * pay info. Paying is inherited from TransPayPresenter. rePay passes its call to pay, which hands
 * the PayInfo to the view. queryPayResult is inherited as well. status and pageNow are shared
 * across calls, so confirmReceive reloads the state that was last asked for.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.order;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Order;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.OrderQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.OrderService;
import com.beltetia.kuaidian.aitucao.data.http.service.TransactionService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.TransPayPresenter;

import java.util.List;

import javax.inject.Inject;

public class OrderPresenter extends TransPayPresenter<OrderContract.OrderView> implements OrderContract.OrderPresenter {

    /**
     * Orders asked for per page, sent in every list request.
     */
    static final int PAGE_SIZE = 10;

    private OrderService mOrderService;

    /**
     * The state and the last page shown.
     */
    private int status;
    /**
     * pageNow starts at 0, so a first load-more asks for page 1. It moves only when a page
     * arrives.
     */
    private int pageNow;

    @Inject
    public OrderPresenter(UserInfoDataSource userInfoDs, TransactionService transactionService, OrderService orderService) {
        super(userInfoDs, transactionService);
        mOrderService = orderService;
    }

    @Override
    public void loadOrders(int status, PageHandler.Mode mode) {
        // A refresh always asks for page 1. A load-more asks for the page after the last one
        // shown, so with pageNow 3 it asks for page 4.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        // Stored before the answer arrives, so confirmReceive refreshes this state even if this
        // load fails.
        this.status = status;
        OrderQueryForm form = auth(new OrderQueryForm());
        form.setOrderStatusType(status);
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mOrderService.listOrder(form))
                .subscribe(new HttpListRespObserver<List<Order>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<Order> orders) {
                        // Updated only on success, so a failed load-more leaves pageNow as it was
                        // and the next attempt asks for the same page again.
                        pageNow = page;
                        mView.showOrders(orders, mode);
                    }
                });
    }

    /**
     * The order's new state shows once the list is loaded again.
     */
    @Override
    public void confirmReceive(Long payOrderId) {
        request(mOrderService.receiveOrder(payOrderId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.showToast(message);
                        // Reloads from page 1 with the state of the last loadOrders call,
                        // replacing the list the view shows.
                        loadOrders(status, PageHandler.Mode.MODE_LIST_REFRESH);
                    }
                });
    }

    @Override
    public void rePay(Long payOrderId) {
        // The server returns the pay info for the existing order, and pay hands it to the view to
        // start the payment.
        pay(mTransactionService.rePay(payOrderId, auth(new BaseForm())));
    }
}
