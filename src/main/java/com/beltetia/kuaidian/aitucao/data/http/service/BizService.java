/*
 * Declares the shop endpoints as a Retrofit interface. These cover category and platform lists,
 * shop rankings, shop and suggestion searches, shop claims, shop detail and the shop page header
 * data. Each call is a POST whose result comes as a BaseResult inside an Observable. Calls about
 * one platform or shop send its platformId or shopId as a URL query parameter, with a BaseForm as
 * the request body.
 */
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * claimShop is the only multipart call here. Its text fields go in a map of RequestBody parts
 * keyed by field name, and two file parts are passed separately as fence and side, each
 * MultipartBody.Part carrying its own part name. searchBizSuggest returns plain strings, while
 * searchBizShopName returns BizSearchSuggest objects. selectIndexData sends only a BaseForm and
 * takes no shop id.
 */
public interface BizService {

    /**
     * 查询商家类别
     */
    @POST("biz/listCate.do")
    Observable<BaseResult<List<BizCategory>>> listBizCategory(@Body BaseForm baseForm);

    /**
     * 查询平台
     */
    @POST("biz/listPlatform.do")
    Observable<BaseResult<List<BizPlatform>>> listPlatform(@Body BaseForm baseForm);

    /**
     * 获取商家排行榜
     */
    @POST("biz/listShopRank.do")
    Observable<BaseResult<List<BizShopBoard>>> listBizShopBoard(@Query("platformId") long platformId,
                                                         @Body BaseForm baseForm);

    /**
     * 商家列表搜索
     */
    @POST("biz/searchShop.do")
    Observable<BaseResult<List<BizShop>>> searchBizShop(@Body BizSearchForm bizSearchForm);

    /**
     * 搜索联想词
     */
    @POST("biz/searchSuggest.do")
    Observable<BaseResult<List<String>>> searchBizSuggest(@Body BizSuggestionSearchQueryForm bizSuggestionSearchQueryForm);

    /**
     * 按店铺名搜索
     */
    @POST("biz/searchShopName.do")
    Observable<BaseResult<List<BizSearchSuggest>>> searchBizShopName(@Body BizShopSearchQueryForm bizShopSearchQueryForm);

    /**
     * 申领商家
     */
    @Multipart
    @POST("biz/applyShopClaim.do")
    Observable<BaseResult> claimShop(@PartMap Map<String, RequestBody> bodyMap,
                              @Part MultipartBody.Part fence,
                              @Part MultipartBody.Part side);

    /**
     * 查询商家信息
     */
    @POST("biz/selectShop.do")
    Observable<BaseResult<BizShop>> selectShopInfo(@Query("shopId") long shopId,
                                            @Body BaseForm baseForm);

    /**
     * 获取商家页面头部信息
     */
    @POST("biz/selectBizIndexData.do")
    Observable<BaseResult<BizIndexData>> selectIndexData(@Body BaseForm baseForm);
}
