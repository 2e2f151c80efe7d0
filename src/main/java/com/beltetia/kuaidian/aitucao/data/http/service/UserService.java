package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPoint;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPointRecord;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.PostShareCodeForm;

import io.reactivex.d_2;

import java.util.List;
import java.util.Map;

import okhttp3.v;
import okhttp3.z;

import retrofit2.a.a;
import retrofit2.a.c;
import retrofit2.a.e;
import retrofit2.a.l;
import retrofit2.a.o;
import retrofit2.a.q;
import retrofit2.a.r;
import retrofit2.a.t;

/**
 * 用户
 */
public interface UserService {

    @o(a = "user/info.do")
    d_2<BaseResult<UserInfo>> selectUserInfo(@a BaseForm form);

    /**
     * Unlike every other call here, this takes no form object. Only nickName is sent, under the
     * key "nickName".
     */
    @o(a = "user/checkNickName.do")
    @e
    d_2<BaseResult> checkNickName(@c(a = "nickName") String nickName);

    /**
     * openZone is a plain int, and its accepted values are set by the server.
     */
    @o(a = "user/updateZoneOpenStatus.do")
    d_2<BaseResult> updateUserZoneOpenStatus(@t(a = "openZone") int openZone, @a BaseForm form);

    @o(a = "user/listPointRecord.do")
    d_2<BaseResult<List<UserPointRecord>>> listPointRecord(@a BaseQueryForm queryForm);

    @o(a = "user/postShareCode.do")
    d_2<BaseResult<RewardResult>> postShareCode(@a PostShareCodeForm form);

    @o(a = "user/selectPoint.do")
    d_2<BaseResult<UserPoint>> selectUserPoint(@a BaseForm form);

    /**
     * Sent as a map plus a list of parts with no BaseForm, like addPost.
     */
    @l
    @o(a = "user/feedback.do")
    d_2<BaseResult<RewardResult>> feedback(@r Map<String, z> map, @q List<v.b> parts);

    /**
     * Takes a single v.b rather than a List as feedback does, and returns UserInfo rather than
     * RewardResult.
     */
    @l
    @o(a = "user/updateInfo.do")
    d_2<BaseResult<UserInfo>> updateUserInfo(@r Map<String, z> map, @q v.b photos);
}
