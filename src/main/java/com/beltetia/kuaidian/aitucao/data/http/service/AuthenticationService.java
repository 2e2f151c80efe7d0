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

import io.reactivex.d_2;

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

/**
 * 账户登录注册相关接口
 *
 */

public interface AuthenticationService {

    /**
     * 用户登录
     */
    @o(a = "authentication/login.do")
    d_2<BaseResult<UserAuthInfo>> login(@a LoginForm loginInfo);

    /**
     * 绑定手机号码
     */
    @o(a = "authentication/bindTelephone.do")
    d_2<BaseResult> bindTelephone(@a BindTelephoneForm bindTelephoneForm);

    /**
     * 变更手机号
     */
    @o(a = "authentication/changeBindTelephone.do")
    d_2<BaseResult> changeBindTelephone(@a ChangeTelephoneForm changeTelephoneForm);

    /**
     * 修改登录密码
     */
    @o(a = "authentication/editPassword.do")
    d_2<BaseResult> editPassword(@a EditPasswordForm editPasswordForm);

    /**
     * 用户注册
     */
    @o(a = "authentication/register.do")
    d_2<BaseResult<UserAuthInfo>> register(@a RegisterForm registerForm);

    /**
     * 重置密码
     */
    @o(a = "authentication/resetPassword.do")
    d_2<BaseResult> resetPassword(@a ResetPasswordForm resetPasswordForm);

    /**
     * 绑定手机，发送短信验证码
     */
    @o(a = "authentication/sendBindTelSmsCode.do")
    d_2<BaseResult> sendBindTelSmsCode(@a SendSmsCodeForm sendSmsCodeForm);

    /**
     * 变更手机，发送短信验证码
     */
    @o(a = "authentication/sendChangeTelSmsCode.do")
    d_2<BaseResult> sendChangeTelSmsCode(@a SendSmsCodeForm sendSmsCodeForm);

    /**
     * 注册，发送短信验证码
     */
    @o(a = "authentication/sendRegisterSmsCode.do")
    d_2<BaseResult> sendRegisterSmsCode(@a SendSmsCodeForm sendSmsCodeForm);

    /**
     * 重置密码，发送短信验证码
     */
    @o(a = "authentication/sendResetPwdSmsCode.do")
    d_2<BaseResult> sendResetPwdSmsCode(@a SendSmsCodeForm sendSmsCodeForm);

    /**
     * 校验手机号变更短信验证码
     */
    @o(a = "authentication/checkChangeBindSmsCode.do")
    d_2<BaseResult> checkChangeTelSmsCode(@a CheckChangeTelSmsCodeForm checkChangeTelSmsCodeForm);

    /**
     * 注销登录
     */
    @o(a = "authentication/logout.do")
    d_2<BaseResult> logout(@a BaseForm baseForm);

    /**
     * 第三方登录
     */
    @l
    @o(a = "authentication/platformLogin.do")
    d_2<BaseResult<UserAuthInfo>> platformLogin(@r Map<String, z> params,
                                                    @q v.b maybeFile);

    /**
     * 查询第三方账号是否绑定本地系统账号
     *
     * @param openId openId
     * @param type   第三方平台类型
     */
    @e
    @o(a = "authentication/checkPlatformRegisterStatus.do")
    d_2<BaseResult<Boolean>> checkPlatformRegisterStatus(@c(a = "openId") String openId,
                                                         @c(a = "type") Integer type);

}
