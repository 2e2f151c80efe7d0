package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsOwner;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Order;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.OrderCancelForm;
import com.beltetia.kuaidian.aitucao.data.form.OrderQueryForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 订单交易相关接口
 *
 */

public interface OrderService {

    /**
     * 查询订单
     */
    @POST("order/list.do")
    Observable<BaseResult<List<Order>>> listOrder(@Body OrderQueryForm orderQueryForm);

    /**
     * 获取商品拥有者列表
     *
     * @param goodsId 商品id
     */
    @POST("order/listGoodsOwner.do")
    Observable<BaseResult<List<GoodsOwner>>> listOrderGoodsOwner(@Query("goodsId") long goodsId,
                                                          @Body BaseForm baseForm);

    /**
     * 取消订单
     */
    @POST("order/cancel.do")
    Observable<BaseResult> cancelOrder(@Body OrderCancelForm orderCancelForm);

    /**
     * 确认收货
     *
     * @param orderId 订单id
     */
    @POST("order/receiveOrder.do")
    Observable<BaseResult> receiveOrder(@Query("orderId") long orderId,
                                 @Body BaseForm baseForm);
}
