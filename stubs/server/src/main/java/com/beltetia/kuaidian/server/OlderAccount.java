/* The backend replacement, older API: accounts (login, third-party login, registration with SMS code, identity and tag, forgotten password, profile, fan profile, system messages, ranking) and the app version check. */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.ApiError;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.beltetia.kuaidian.server.OlderSupport.FAIL;
import static com.beltetia.kuaidian.server.OlderSupport.USERS;
import static com.beltetia.kuaidian.server.OlderSupport.text;

final class OlderAccount {

    private OlderAccount() {
    }

    static void register(BackendServer server) {
        Store store = server.store();

        // 2000 with the newest version only when it is newer than versionNum (the client then offers the update).
        server.older("checkAppVersion.do", request -> {
            JSONObject newest = null;
            for (JSONObject row : store.table("o_app_version")) {
                if (newest == null || row.getDoubleValue("newVersion") > newest.getDoubleValue("newVersion")) {
                    newest = row;
                }
            }
            double current;
            try {
                current = Double.parseDouble(text(request, "versionNum"));
            } catch (NumberFormatException e) {
                current = 0;
            }
            if (newest == null || newest.getDoubleValue("newVersion") <= current) {
                throw new ApiError(FAIL, "已是最新版本");
            }
            return OlderSupport.copy(newest, "newVersion", "url");
        });

        server.older("user/login.do", request -> {
            String name = OlderSupport.required(request, "loginName", "请输入用户名");
            String password = text(request, "loginPwd");
            JSONObject user = store.find(USERS, "userName", name);
            if (user == null) {
                user = store.find(USERS, "userPhone", name);
            }
            if (user == null || !"0".equals(user.getString("registerType"))
                    || !OlderSupport.hash(password).equals(user.getString("password"))) {
                throw new ApiError(FAIL, "用户名或密码错误");
            }
            return login(user);
        });

        server.older("user/otherLogin.do", request -> {
            String uid = OlderSupport.required(request, "u_id", "第三方登录失败");
            String type = OlderSupport.required(request, "login_type", "第三方登录失败");
            JSONObject user = null;
            for (JSONObject row : store.where(USERS, "uId", uid)) {
                if (type.equals(row.getString("registerType"))) {
                    user = row;
                }
            }
            if (user == null) {
                user = newUser(store, "", "", "", type);
                user.put("uId", uid);
                user.put("icon", text(request, "icon"));
                user.put("nickName", text(request, "nick_name"));
                user.put("sex", OlderSupport.number(request.get("gender"), 0));
            }
            return login(user);
        });

        server.older("user/checkUserName.do", request -> {
            String name = OlderSupport.required(request, "userName", "请输入用户名");
            if (store.find(USERS, "userName", name) != null) {
                throw new ApiError(FAIL, "该用户名已被注册");
            }
            return null;
        });

        server.older("user/sendPhoneCode.do", request -> {
            String phone = text(request, "userPhone");
            OlderSupport.checkPhone(phone);
            if (store.find(USERS, "userPhone", phone) != null) {
                throw new ApiError(FAIL, "该手机号已被注册");
            }
            OlderSupport.sendSms(store, phone, "register");
            return null;
        });

        server.older("user/regUser.do", request -> {
            String phone = text(request, "userPhone");
            OlderSupport.checkPhone(phone);
            String name = OlderSupport.required(request, "userName", "请输入用户名");
            String password = OlderSupport.required(request, "userPwd", "请输入密码");
            String shareCode = text(request, "shareCode");
            if (store.find(USERS, "userName", name) != null) {
                throw new ApiError(FAIL, "该用户名已被注册");
            }
            if (store.find(USERS, "userPhone", phone) != null) {
                throw new ApiError(FAIL, "该手机号已被注册");
            }
            JSONObject inviter = shareCode.isEmpty() ? null : store.find(USERS, "shareCode", shareCode);
            if (!shareCode.isEmpty() && inviter == null) {
                throw new ApiError(FAIL, "邀请码不存在");
            }
            JSONObject code = OlderSupport.checkSms(store, phone, "register", text(request, "phoneCode"));
            store.table(OlderSupport.SMS).remove(code);
            JSONObject user = newUser(store, name, phone, OlderSupport.hash(password), "0");
            if (inviter != null) {
                user.put("inviterId", inviter.get("userId"));
                StringBuilder said = new StringBuilder("您邀请的" + name + "已注册");
                OlderSupport.reward(store, inviter, "invite", said);
                OlderSupport.message(store, inviter.get("userId"), said.toString());
            }
            JSONObject out = new JSONObject();
            out.put("userId", user.getString("userId"));
            return out;
        });

        server.older("selfDom/queryUserSelfDom.do", request -> rows(store, "o_self_dom", "sdId", "sdDesc", "sdPath"));

        server.older("tag/queryUserTag.do", request -> rows(store, "o_tag", "tagId", "tagDesc", "tagPath"));

        // Sent right after registering, before any login: only the userId, and only once per user.
        server.older("user/setUserSDIDTAGIDByUserId.do", request -> {
            JSONObject user = OlderSupport.userById(store, text(request, "userId"));
            String sdId = text(request, "sdId");
            String tagId = text(request, "tagId");
            if (store.find("o_self_dom", "sdId", sdId) == null || store.find("o_tag", "tagId", tagId) == null) {
                throw new ApiError(FAIL, "请选择身份和个性标签");
            }
            if (!user.getString("sdId").isEmpty()) {
                throw new ApiError(FAIL, "身份已选择过了");
            }
            user.put("sdId", sdId);
            user.put("tagId", tagId);
            return null;
        });

        server.older("user/sendBackPasswordCode.do", request -> {
            String phone = text(request, "userPhone");
            OlderSupport.checkPhone(phone);
            if (store.find(USERS, "userPhone", phone) == null) {
                throw new ApiError(FAIL, "该手机号未注册");
            }
            OlderSupport.sendSms(store, phone, "password");
            return null;
        });

        server.older("user/checkBackPassword.do", request -> {
            JSONObject user = byPhoneOrEmail(store, text(request, "inParam"));
            JSONObject code = OlderSupport.checkSms(store, user.getString("userPhone"), "password", text(request, "phoneCode"));
            code.put("checked", true);
            return null;
        });

        server.older("user/resetPassword.do", request -> {
            JSONObject user = byPhoneOrEmail(store, text(request, "inParam"));
            String password = OlderSupport.required(request, "newPassword", "请输入新密码");
            JSONObject checked = null;
            for (JSONObject row : store.where(OlderSupport.SMS, "phone", user.getString("userPhone"))) {
                if ("password".equals(row.getString("purpose")) && row.getBooleanValue("checked")) {
                    checked = row;
                }
            }
            if (checked == null) {
                throw new ApiError(FAIL, "请先验证手机验证码");
            }
            store.table(OlderSupport.SMS).remove(checked);
            user.put("password", OlderSupport.hash(password));
            user.put("verifyCode", "");
            return null;
        });

        server.older("user/getUserInfo.do", request -> info(OlderSupport.user(store, request)));

        server.older("user/updateUserInfo.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            String phone = text(request, "userPhone");
            if (request.params.containsKey("userPhone") && "0".equals(user.getString("registerType"))
                    && !phone.equals(user.getString("userPhone"))) {
                OlderSupport.checkPhone(phone);
                if (store.find(USERS, "userPhone", phone) != null) {
                    throw new ApiError(FAIL, "该手机号已被注册");
                }
                user.put("userPhone", phone);
            }
            if (text(request, "signName").length() > 15) {
                throw new ApiError(FAIL, "签名不能超过15个字");
            }
            for (String key : new String[] {"email", "realName", "signName", "nickName"}) {
                if (request.params.containsKey(key)) {
                    user.put(key, text(request, key));
                }
            }
            if (request.params.containsKey("sex")) {
                user.put("sex", OlderSupport.number(request.get("sex"), user.getIntValue("sex")));
            }
            byte[] head = request.files.get("file");
            if (head != null && head.length > 0) {
                user.put("headPath", store.saveImage(head));
            }
            return info(user);
        });

