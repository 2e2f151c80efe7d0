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

/**
 * 爆光相关接口
 *
 */

public interface BizExposureService {


    /**
     * 爆光列表
     */
    @o(a = "biz/exposure/list.do")
    d_2<BaseResult<List<BizExposure>>> listExposure(@a BizExposureQueryForm bizExposureQueryForm);

    /**
     * 最近的爆光平台列表
     */
    @o(a = "biz/exposure/listRecentExposurePlatform.do")
    d_2<BaseResult<List<BizPlatform>>> listExposurePlatform(@a BaseForm baseForm);

    /**
     * 爆光模板列表
     */
    @o(a = "biz/exposure/listExposureTemplate.do")
    d_2<BaseResult<List<BizPlatformProps>>> listExposureTemplate(@t(a = "platformId") long platformId,
                                                                 @a BaseForm baseForm);

    /**
     * 搜索爆光档案
     */
    @o(a = "biz/exposure/search.do")
    d_2<BaseResult<List<BizExposure>>> searchExposure(@a BizSearchForm bizSearchForm);


    /**
     * 申领爆光
     *
     * @param bodyMap 表单参数
     */
    @l
    @o(a = "biz/exposure/insert.do")
    d_2<BaseResult> applyExposure(
            @r Map<String,
                    z> bodyMap,
            @q List<v.b> parts);

    /**
     * 获取申诉
     */
    @o(a = "biz/exposure/listAppeal.do")
    d_2<BaseResult<List<BizExposureAppeal>>> listExposureAppeal(@t(a = "shopId") long shopId,
                                                                @a BaseQueryForm bizExposureQueryForm);

    /**
     * 申请 申诉 吐槽
     *
     * @param bodyMap 表单参数
     */
    @l
    @o(a = "biz/exposure/appeal.do")
    d_2<BaseResult> applyExposureAppeal(@r Map<String,
            z> bodyMap,
                                        @q List<v.b> parts);

    /**
     * 获取爆光撤销纪录
     */
    @o(a = "biz/exposure/listRevoke.do")
    d_2<BaseResult<List<BizExposureRevoke>>> listExposureRevoke(@t(a = "shopId") long shopId,
                                                                @a BaseQueryForm bizExposureQueryForm);

    /**
     * 撤销爆光
     */
    @o(a = "biz/exposure/revoke.do")
    d_2<BaseResult<BizExposureRevokePayInfo>> applyExposureRevoke(@a BizExposureRevokeForm bizExposureRevokeForm);
}
