package com.beltetia.kuaidian.aitucao.mvp.trans.cancel;

import com.beltetia.kuaidian.aitucao.data.form.OrderCancelForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * Cancelling an order with a reason: the page gets the reasons, then sends the choice.
 */
public interface ApplyOrderCancelContract {

    interface ApplyOrderCancelView extends BaseView {

        /**
         * Hands the cancel reasons (a JSON array of constants) to the page.
         */
        void confirmBefore(String text);

        /**
         * Shows the server's answer and closes the page.
         */
        void onApplyResult(String message);
    }

    interface ApplyOrderCancelPresenter extends BasePresenter {

        /**
         * Loads the cancel reasons.
         */
        void start();

        void applyOrderCancel(OrderCancelForm form);
    }
}
