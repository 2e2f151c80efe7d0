/*
 * Declares the Retrofit endpoints under post/label/ for reading and updating two label lists, the
 * board and the filter. Each list has a read call that takes a BaseForm and an update call that
 * takes an IdListForm, sent as the request body. Updates return an untyped BaseResult, so fresh
 * list contents come only from the matching list call.
 */
package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelFilter;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelUser;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.IdListForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostLabelService {
    @POST("post/label/listAllLabel.do")
    Observable<BaseResult<List<PostLabelUser>>> listAllLabel(@Body BaseForm form);

    @POST("post/label/listPostLabelBoard.do")
    Observable<BaseResult<List<PostLabelUser>>> listPostLabelBoard(@Body BaseForm form);

    @POST("post/label/updateLabelBoard.do")
    Observable<BaseResult> updatePostLabelBoard(@Body IdListForm form);

    @POST("post/label/listLabelFilter.do")
    Observable<BaseResult<List<PostLabelFilter>>> listLabelFilter(@Body BaseForm form);

    @POST("post/label/updateLabelFilter.do")
    Observable<BaseResult> updatePostLabelFilterList(@Body IdListForm form);
}
