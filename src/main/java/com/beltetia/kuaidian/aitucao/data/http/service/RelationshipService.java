/*
 * Declares the Retrofit endpoints under relationship/ for followed users, fans, the block list and
 * the relation with another user. List calls send a BaseQueryForm body. Single-user actions send a
 * BaseForm body and name the other user in a query parameter whose key differs by endpoint:
 * attentionUserId, blackUserId, funsUserId or otherUserId. Each action has its own undo endpoint
 * rather than a toggle, and actions return an untyped BaseResult.
 */
package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.Defriend;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAttention;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserFuns;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRelationship;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RelationshipService {
    @POST("relationship/listAttention.do")
    Observable<BaseResult<List<UserAttention>>> listUserAttention(@Body BaseQueryForm queryForm);

    @POST("relationship/listFuns.do")
    Observable<BaseResult<List<UserFuns>>> listUserFuns(@Body BaseQueryForm queryForm);

    @POST("relationship/blackList.do")
    Observable<BaseResult<List<Defriend>>> listDefriend(@Body BaseQueryForm queryForm);

    /**
     * attention.do and cancelAttention.do share the attentionUserId key, so the same id serves
     * both. For example, 42 yields ?attentionUserId=42 on each.
     */
    @POST("relationship/attention.do")
    Observable<BaseResult> attentionUser(@Query("attentionUserId") long attentionUserId, @Body BaseForm form);

    @POST("relationship/cancelAttention.do")
    Observable<BaseResult> cancelAttentionUser(@Query("attentionUserId") long attentionUserId, @Body BaseForm form);

    @POST("relationship/insertBlackList.do")
    Observable<BaseResult> defriend(@Query("blackUserId") long blackUserId, @Body BaseForm form);

    @POST("relationship/removeBlackList.do")
    Observable<BaseResult> cancelDefriend(@Query("blackUserId") long blackUserId, @Body BaseForm form);

    /**
     * donateFuns and deleteFuns both send funsUserId, so only the path tells the two requests
     * apart.
     */
    @POST("relationship/donateFuns.do")
    Observable<BaseResult> donateFuns(@Query("funsUserId") long funsUserId, @Body BaseForm form);

    @POST("relationship/selectRelationship.do")
    Observable<BaseResult<UserRelationship>> selectUserRelationship(@Query("otherUserId") long otherUserId, @Body BaseForm form);

    @POST("relationship/deleteFuns.do")
    Observable<BaseResult> deleteFuns(@Query("funsUserId") long funsUserId, @Body BaseForm form);
}
