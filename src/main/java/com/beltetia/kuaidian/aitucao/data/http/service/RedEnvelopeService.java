/*
 * Declares two Retrofit endpoints under redEnvelope/. One lists entries with a BaseQueryForm body.
 * The other opens one entry named by the redEnvelopeId query parameter, with a BaseForm body.
 */
package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRedEnvelope;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 红包
 */
public interface RedEnvelopeService {
    @POST("redEnvelope/list.do")
    Observable<BaseResult<List<UserRedEnvelope>>> listRedEnvelope(@Body BaseQueryForm queryForm);

    /**
     * The result is an untyped BaseResult, so no typed payload comes back from opening.
     */
    @POST("redEnvelope/open.do")
    Observable<BaseResult> openRedEnvelope(@Query("redEnvelopeId") long redEnvelopeId, @Body BaseForm form);
}