        server.older("user/selectCompleteInfo.do", request ->
                OlderSupport.copy(OlderSupport.user(store, request), "speciality", "income", "age", "profession", "hobby"));

        server.older("user/completeUserInfo.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            String type = text(request, "type");
            String[] keys = "0".equals(type) ? new String[] {"profession", "age", "income"}
                    : "1".equals(type) ? new String[] {"speciality", "hobby"}
                    : new String[] {"profession", "age", "income", "speciality", "hobby"};
            for (String key : keys) {
                OlderSupport.required(request, key, "请填写完整资料");
            }
            for (String key : keys) {
                user.put(key, text(request, key));
            }
            return null;
        });

        server.older("user/selectUserMessage.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : OlderSupport.newestFirst(store.where(OlderSupport.MESSAGES, "userId", user.get("userId")), "send_time")) {
                rows.add(OlderSupport.copy(row, "content", "send_time"));
            }
            return OlderSupport.page(request, rows);
        });

        // The 20 users with the most 驼钞.
        server.older("user/integralRank.do", request -> {
            List<JSONObject> users = new ArrayList<>(store.table(USERS));
            users.sort(Comparator.comparingDouble((JSONObject row) -> row.getDoubleValue("camel")).reversed()
                    .thenComparingLong(row -> row.getLongValue("userId")));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject user : users.subList(0, Math.min(20, users.size()))) {
                JSONObject row = new JSONObject();
                row.put("tc_amount", OlderSupport.amount(user.getDoubleValue("camel")));
                row.put("nick_name", user.getString("nickName"));
                row.put("userId", user.getString("userId"));
                row.put("headPath", user.getString("headPath"));
                rows.add(row);
            }
            return rows;
        });
    }

    static JSONObject newUser(Store store, String name, String phone, String passwordHash, String registerType) {
        JSONObject user = new JSONObject();
        user.put("userName", name);
        user.put("userPhone", phone);
        user.put("password", passwordHash);
        user.put("registerType", registerType);
        user.put("verifyCode", "");
        user.put("nickName", name);
        for (String key : new String[] {"signName", "email", "realName", "sdId", "tagId", "uId", "icon",
            "profession", "age", "income", "speciality", "hobby", "lastSignTime"}) {
            user.put(key, "");
        }
        user.put("headPath", OlderSupport.DEFAULT_HEAD);
        user.put("sex", 0);
        for (String key : new String[] {"camel", "sheep", "animal"}) {
            user.put(key, 0.0);
        }
        for (String key : new String[] {"light", "pocket", "noPostage", "continuousTimes"}) {
            user.put(key, 0);
        }
        user.put("registerTime", OlderSupport.now());
        store.insert(USERS, "userId", user);
        String shareCode;
        do {
            shareCode = Long.toString(100000 + OlderSupport.RANDOM.nextInt(900000));
        } while (store.find(USERS, "shareCode", shareCode) != null);
        user.put("shareCode", shareCode);
        OlderSupport.message(store, user.get("userId"), "欢迎加入，快去发布你的第一条吐槽吧！");
        return user;
    }

    /** A new verifyCode for the user: the one the following calls must send. */
    private static JSONObject login(JSONObject user) {
        user.put("verifyCode", OlderSupport.token());
        JSONObject out = new JSONObject();
        out.put("userId", user.getString("userId"));
        out.put("verifyCode", user.getString("verifyCode"));
        return out;
    }

    static JSONObject info(JSONObject user) {
        return OlderSupport.copy(user, "userId", "headPath", "nickName", "signName", "shareCode", "registerType", "sex",
                "userName", "email", "userPhone", "realName");
    }

    private static JSONObject byPhoneOrEmail(Store store, String inParam) {
        JSONObject user = inParam.isEmpty() ? null : store.find(USERS, "userPhone", inParam);
        if (user == null && !inParam.isEmpty()) {
            user = store.find(USERS, "email", inParam);
        }
        if (user == null) {
            throw new ApiError(FAIL, "该账号不存在");
        }
        return user;
    }

    private static List<JSONObject> rows(Store store, String table, String... keys) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.table(table)) {
            rows.add(OlderSupport.copy(row, keys));
        }
        return rows;
    }
}
