/*
 * The contract for the user's refund requests, shown one page at a time.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.order;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.OrderRefund;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * My refund requests, page by page.
 */
public interface RefundContract {

    interface RefundView extends BaseView {

        void showRefunds(List<OrderRefund> refunds, PageHandler.Mode mode);
    }

    interface RefundPresenter extends BasePresenter {

        /**
         * mode decides whether the page asked for replaces the list or is added to it.
         */
        void loadRefunds(PageHandler.Mode mode);
    }
}
