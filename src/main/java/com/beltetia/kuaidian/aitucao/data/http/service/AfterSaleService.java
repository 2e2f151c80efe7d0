package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.OrderRefund;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.OrderRefundForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;

/**
 * 售后接口
 */

public interface AfterSaleService {

    /**
     * 获取退款条目列表
     */
    @o(a = "afterSale/listRefund.do")
    d_2<BaseResult<List<OrderRefund>>> listOrderRefund(@a BaseQueryForm queryForm);

    /**
     * 申请退款
     */
    @o(a = "afterSale/applyRefund.do")
    d_2<BaseResult> applyOrderRefund(@a OrderRefundForm form);
}
