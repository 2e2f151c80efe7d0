package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BindTelephoneForm;
import com.beltetia.kuaidian.aitucao.data.form.ChangeTelephoneForm;
import com.beltetia.kuaidian.aitucao.data.form.CheckChangeTelSmsCodeForm;
import com.beltetia.kuaidian.aitucao.data.form.EditPasswordForm;
import com.beltetia.kuaidian.aitucao.data.form.LoginForm;
import com.beltetia.kuaidian.aitucao.data.form.RegisterForm;
import com.beltetia.kuaidian.aitucao.data.form.ResetPasswordForm;
import com.beltetia.kuaidian.aitucao.data.form.SendSmsCodeForm;

import io.reactivex.Observable;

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

/**
 * 账户登录注册相关接口
 *
 */

public interface AuthenticationService {

    /**
     * 用户登录
     */
    @POST("authentication/login.do")
    Observable<BaseResult<UserAuthInfo>> login(@Body LoginForm loginInfo);

    /**
     * 绑定手机号码
     */
    @POST("authentication/bindTelephone.do")
    Observable<BaseResult> bindTelephone(@Body BindTelephoneForm bindTelephoneForm);

    /**
     * 变更手机号
     */
    @POST("authentication/changeBindTelephone.do")
    Observable<BaseResult> changeBindTelephone(@Body ChangeTelephoneForm changeTelephoneForm);

    /**
     * 修改登录密码
     */
    @POST("authentication/editPassword.do")
    Observable<BaseResult> editPassword(@Body EditPasswordForm editPasswordForm);

    /**
     * 用户注册
     */
    @POST("authentication/register.do")
    Observable<BaseResult<UserAuthInfo>> register(@Body RegisterForm registerForm);

    /**
     * 重置密码
     */
    @POST("authentication/resetPassword.do")
    Observable<BaseResult> resetPassword(@Body ResetPasswordForm resetPasswordForm);

    /**
     * 绑定手机，发送短信验证码
     */
    @POST("authentication/sendBindTelSmsCode.do")
    Observable<BaseResult> sendBindTelSmsCode(@Body SendSmsCodeForm sendSmsCodeForm);

    /**
     * 变更手机，发送短信验证码
     */
    @POST("authentication/sendChangeTelSmsCode.do")
    Observable<BaseResult> sendChangeTelSmsCode(@Body SendSmsCodeForm sendSmsCodeForm);

    /**
     * 注册，发送短信验证码
     */
    @POST("authentication/sendRegisterSmsCode.do")
    Observable<BaseResult> sendRegisterSmsCode(@Body SendSmsCodeForm sendSmsCodeForm);

    /**
     * 重置密码，发送短信验证码
     */
    @POST("authentication/sendResetPwdSmsCode.do")
    Observable<BaseResult> sendResetPwdSmsCode(@Body SendSmsCodeForm sendSmsCodeForm);

    /**
     * 校验手机号变更短信验证码
     */
    @POST("authentication/checkChangeBindSmsCode.do")
    Observable<BaseResult> checkChangeTelSmsCode(@Body CheckChangeTelSmsCodeForm checkChangeTelSmsCodeForm);

    /**
     * 注销登录
     */
    @POST("authentication/logout.do")
    Observable<BaseResult> logout(@Body BaseForm baseForm);

    /**
     * 第三方登录
     */
    @Multipart
    @POST("authentication/platformLogin.do")
    Observable<BaseResult<UserAuthInfo>> platformLogin(@PartMap Map<String, RequestBody> params,
                                                    @Part MultipartBody.Part maybeFile);

    /**
     * 查询第三方账号是否绑定本地系统账号
     *
     * @param openId openId
     * @param type   第三方平台类型
     */
    @FormUrlEncoded
    @POST("authentication/checkPlatformRegisterStatus.do")
    Observable<BaseResult<Boolean>> checkPlatformRegisterStatus(@Field("openId") String openId,
                                                         @Field("type") Integer type);

}
