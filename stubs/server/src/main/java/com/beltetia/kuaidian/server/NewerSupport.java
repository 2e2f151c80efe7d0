/* The backend replacement, newer API: shared helpers (login check, paging, users as the client sees them, points, images). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.ApiError;
import com.beltetia.kuaidian.server.BackendServer.Request;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

final class NewerSupport {

    static final String USERS = "n_user";
    static final long DAY = 24L * 3600 * 1000;
    static final Random RANDOM = new Random();

    private NewerSupport() {
    }

    /** Keeps the uploaded files (in part name order) and gives their paths below image/ joined by commas, or null. */
    static String saveFiles(Store store, Request request) {
        List<String> urls = new ArrayList<>();
        for (byte[] file : new TreeMap<>(request.files).values()) {
            if (file.length > 0) {
                urls.add(store.saveImage(file));
            }
        }
        return urls.isEmpty() ? null : String.join(",", urls);
    }

    static ApiError fail(String message) {
        return new ApiError(4000, message);
    }

    /** The logged-in user of the request (userId + token), or 4003. */
    static JSONObject login(Store store, Request request) {
        JSONObject user = viewer(store, request);
        if (user == null) {
            throw new ApiError(4003, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The logged-in user of the request, or null when the request carries no valid token. */
    static JSONObject viewer(Store store, Request request) {
        String token = request.get("token");
        JSONObject user = request.get("userId") == null ? null : store.find(USERS, "userId", request.get("userId"));
        if (user == null || token == null || !token.equals(user.getString("token"))) {
            return null;
        }
        user.put("lastActiveTime", now());
        return user;
    }

    static long viewerId(Store store, Request request) {
        JSONObject user = viewer(store, request);
        return user == null ? -1 : user.getLongValue("userId");
    }

    /** A required number parameter. */
    static long id(Request request, String key) {
        long value = request.getLong(key, -1);
        if (value < 0) {
            throw fail("参数错误：" + key);
        }
        return value;
    }

    /** A required text parameter, trimmed. */
    static String text(Request request, String key, String missing) {
        String value = request.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw fail(missing);
        }
        return value.trim();
    }

    /** A required row. */
    static JSONObject row(Store store, String table, String key, Object value, String missing) {
        JSONObject row = store.find(table, key, value);
        if (row == null) {
            throw fail(missing);
        }
        return row;
    }

    /** One page of the rows: pageNum (or pageNow), 1-based, and pageSize (default 10) of BaseQueryForm. */
    static <T> List<T> page(Request request, List<T> rows) {
        int size = request.getInt("pageSize", 10);
        int num = request.getInt("pageNum", request.getInt("pageNow", 1));
        int from = Math.max(0, (num - 1) * size);
        return from >= rows.size() || size <= 0 ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The rows, newest (highest id) first. */
    static List<JSONObject> newest(List<JSONObject> rows, String idKey) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue(idKey)).reversed());
        return sorted;
    }

    static List<JSONObject> where(Store store, String table, String key1, Object value1, String key2, Object value2) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.where(table, key1, value1)) {
            if (String.valueOf(row.get(key2)).equals(String.valueOf(value2))) {
                rows.add(row);
            }
        }
        return rows;
    }

    static JSONObject find(Store store, String table, String key1, Object value1, String key2, Object value2) {
        List<JSONObject> rows = where(store, table, key1, value1, key2, value2);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /** A copy of the row with the keys given (the entity's properties), leaving out what the store keeps for itself. */
    static JSONObject pick(JSONObject row, String... keys) {
        JSONObject copy = new JSONObject(true);
        for (String key : keys) {
            if (row.containsKey(key)) {
                copy.put(key, row.get(key));
            }
        }
        return copy;
    }

    static String code(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
    }

    // ---- users as the client sees them

    /** UserPublicInfo of a user (an anonymous stand-in for unknown ids). */
    static JSONObject publicInfo(Store store, Object userId) {
        JSONObject user = store.find(USERS, "userId", userId);
        if (user == null) {
            return anonymous();
        }
        JSONObject info = pick(user, "userId", "nickName", "sex", "openZone", "imgPath", "signName");
        JSONObject rank = rank(store, user.getBigDecimal("exp"), false);
        info.put("userRankId", rank == null ? null : rank.get("rankId"));
        info.put("rankInfo", rank);
        info.put("summaryInfo", summary(store, user));
        return info;
    }

    static JSONObject anonymous() {
        JSONObject info = new JSONObject(true);
        info.put("nickName", "匿名用户");
        info.put("sex", 0);
        return info;
    }

    /** UserInfo of a user: profile, experience, rank, area and summary. */
    static JSONObject userInfo(Store store, JSONObject user) {
        JSONObject info = pick(user, "userId", "areaId", "userCode", "nickName", "telephone", "sex", "imgPath", "signName",
            "addTime", "openZone", "shareCode", "lastActiveTime");
        JSONObject claimed = store.find("n_biz_shop", "claimUserId", user.get("userId"));
        info.put("isClaimBizShop", claimed == null ? 0 : 1);
        info.put("claimBizShopId", claimed == null ? null : claimed.get("shopId"));
        JSONObject exp = new JSONObject(true);
        exp.put("userId", user.get("userId"));
        exp.put("exp", user.getBigDecimal("exp"));
        info.put("expInfo", exp);
        info.put("rankInfo", rank(store, user.getBigDecimal("exp"), false));
        info.put("nextRankInfo", rank(store, user.getBigDecimal("exp"), true));
        info.put("areaInfo", user.get("areaId") == null ? null : store.find("n_area", "areaId", user.get("areaId")));
        info.put("summaryInfo", summary(store, user));
        return info;
    }

    /** The rank reached with the experience (seed n_rank, by exp threshold), or the next one. */
    static JSONObject rank(Store store, BigDecimal exp, boolean next) {
        List<JSONObject> ranks = new ArrayList<>(store.table("n_rank"));
        ranks.sort(Comparator.comparing((JSONObject rank) -> rank.getBigDecimal("exp")));
        JSONObject reached = null;
        for (JSONObject rank : ranks) {
            if (rank.getBigDecimal("exp").compareTo(exp == null ? BigDecimal.ZERO : exp) <= 0) {
                reached = rank;
            } else if (next) {
                return rank;
            }
        }
        return next ? null : reached;
    }

    static JSONObject summary(Store store, JSONObject user) {
        Object userId = user.get("userId");
        JSONObject summary = new JSONObject(true);
        summary.put("userId", userId);
        List<String> days = new ArrayList<>();
        for (JSONObject checkIn : store.where("n_checkin", "userId", userId)) {
            if (!days.contains(checkIn.getString("day"))) {
                days.add(checkIn.getString("day"));
            }
        }
        summary.put("activeDays", Math.max(1, days.size()));
        summary.put("attentionAmount", store.where("n_attention", "userId", userId).size());
        summary.put("funsAmount", store.where("n_attention", "attentionUserId", userId).size());
        summary.put("postTimes", where(store, "n_post", "userId", userId, "status", 1).size());
        summary.put("lastActiveTime", user.get("lastActiveTime"));
        return summary;
    }

    /** UserAuthInfo: the user's info with the token of the login. */
    static JSONObject authInfo(Store store, JSONObject user) {
        JSONObject info = userInfo(store, user);
        info.put("token", user.get("token"));
        info.put("loginType", user.getIntValue("loginType"));
        return info;
    }

    // ---- points and experience

    static BigDecimal points(JSONObject user) {
        BigDecimal point = user.getBigDecimal("point");
        return point == null ? BigDecimal.ZERO : point;
    }

    /** Gives points and experience to the user, records the points, and answers a RewardResult. */
    static JSONObject reward(Store store, JSONObject user, int point, int exp, String action) {
        if (point != 0) {
            changePoints(store, user, new BigDecimal(point), action);
        }
        BigDecimal oldExp = user.getBigDecimal("exp") == null ? BigDecimal.ZERO : user.getBigDecimal("exp");
        user.put("exp", oldExp.add(new BigDecimal(exp)));
        JSONObject result = new JSONObject(true);
        result.put("actualPoint", new BigDecimal(point));
        result.put("actualExp", new BigDecimal(exp));
        return result;
    }

    /** Adds (or, negative, takes) points with a record; fails when the user has too few. */
    static void changePoints(Store store, JSONObject user, BigDecimal point, String action) {
        BigDecimal balance = points(user).add(point);
        if (balance.signum() < 0) {
            throw fail("积分不足");
        }
        user.put("point", balance);
        JSONObject record = new JSONObject();
        record.put("userId", user.get("userId"));
        record.put("action", action);
        record.put("point", point);
        record.put("remark", action);
        record.put("addTime", now());
        record.put("type", point.signum() >= 0 ? 1 : 2);
        record.put("status", 1);
        store.insert("n_point_record", "recordId", record);
    }

    /** Leaves a system message for the user (type 1 notice, 2 reward). */
    static void notice(Store store, Object userId, int type, String content, Object refId) {
        JSONObject message = new JSONObject();
        message.put("userId", userId);
        message.put("refId", refId);
        message.put("content", content);
        message.put("contentHtml", "<p>" + content + "</p>");
        message.put("addTime", now());
        message.put("type", type);
        message.put("status", 0);
        store.insert("n_sys_message", "messageId", message);
    }

    /** Parses a JSON array parameter (sent as JSON text in multipart forms), or an empty array. */
    static JSONArray array(Request request, String key) {
        Object value = request.params.get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        return value == null || value.toString().isEmpty() ? new JSONArray() : JSONArray.parseArray(value.toString());
    }

    static <T> List<T> reversed(List<T> rows) {
        List<T> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }
}
