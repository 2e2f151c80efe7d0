package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.goods.Goods;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsIndexData;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.GoodsQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.GoodsRecommendForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商品服务相关接口
 *
 */

public interface GoodsService {

    /**
     * 获取商品主页数据
     */
    @POST("goods/indexData.do")
    Observable<BaseResult<GoodsIndexData>> selectGoodsIndexData(@Body BaseForm baseForm);

    /**
     * 获取某一类别商品列表
     *
     * @param queryForm 查询条件
     */
    @POST("goods/list.do")
    Observable<BaseResult<List<Goods>>> listGoods(@Body GoodsQueryForm queryForm);

    /**
     * 获取具体商品页面详情
     *
     * @param goodsId 商品id
     */
    @POST("goods/detail.do")
    Observable<BaseResult<GoodsInfo>> selectGoodsInfo(@Query("goodsId") long goodsId,
                                               @Body BaseForm baseForm);

    /**
     * 推荐商品
     */
    @POST("goods/recommendGoods.do")
    Observable<BaseResult> recommendGoods(@Body GoodsRecommendForm baseQueryForm);

    /**
     * 搜索商品列表
     */
    @POST("goods/search.do")
    Observable<BaseResult<List<Goods>>> searchGoods(@Body BaseQueryForm baseQueryForm);
}
