package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPoint;
import com.beltetia.kuaidian.aitucao.data.form.GoodsPurchaseForm;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayContract;

/**
 * Paying an order for goods: the default address, the user's points, and the order sent with the
 * points and money split on the pay view.
 */
public interface GoodsPayContract {

    interface GoodsPayView extends PayContract.PayContractView {

        void showUserPoint(UserPoint point);

        void onAddressSelected(Address address);
    }

    interface GoodsPayPresenter extends PayContract.PayPresenter {

        /**
         * The default address, if the user has one.
         */
        void loadPayInfo();

        void loadUserPoint();

        void submitOrder(GoodsPurchaseForm form);
    }
}
