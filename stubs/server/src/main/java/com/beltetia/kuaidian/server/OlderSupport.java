/* The backend replacement, older API: shared helpers (login check, paging, points and rewards, SMS codes, DES fields). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.ApiError;
import com.beltetia.kuaidian.server.BackendServer.Page;
import com.beltetia.kuaidian.server.BackendServer.Request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class OlderSupport {

    static final String USERS = "o_user";
    static final String POINTS = "o_point_record";
    static final String MESSAGES = "o_message";
    static final String SMS = "o_sms_code";
    /** A failed check of what the user sent. */
    static final int FAIL = 4000;
    /** Not logged in, or a verifyCode that is not the user's current one. */
    static final int NOT_LOGGED_IN = 4001;
    /** The key of the DES that the shop's exchange and order requests use on every field (DES/ECB/PKCS5, Base64). */
    static final String DES_KEY = "aitucao8";
    static final String DEFAULT_HEAD = "head/default.png";
    static final Random RANDOM = new Random();

    private OlderSupport() {
    }

    /** The logged-in user of a request that sends userId (or idKey) and verifyCode. */
    static JSONObject user(Store store, Request request) {
        return user(store, request, "userId");
    }

    static JSONObject user(Store store, Request request, String idKey) {
        return checked(store, text(request, idKey), text(request, "verifyCode"));
    }

    static JSONObject checked(Store store, String userId, String verifyCode) {
        if (userId.isEmpty() || verifyCode.isEmpty()) {
            throw new ApiError(NOT_LOGGED_IN, "请先登录");
        }
        JSONObject user = store.find(USERS, "userId", userId);
        if (user == null || !verifyCode.equals(user.getString("verifyCode"))) {
            throw new ApiError(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The logged-in user if the request names one (a wrong verifyCode still fails), else null. */
    static JSONObject optionalUser(Store store, Request request) {
        return text(request, "userId").isEmpty() ? null : user(store, request);
    }

    static JSONObject userById(Store store, String userId) {
        JSONObject user = store.find(USERS, "userId", userId);
        if (user == null) {
            throw new ApiError(FAIL, "用户不存在");
        }
        return user;
    }

    /** A request field, trimmed, "" when absent. */
    static String text(Request request, String key) {
        String value = request.get(key);
        return value == null ? "" : value.trim();
    }

    static String required(Request request, String key, String message) {
        String value = text(request, key);
        if (value.isEmpty()) {
            throw new ApiError(FAIL, message);
        }
        return value;
    }

    static int number(String value, int fallback) {
        try {
            return value == null || value.trim().isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double decimal(String value, String message) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            throw new ApiError(FAIL, message);
        }
    }

    /** The rows of page pageNow (from 1) of pageSize, with the total count. */
    static Page page(Request request, List<JSONObject> rows) {
        int size = Math.max(1, number(request.get("pageSize"), 10));
        int from = Math.max(0, (number(request.get("pageNow"), 1) - 1) * size);
        List<JSONObject> items = new ArrayList<>();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            items.add(rows.get(i));
        }
        return new Page(items, rows.size());
    }

    /** Rows newest first by a time key. */
    static List<JSONObject> newestFirst(List<JSONObject> rows, String timeKey) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue(timeKey)).reversed());
        return sorted;
    }

    static JSONObject copy(JSONObject row, String... keys) {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            Object value = row.get(key);
            out.put(key, value == null ? "" : value);
        }
        return out;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(time));
    }

    static String today() {
        return day(now());
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field that the client DES-encrypted (plain text is taken as it is). */
    static String des(Request request, String key) {
        String value = text(request, key);
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8).trim();
        } catch (Exception notEncrypted) {
            return value;
        }
    }

    // ---- currencies: integralType 1 驼钞 (camel), 2 羊元 (sheep), 3 神兽币 (animal), as seeded in o_currency ----

    static JSONObject currency(Store store, int integralType) {
        JSONObject currency = store.find("o_currency", "integralType", integralType);
        if (currency == null) {
            throw new ApiError(FAIL, "积分类型不存在");
        }
        return currency;
    }

    static double balance(Store store, JSONObject user, int integralType) {
        return user.getDoubleValue(currency(store, integralType).getString("key"));
    }

    /** Adds (or, negative, takes) an amount of a currency and records it. */
    static void credit(Store store, JSONObject user, int integralType, double amount, String reason) {
        String key = currency(store, integralType).getString("key");
        double balance = user.getDoubleValue(key) + amount;
        if (balance < -1e-9) {
            throw new ApiError(FAIL, "您的" + currency(store, integralType).getString("name") + "不足");
        }
        user.put(key, Math.round(balance * 100) / 100.0);
        JSONObject record = new JSONObject();
        record.put("userId", user.get("userId"));
        record.put("integralType", integralType);
        record.put("amount", amount);
        record.put("reason", reason);
        record.put("time", now());
        store.insert(POINTS, "recordId", record);
    }

    /** Pays the reward of o_reward_rule for an action if today's limit is not reached: {isReward, integralType}. */
    static JSONObject reward(Store store, JSONObject user, String action, StringBuilder message) {
        JSONObject rule = store.find("o_reward_rule", "action", action);
        JSONObject out = new JSONObject();
        out.put("isReward", 0);
        out.put("integralType", rule == null ? 1 : rule.getIntValue("integralType"));
        if (rule == null || countToday(store, POINTS, user, "reason", action) >= rule.getIntValue("dailyLimit")) {
            return out;
        }
        credit(store, user, rule.getIntValue("integralType"), rule.getDoubleValue("amount"), action);
        out.put("isReward", 1);
        message.append("，获得").append(amount(rule.getDoubleValue("amount")))
                .append(currency(store, rule.getIntValue("integralType")).getString("name"));
        return out;
    }

    /** How many rows of the user in a table carry the value today (by their "time"). */
    static int countToday(Store store, String table, JSONObject user, String key, Object value) {
        int count = 0;
        for (JSONObject row : store.where(table, "userId", user.get("userId"))) {
            if (String.valueOf(value).equals(row.getString(key)) && today().equals(day(row.getLongValue("time")))) {
                count++;
            }
        }
        return count;
    }

    static String amount(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    /** A system message to a user (XiTongActivity lists them). */
    static void message(Store store, Object userId, String content) {
        JSONObject row = new JSONObject();
        row.put("userId", userId);
        row.put("content", content);
        row.put("send_time", now());
        store.insert(MESSAGES, "messageId", row);
    }

    // ---- SMS codes: made per phone, kept in the store and printed on standard output in place of the SMS gateway ----

    static void sendSms(Store store, String phone, String purpose) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        store.table(SMS).removeIf(row -> phone.equals(row.getString("phone")) && purpose.equals(row.getString("purpose")));
        JSONObject row = new JSONObject();
        row.put("phone", phone);
        row.put("purpose", purpose);
        row.put("code", code);
        row.put("time", now());
        store.table(SMS).add(row);
        System.out.println("[sms] to " + phone + " (" + purpose + "): " + code);
    }

    /** The kept code row of a phone if the code matches, else fails. */
    static JSONObject checkSms(Store store, String phone, String purpose, String code) {
        for (JSONObject row : store.where(SMS, "phone", phone)) {
            if (purpose.equals(row.getString("purpose")) && row.getString("code").equals(code)) {
                return row;
            }
        }
        throw new ApiError(FAIL, "验证码错误");
    }

    static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(FAIL, "请输入正确的手机号");
        }
    }
}
