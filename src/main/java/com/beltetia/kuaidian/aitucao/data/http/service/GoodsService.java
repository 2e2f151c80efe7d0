package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.goods.Goods;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsIndexData;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.GoodsQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.GoodsRecommendForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * 商品服务相关接口
 *
 */

public interface GoodsService {

    /**
     * 获取商品主页数据
     */
    @o(a = "goods/indexData.do")
    d_2<BaseResult<GoodsIndexData>> selectGoodsIndexData(@a BaseForm baseForm);

    /**
     * 获取某一类别商品列表
     *
     * @param queryForm 查询条件
     */
    @o(a = "goods/list.do")
    d_2<BaseResult<List<Goods>>> listGoods(@a GoodsQueryForm queryForm);

    /**
     * 获取具体商品页面详情
     *
     * @param goodsId 商品id
     */
    @o(a = "goods/detail.do")
    d_2<BaseResult<GoodsInfo>> selectGoodsInfo(@t(a = "goodsId") long goodsId,
                                               @a BaseForm baseForm);

    /**
     * 推荐商品
     */
    @o(a = "goods/recommendGoods.do")
    d_2<BaseResult> recommendGoods(@a GoodsRecommendForm baseQueryForm);

    /**
     * 搜索商品列表
     */
    @o(a = "goods/search.do")
    d_2<BaseResult<List<Goods>>> searchGoods(@a BaseQueryForm baseQueryForm);
}
