/* The backend replacement, newer API: authentication (SMS and captcha codes, register, login, passwords, phone binding, platform login). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.Request;

import java.math.BigDecimal;
import java.util.UUID;

import static com.beltetia.kuaidian.server.NewerSupport.USERS;
import static com.beltetia.kuaidian.server.NewerSupport.fail;
import static com.beltetia.kuaidian.server.NewerSupport.login;
import static com.beltetia.kuaidian.server.NewerSupport.now;
import static com.beltetia.kuaidian.server.NewerSupport.text;

final class NewerAuth {

    /** How long an SMS code stays valid. */
    private static final long CODE_LIFE = 10 * 60 * 1000;

    private NewerAuth() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        // The captcha image: image/captcha/<phone>.png draws a new code, kept for the next SMS request of that phone.
        server.image("captcha/", name -> {
            String tel = name.replaceAll("\\.png$", "");
            String code = NewerSupport.code(4);
            store.table("n_captcha").removeIf(row -> tel.equals(row.getString("tel")));
            JSONObject captcha = new JSONObject();
            captcha.put("tel", tel);
            captcha.put("code", code);
            store.table("n_captcha").add(captcha);
            return Png.digits(code);
        });
        server.newer("authentication/sendRegisterSmsCode.do", r -> {
            if (store.find(USERS, "telephone", tel(r)) != null) {
                throw fail("该手机号已注册");
            }
            return sendCode(store, r, "注册");
        });
        server.newer("authentication/sendResetPwdSmsCode.do", r -> {
            if (store.find(USERS, "telephone", tel(r)) == null) {
                throw fail("该手机号尚未注册");
            }
            return sendCode(store, r, "重置密码");
        });
        server.newer("authentication/sendBindTelSmsCode.do", r -> {
            login(store, r);
            if (store.find(USERS, "telephone", tel(r)) != null) {
                throw fail("该手机号已被绑定");
            }
            return sendCode(store, r, "绑定手机");
        });
        server.newer("authentication/sendChangeTelSmsCode.do", r -> {
            JSONObject user = login(store, r);
            JSONObject owner = store.find(USERS, "telephone", tel(r));
            if (owner != null && owner != user) {
                throw fail("该手机号已被绑定");
            }
            return sendCode(store, r, "修改绑定手机");
        });
        server.newer("authentication/checkChangeBindSmsCode.do", r -> {
            JSONObject user = login(store, r);
            String tel = text(r, "telephone", "请输入手机号");
            if (!tel.equals(user.getString("telephone"))) {
                throw fail("请输入当前绑定的手机号");
            }
            checkCode(store, tel, r.get("code"), false);
            return null;
        });
        server.newer("authentication/register.do", r -> {
            String tel = text(r, "telephone", "请输入手机号");
            String password = text(r, "password", "请输入密码");
            if (store.find(USERS, "telephone", tel) != null) {
                throw fail("该手机号已注册");
            }
            checkCode(store, tel, r.get("code"), true);
            JSONObject user = newUser(store, "用户" + tel.substring(Math.max(0, tel.length() - 4)), r.getInt("sex", 0), null);
            user.put("telephone", tel);
            user.put("password", password);
            return NewerSupport.authInfo(store, startSession(user, 0));
        });
        server.newer("authentication/login.do", r -> {
            String name = text(r, "loginName", "请输入手机号");
            String password = text(r, "password", "请输入密码");
            JSONObject user = store.find(USERS, "telephone", name);
            if (user == null || !password.equals(user.getString("password"))) {
                throw fail("手机号或密码错误");
            }
            return NewerSupport.authInfo(store, startSession(user, 0));
        });
        server.newer("authentication/logout.do", r -> {
            JSONObject user = NewerSupport.viewer(store, r);
            if (user != null) {
                user.remove("token");
            }
            return null;
        });
        server.newer("authentication/resetPassword.do", r -> {
            String tel = text(r, "telephone", "请输入手机号");
            String password = text(r, "newPassword", "请输入新密码");
            JSONObject user = NewerSupport.row(store, USERS, "telephone", tel, "该手机号尚未注册");
            checkCode(store, tel, r.get("code"), true);
            user.put("password", password);
            user.remove("token");
            return null;
        });
        server.newer("authentication/editPassword.do", r -> {
            JSONObject user = login(store, r);
            String tel = text(r, "telephone", "请输入手机号");
            String password = text(r, "newPassword", "请输入新密码");
            if (!tel.equals(user.getString("telephone"))) {
                throw fail("请输入当前绑定的手机号");
            }
            checkCode(store, tel, r.get("code"), true);
            user.put("password", password);
            return null;
        });
        server.newer("authentication/bindTelephone.do", r -> {
            JSONObject user = login(store, r);
            String tel = text(r, "telephone", "请输入手机号");
            String password = text(r, "password", "请设置登录密码");
            if (user.getString("telephone") != null) {
                throw fail("已绑定手机号");
            }
            if (store.find(USERS, "telephone", tel) != null) {
                throw fail("该手机号已被绑定");
            }
            checkCode(store, tel, r.get("code"), true);
            user.put("telephone", tel);
            user.put("password", password);
            return null;
        });
        server.newer("authentication/changeBindTelephone.do", r -> {
            JSONObject user = login(store, r);
            String oldTel = text(r, "oldTelephone", "请输入原手机号");
            String newTel = text(r, "newTelephone", "请输入新手机号");
            if (!oldTel.equals(user.getString("telephone"))) {
                throw fail("原手机号不正确");
            }
            if (store.find(USERS, "telephone", newTel) != null) {
                throw fail("该手机号已被绑定");
            }
            checkCode(store, oldTel, r.get("oldCode"), false);
            checkCode(store, newTel, r.get("newCode"), true);
            checkCode(store, oldTel, r.get("oldCode"), true);
            user.put("telephone", newTel);
            return null;
        });
        server.newer("authentication/checkPlatformRegisterStatus.do", r ->
            NewerSupport.find(store, USERS, "openId", text(r, "openId", "缺少openId"), "platformType", r.getInt("type", 0)) != null);
        server.newer("authentication/platformLogin.do", r -> {
            String openId = text(r, "openId", "缺少openId");
            int type = r.getInt("type", 0);
            JSONObject user = NewerSupport.find(store, USERS, "openId", openId, "platformType", type);
            if (user == null) {
                String nickName = text(r, "nickName", "请输入昵称");
                if (store.find(USERS, "nickName", nickName) != null) {
                    throw fail("昵称已被使用");
                }
                String avatar = NewerSupport.saveFiles(store, r);
                user = newUser(store, nickName, r.getInt("sex", 0), avatar != null ? avatar : r.get("imgPath"));
                user.put("openId", openId);
                user.put("platformType", type);
            }
            return NewerSupport.authInfo(store, startSession(user, type));
        });
    }

    private static String tel(Request r) {
        String tel = text(r, "tel", "请输入手机号");
        if (!tel.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        return tel;
    }

    /**
     * Makes a new code for the phone and prints it (standing in for the SMS gateway). When a captcha was drawn for the
     * phone, the request's code must match it; a captcha serves one request.
     */
    private static Object sendCode(Store store, Request r, String purpose) {
        String tel = tel(r);
        JSONObject captcha = store.find("n_captcha", "tel", tel);
        if (captcha != null) {
            store.table("n_captcha").remove(captcha);
            if (!captcha.getString("code").equalsIgnoreCase(String.valueOf(r.get("code")))) {
                throw fail("图形验证码错误");
            }
        }
        store.table("n_sms").removeIf(row -> tel.equals(row.getString("tel")));
        JSONObject sms = new JSONObject();
        sms.put("tel", tel);
        // No SMS is sent: the six-digit code reaches no phone and appears only in the line printed
        // below, on the server's standard output.
        sms.put("code", NewerSupport.code(6));
        sms.put("addTime", now());
        store.table("n_sms").add(sms);
        System.out.println("[sms] " + tel + " " + purpose + " code " + sms.getString("code"));
        return null;
    }

    private static void checkCode(Store store, String tel, String code, boolean consume) {
        JSONObject sms = store.find("n_sms", "tel", tel);
        if (sms == null || code == null || !code.trim().equals(sms.getString("code"))
            || now() - sms.getLongValue("addTime") > CODE_LIFE) {
            throw fail("验证码错误或已过期");
        }
        if (consume) {
            store.table("n_sms").remove(sms);
        }
    }

    private static JSONObject newUser(Store store, String nickName, int sex, String imgPath) {
        JSONObject user = new JSONObject();
        user.put("nickName", nickName);
        user.put("sex", sex);
        // A new user without a picture of their own gets the default avatar.
        user.put("imgPath", imgPath != null ? imgPath : "seed/avatar.png");
        user.put("openZone", 1);
        user.put("addTime", now());
        user.put("lastActiveTime", now());
        user.put("point", BigDecimal.ZERO);
        user.put("exp", BigDecimal.ZERO);
        store.insert(USERS, "userId", user);
        user.put("userCode", String.valueOf(100000 + user.getLongValue("userId")));
        user.put("shareCode", Long.toString(user.getLongValue("userId") * 7919 + 100000, 36).toUpperCase());
        NewerSupport.notice(store, user.get("userId"), 1, "欢迎加入！完成签到和新手问答可以获得积分。", null);
        NewerUser.redEnvelope(store, user.get("userId"), null, 10, "新人红包", 1);
        return user;
    }

    private static JSONObject startSession(JSONObject user, int loginType) {
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        user.put("loginType", loginType);
        user.put("lastActiveTime", now());
        return user;
    }
}
