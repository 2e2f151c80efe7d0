package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.PayInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureRevokePayForm;
import com.beltetia.kuaidian.aitucao.data.form.GoodsPurchaseForm;
import com.beltetia.kuaidian.aitucao.data.form.PropsPurchaseForm;
import com.beltetia.kuaidian.aitucao.data.form.TransCheckPayStatusForm;

import io.reactivex.d_2;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * 交易
 */
public interface TransactionService {
    //调起交易支付
    @o(a = "trans/payExposureRevoke.do")
    d_2<BaseResult<PayInfo>> payBizExposureRevoke(@a BizExposureRevokePayForm form);

    //主动查询交易支付状态
    @o(a = "trans/checkPayStatus.do")
    d_2<BaseResult> checkPayStatus(@a TransCheckPayStatusForm form);

    /**
     * Goods and props each have a condition check that returns a bare BaseResult, separate from a
     * purchase that returns PayInfo. Calling the check first is left to the caller.
     */
    @o(a = "trans/checkPurchaseConditions.do")
    d_2<BaseResult> checkPurchaseGoodsConditions(@t(a = "goodsId") long goodsId, @a BaseForm form);

    @o(a = "trans/purchaseGoods.do")
    d_2<BaseResult<PayInfo>> purchaseGoods(@a GoodsPurchaseForm form);

    @o(a = "trans/checkPropsPurchaseConditions.do")
    d_2<BaseResult> checkPurchasePropsConditions(@t(a = "propsId") long propsId, @a BaseForm form);

    @o(a = "trans/purchaseProps.do")
    d_2<BaseResult<PayInfo>> purchaseProps(@a PropsPurchaseForm form);

    /**
     * Takes a payOrderId rather than a goods or props id, and returns PayInfo like the purchase
     * calls.
     */
    @o(a = "trans/rePay.do")
    d_2<BaseResult<PayInfo>> rePay(@t(a = "payOrderId") long payOrderId, @a BaseForm form);
}
