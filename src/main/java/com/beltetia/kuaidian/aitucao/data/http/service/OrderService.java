package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsOwner;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Order;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.OrderCancelForm;
import com.beltetia.kuaidian.aitucao.data.form.OrderQueryForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * 订单交易相关接口
 *
 */

public interface OrderService {

    /**
     * 查询订单
     */
    @o(a = "order/list.do")
    d_2<BaseResult<List<Order>>> listOrder(@a OrderQueryForm orderQueryForm);

    /**
     * 获取商品拥有者列表
     *
     * @param goodsId 商品id
     */
    @o(a = "order/listGoodsOwner.do")
    d_2<BaseResult<List<GoodsOwner>>> listOrderGoodsOwner(@t(a = "goodsId") long goodsId,
                                                          @a BaseForm baseForm);

    /**
     * 取消订单
     */
    @o(a = "order/cancel.do")
    d_2<BaseResult> cancelOrder(@a OrderCancelForm orderCancelForm);

    /**
     * 确认收货
     *
     * @param orderId 订单id
     */
    @o(a = "order/receiveOrder.do")
    d_2<BaseResult> receiveOrder(@t(a = "orderId") long orderId,
                                 @a BaseForm baseForm);
}
