package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureAppeal;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureRevoke;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureRevokePayInfo;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatformProps;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureRevokeForm;
import com.beltetia.kuaidian.aitucao.data.form.BizSearchForm;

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
 * 爆光相关接口
 *
 */

public interface BizExposureService {


    /**
     * 爆光列表
     */
    @POST("biz/exposure/list.do")
    Observable<BaseResult<List<BizExposure>>> listExposure(@Body BizExposureQueryForm bizExposureQueryForm);

    /**
     * 最近的爆光平台列表
     */
    @POST("biz/exposure/listRecentExposurePlatform.do")
    Observable<BaseResult<List<BizPlatform>>> listExposurePlatform(@Body BaseForm baseForm);

    /**
     * 爆光模板列表
     */
    @POST("biz/exposure/listExposureTemplate.do")
    Observable<BaseResult<List<BizPlatformProps>>> listExposureTemplate(@Query("platformId") long platformId,
                                                                 @Body BaseForm baseForm);

    /**
     * 搜索爆光档案
     */
    @POST("biz/exposure/search.do")
    Observable<BaseResult<List<BizExposure>>> searchExposure(@Body BizSearchForm bizSearchForm);


    /**
     * 申领爆光
     *
     * @param bodyMap 表单参数
     */
    @Multipart
    @POST("biz/exposure/insert.do")
    Observable<BaseResult> applyExposure(
            @PartMap Map<String,
                    RequestBody> bodyMap,
            @Part List<MultipartBody.Part> parts);

    /**
     * 获取申诉
     */
    @POST("biz/exposure/listAppeal.do")
    Observable<BaseResult<List<BizExposureAppeal>>> listExposureAppeal(@Query("shopId") long shopId,
                                                                @Body BaseQueryForm bizExposureQueryForm);

    /**
     * 申请 申诉 吐槽
     *
     * @param bodyMap 表单参数
     */
    @Multipart
    @POST("biz/exposure/appeal.do")
    Observable<BaseResult> applyExposureAppeal(@PartMap Map<String,
            RequestBody> bodyMap,
                                        @Part List<MultipartBody.Part> parts);

    /**
     * 获取爆光撤销纪录
     */
    @POST("biz/exposure/listRevoke.do")
    Observable<BaseResult<List<BizExposureRevoke>>> listExposureRevoke(@Query("shopId") long shopId,
                                                                @Body BaseQueryForm bizExposureQueryForm);

    /**
     * 撤销爆光
     */
    @POST("biz/exposure/revoke.do")
    Observable<BaseResult<BizExposureRevokePayInfo>> applyExposureRevoke(@Body BizExposureRevokeForm bizExposureRevokeForm);
}
