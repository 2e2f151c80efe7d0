/*
 * Declares the Retrofit endpoints for postHC items: listing, searching, detail, like, collect,
 * share and the collected list. A call that acts on one item puts its id in the hcPostId query
 * parameter and also sends a BaseForm body, so one request carries both. For example,
 * likePostHC(42, form) becomes POST postHC/like.do?hcPostId=42 with form serialized as the body.
 */
package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseSearchForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PostHCService {
    @POST("postHC/list.do")
    Observable<BaseResult<List<PostHC>>> listPostHC(@Body BaseForm form);

    @POST("postHC/like.do")
    Observable<BaseResult<Integer>> likePostHC(@Query("hcPostId") long hcPostId, @Body BaseForm form);

    /**
     * Returns a raw BaseResult, so no typed payload reaches the caller. Collecting and cancelling
     * are separate endpoints rather than one toggle, so the caller must pick the right one for the
     * current state.
     */
    @POST("postHC/collect.do")
    Observable<BaseResult> collectPostHC(@Query("hcPostId") long hcPostId, @Body BaseForm form);

    @POST("postHC/cancelCollect.do")
    Observable<BaseResult> cancelCollectPostHC(@Query("hcPostId") long hcPostId, @Body BaseForm form);

    @POST("postHC/listCollect.do")
    Observable<BaseResult<List<PostHC>>> listPostHCCollect(@Body BaseQueryForm queryForm);

    @POST("postHC/info.do")
    Observable<BaseResult<PostHCInfo>> selectPostHCInfo(@Query("hcPostId") long hcPostId, @Body BaseForm form);

    @POST("postHC/share.do")
    Observable<BaseResult> sharePostHC(@Query("hcPostId") long hcPostId, @Body BaseForm form);

    @POST("postHC/search.do")
    Observable<BaseResult<List<PostHC>>> searchPostHC(@Body BaseSearchForm searchForm);
}
