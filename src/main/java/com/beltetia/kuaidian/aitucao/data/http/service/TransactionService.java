/*
 * Declares the Retrofit endpoints under trans/ for starting payments and checking purchase
 * conditions and payment status. Starting a payment returns PayInfo, whether for an exposure
 * revoke, goods, props, or a repay of an existing order. Condition and status checks return an
 * untyped BaseResult with no typed payload.
 */
package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.PayInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureRevokePayForm;
import com.beltetia.kuaidian.aitucao.data.form.GoodsPurchaseForm;
import com.beltetia.kuaidian.aitucao.data.form.PropsPurchaseForm;
import com.beltetia.kuaidian.aitucao.data.form.TransCheckPayStatusForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 交易
 */
public interface TransactionService {
    //调起交易支付
    @POST("trans/payExposureRevoke.do")
    Observable<BaseResult<PayInfo>> payBizExposureRevoke(@Body BizExposureRevokePayForm form);

    //主动查询交易支付状态
    @POST("trans/checkPayStatus.do")
    Observable<BaseResult> checkPayStatus(@Body TransCheckPayStatusForm form);

    /**
     * Goods and props each pair a condition check, which takes the item id as a query parameter,
     * with a purchase call that takes a form body. The check is a separate request, and nothing
     * here makes it run first.
     */
    @POST("trans/checkPurchaseConditions.do")
    Observable<BaseResult> checkPurchaseGoodsConditions(@Query("goodsId") long goodsId, @Body BaseForm form);

    @POST("trans/purchaseGoods.do")
    Observable<BaseResult<PayInfo>> purchaseGoods(@Body GoodsPurchaseForm form);

    @POST("trans/checkPropsPurchaseConditions.do")
    Observable<BaseResult> checkPurchasePropsConditions(@Query("propsId") long propsId, @Body BaseForm form);

    @POST("trans/purchaseProps.do")
    Observable<BaseResult<PayInfo>> purchaseProps(@Body PropsPurchaseForm form);

    /**
     * Pays again for an existing order named by payOrderId instead of sending a fresh purchase
     * form.
     */
    @POST("trans/rePay.do")
    Observable<BaseResult<PayInfo>> rePay(@Query("payOrderId") long payOrderId, @Body BaseForm form);
}
