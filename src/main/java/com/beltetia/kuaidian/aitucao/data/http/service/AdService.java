package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.ad.AdBanner;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call returns a BaseResult wrapped in an Observable. The type value is sent under the key "type",
 * next to the BaseForm.
 */
public interface AdService {

    /**
     * 获取广告条数据
     *
     * @param type 广告位类型
     */
    @POST("ad/listBanner.do")
    Observable<BaseResult<List<AdBanner>>> listAdBanner(@Query("type") int type, @Body BaseForm baseForm);
}
