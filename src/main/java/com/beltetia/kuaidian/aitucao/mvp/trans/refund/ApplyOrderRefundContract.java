package com.beltetia.kuaidian.aitucao.mvp.trans.refund;

import com.beltetia.kuaidian.aitucao.data.form.OrderRefundForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * Applying for a refund with a reason: the page gets the reasons, then sends the choice.
 */
public interface ApplyOrderRefundContract {

    interface AddressEditView extends BaseView {

        /**
         * Hands the refund reasons (a JSON array of constants) to the page.
         */
        void showConfirmBefore(String orderInfo);

        /**
         * Shows the server's answer and closes the page.
         */
        void onApplyResult(String result);
    }

    interface AddressEditPresenter extends BasePresenter {

        /**
         * Loads the refund reasons.
         */
        void loadData();

        void submitRefund(OrderRefundForm form);
    }
}
