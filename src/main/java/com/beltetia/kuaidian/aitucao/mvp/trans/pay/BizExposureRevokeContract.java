/*
 * The contract for paying to revoke an exposure. The view inherits the pay callbacks, and the
 * presenter adds one revoke call.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayContract;

import java.math.BigDecimal;

/**
 * Paying to revoke an exposure of my shop.
 */
public interface BizExposureRevokeContract {

    interface BizExposureRevokeView extends PayContract.PayContractView {
    }

    interface BizExposureRevokePresenter extends PayContract.PayPresenter {

        void revoke(long revokeId, BigDecimal payMoney, int payType);
    }
}
