package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.config.Area;
import com.beltetia.kuaidian.aitucao.data.entity.config.Constant;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 全局配置接口
 *
 */

public interface ConfigService {

    /**
     * 获取退款原因
     */
    @POST("config/listRefundOrderReason.do")
    Observable<BaseResult<List<Constant>>> listOrderRefundReason();

    /**
     * 获取取消订单原因
     */
    @POST("config/listCancelOrderReason.do")
    Observable<BaseResult<List<Constant>>> listOrderCancelReason();

    /**
     * 获取下级地区列表
     *
     * @param level 地区级别
     */
    @POST("config/listArea.do")
    Observable<BaseResult<List<Area>>> listArea(@Query("code") String code,
                                         @Query("level") int level);
}
