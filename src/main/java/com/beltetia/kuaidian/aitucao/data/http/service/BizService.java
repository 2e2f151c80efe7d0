package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizCategory;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizIndexData;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizSearchSuggest;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShopBoard;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BizSearchForm;
import com.beltetia.kuaidian.aitucao.data.form.BizShopSearchQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.BizSuggestionSearchQueryForm;

import io.reactivex.d_2;

import java.util.List;
import java.util.Map;

import okhttp3.v;
import okhttp3.z;

import retrofit2.a.a;
import retrofit2.a.l;
import retrofit2.a.o;
import retrofit2.a.q;
import retrofit2.a.r;
import retrofit2.a.t;

public interface BizService {

    /**
     * 查询商家类别
     */
    @o(a = "biz/listCate.do")
    d_2<BaseResult<List<BizCategory>>> listBizCategory(@a BaseForm baseForm);

    /**
     * 查询平台
     */
    @o(a = "biz/listPlatform.do")
    d_2<BaseResult<List<BizPlatform>>> listPlatform(@a BaseForm baseForm);

    /**
     * 获取商家排行榜
     */
    @o(a = "biz/listShopRank.do")
    d_2<BaseResult<List<BizShopBoard>>> listBizShopBoard(@t(a = "platformId") long platformId,
                                                         @a BaseForm baseForm);

    /**
     * 商家列表搜索
     */
    @o(a = "biz/searchShop.do")
    d_2<BaseResult<List<BizShop>>> searchBizShop(@a BizSearchForm bizSearchForm);

    /**
     * 搜索联想词
     */
    @o(a = "biz/searchSuggest.do")
    d_2<BaseResult<List<String>>> searchBizSuggest(@a BizSuggestionSearchQueryForm bizSuggestionSearchQueryForm);

    /**
     * 按店铺名搜索
     */
    @o(a = "biz/searchShopName.do")
    d_2<BaseResult<List<BizSearchSuggest>>> searchBizShopName(@a BizShopSearchQueryForm bizShopSearchQueryForm);

    /**
     * 申领商家
     */
    @l
    @o(a = "biz/applyShopClaim.do")
    d_2<BaseResult> claimShop(@r Map<String, z> bodyMap,
                              @q v.b fence,
                              @q v.b side);

    /**
     * 查询商家信息
     */
    @o(a = "biz/selectShop.do")
    d_2<BaseResult<BizShop>> selectShopInfo(@t(a = "shopId") long shopId,
                                            @a BaseForm baseForm);

    /**
     * 获取商家页面头部信息
     */
    @o(a = "biz/selectBizIndexData.do")
    d_2<BaseResult<BizIndexData>> selectIndexData(@a BaseForm baseForm);
}
