package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.OrderRefund;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.OrderRefundForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 售后接口
 */

public interface AfterSaleService {

    /**
     * 获取退款条目列表
     */
    @POST("afterSale/listRefund.do")
    Observable<BaseResult<List<OrderRefund>>> listOrderRefund(@Body BaseQueryForm queryForm);

    /**
     * 申请退款
     */
    @POST("afterSale/applyRefund.do")
    Observable<BaseResult> applyOrderRefund(@Body OrderRefundForm form);
}
