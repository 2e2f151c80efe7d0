/*
 * Pays for revoking an exposure. It builds an authed form from the revoke id, the amount and the
 * pay type, and sends it to TransactionService. The inherited pay hands the answer's PayInfo to
 * the view, and queryPayResult is inherited too.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import com.beltetia.kuaidian.aitucao.data.form.BizExposureRevokePayForm;
import com.beltetia.kuaidian.aitucao.data.http.service.TransactionService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;

import java.math.BigDecimal;

import javax.inject.Inject;

public class BizExposureRevokePayPresenter extends TransPayPresenter<BizExposureRevokeContract.BizExposureRevokeView> implements BizExposureRevokeContract.BizExposureRevokePresenter {

    @Inject
    public BizExposureRevokePayPresenter(UserInfoDataSource userInfoDs, TransactionService transactionService) {
        super(userInfoDs, transactionService);
    }

    /**
     * The whole price is paid in money, the way chosen on the pay view.
     */
    @Override
    public void revoke(long revokeId, BigDecimal payMoney, int payType) {
        // The form comes back from auth typed as BizExposureRevokePayForm, so the revoke fields
        // can be set on it afterwards.
        BizExposureRevokePayForm form = auth(new BizExposureRevokePayForm());
        form.setRevokeId(revokeId);
        form.setMoney(payMoney);
        form.setPayType(payType);
        pay(mTransactionService.payBizExposureRevoke(form));
    }
}
