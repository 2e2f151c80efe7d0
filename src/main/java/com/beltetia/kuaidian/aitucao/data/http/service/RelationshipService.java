package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.Defriend;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAttention;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserFuns;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRelationship;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * Follow, fan and blacklist calls. The key for the target user differs per call, so copy the key
 * string with the call, not from a neighbour.
 */
public interface RelationshipService {
    @o(a = "relationship/listAttention.do")
    d_2<BaseResult<List<UserAttention>>> listUserAttention(@a BaseQueryForm queryForm);

    @o(a = "relationship/listFuns.do")
    d_2<BaseResult<List<UserFuns>>> listUserFuns(@a BaseQueryForm queryForm);

    @o(a = "relationship/blackList.do")
    d_2<BaseResult<List<Defriend>>> listDefriend(@a BaseQueryForm queryForm);

    @o(a = "relationship/attention.do")
    d_2<BaseResult> attentionUser(@t(a = "attentionUserId") long attentionUserId, @a BaseForm form);

    @o(a = "relationship/cancelAttention.do")
    d_2<BaseResult> cancelAttentionUser(@t(a = "attentionUserId") long attentionUserId, @a BaseForm form);

    /**
     * These two map to the blacklist paths and send the id under "blackUserId".
     */
    @o(a = "relationship/insertBlackList.do")
    d_2<BaseResult> defriend(@t(a = "blackUserId") long blackUserId, @a BaseForm form);

    @o(a = "relationship/removeBlackList.do")
    d_2<BaseResult> cancelDefriend(@t(a = "blackUserId") long blackUserId, @a BaseForm form);

    /**
     * Donate and delete both use the "funsUserId" key but go to different paths.
     */
    @o(a = "relationship/donateFuns.do")
    d_2<BaseResult> donateFuns(@t(a = "funsUserId") long funsUserId, @a BaseForm form);

    /**
     * Among the single-user calls, only this one returns a typed payload. The others return a bare
     * BaseResult.
     */
    @o(a = "relationship/selectRelationship.do")
    d_2<BaseResult<UserRelationship>> selectUserRelationship(@t(a = "otherUserId") long otherUserId, @a BaseForm form);

    @o(a = "relationship/deleteFuns.do")
    d_2<BaseResult> deleteFuns(@t(a = "funsUserId") long funsUserId, @a BaseForm form);
}
