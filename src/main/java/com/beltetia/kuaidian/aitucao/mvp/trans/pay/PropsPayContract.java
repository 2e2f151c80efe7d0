package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserPoint;
import com.beltetia.kuaidian.aitucao.data.form.PropsPurchaseForm;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayContract;

/**
 * Paying for props: the user's points, and the purchase sent with the points and money split on
 * the pay view.
 */
public interface PropsPayContract {

    interface View extends PayContract.PayContractView {

        void onUserPointLoaded(UserPoint point);
    }

    interface Presenter extends PayContract.PayPresenter {

        /**
         * The user's points.
         */
        void loadPayInfo();

        void purchaseProps(PropsPurchaseForm form);
    }
}
