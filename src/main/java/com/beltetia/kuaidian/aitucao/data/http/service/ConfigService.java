package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.config.Area;
import com.beltetia.kuaidian.aitucao.data.entity.config.Constant;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.o;
import retrofit2.a.t;

/**
 * 全局配置接口
 *
 */

public interface ConfigService {

    /**
     * 获取退款原因
     */
    @o(a = "config/listRefundOrderReason.do")
    d_2<BaseResult<List<Constant>>> listOrderRefundReason();

    /**
     * 获取取消订单原因
     */
    @o(a = "config/listCancelOrderReason.do")
    d_2<BaseResult<List<Constant>>> listOrderCancelReason();

    /**
     * 获取下级地区列表
     *
     * @param level 地区级别
     */
    @o(a = "config/listArea.do")
    d_2<BaseResult<List<Area>>> listArea(@t(a = "code") String code,
                                         @t(a = "level") int level);
}
