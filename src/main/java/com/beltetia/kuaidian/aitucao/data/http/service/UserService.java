/*
 * Declares the Retrofit endpoints under user/ for the profile, points, share codes and feedback.
 * Request bodies use three encodings. Most calls send a form object through the converter, and
 * checkNickName sends a single form-urlencoded field. feedback and updateUserInfo send multipart
 * bodies that the caller builds from RequestBody map entries and file parts.
 */
package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPoint;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPointRecord;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.PostShareCodeForm;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 用户
 */
public interface UserService {

    @POST("user/info.do")
    Observable<BaseResult<UserInfo>> selectUserInfo(@Body BaseForm form);

    @POST("user/checkNickName.do")
    @FormUrlEncoded
    Observable<BaseResult> checkNickName(@Field("nickName") String nickName);

    /**
     * openZone travels as a query integer, so passing 1 gives ?openZone=1 alongside the form body.
     */
    @POST("user/updateZoneOpenStatus.do")
    Observable<BaseResult> updateUserZoneOpenStatus(@Query("openZone") int openZone, @Body BaseForm form);

    @POST("user/listPointRecord.do")
    Observable<BaseResult<List<UserPointRecord>>> listPointRecord(@Body BaseQueryForm queryForm);

    @POST("user/postShareCode.do")
    Observable<BaseResult<RewardResult>> postShareCode(@Body PostShareCodeForm form);

    @POST("user/selectPoint.do")
    Observable<BaseResult<UserPoint>> selectUserPoint(@Body BaseForm form);

    /**
     * Each map key becomes the name of a text part, and each element of parts is added as is, so
     * it must already carry its form name and filename.
     */
    @Multipart
    @POST("user/feedback.do")
    Observable<BaseResult<RewardResult>> feedback(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> parts);

    /**
     * Takes a single MultipartBody.Part rather than a List as feedback does, and returns UserInfo rather than
     * RewardResult.
     */
    @Multipart
    @POST("user/updateInfo.do")
    Observable<BaseResult<UserInfo>> updateUserInfo(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part photos);
}
