/* The backend replacement, newer API: the user centre (profile, points, invite codes), relationships (follow, fans, black list) and red envelopes. */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.beltetia.kuaidian.server.NewerSupport.USERS;
import static com.beltetia.kuaidian.server.NewerSupport.fail;
import static com.beltetia.kuaidian.server.NewerSupport.find;
import static com.beltetia.kuaidian.server.NewerSupport.id;
import static com.beltetia.kuaidian.server.NewerSupport.login;
import static com.beltetia.kuaidian.server.NewerSupport.now;
import static com.beltetia.kuaidian.server.NewerSupport.page;
import static com.beltetia.kuaidian.server.NewerSupport.pick;

final class NewerUser {

    static final int INVITE_POINT = 10;

    private NewerUser() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        server.newer("user/info.do", r -> NewerSupport.userInfo(store, login(store, r)));
        server.newer("user/checkNickName.do", r -> {
            checkNickName(store, r.get("nickName"), null);
            return null;
        });
        server.newer("user/updateZoneOpenStatus.do", r -> {
            JSONObject user = login(store, r);
            int open = r.getInt("openZone", -1);
            if (open != 0 && open != 1) {
                throw fail("参数错误：openZone");
            }
            user.put("openZone", open);
            return null;
        });
        server.newer("user/updateInfo.do", r -> {
            JSONObject user = login(store, r);
            if (r.get("signName") != null) {
                user.put("signName", r.get("signName"));
            }
            if (r.get("sex") != null) {
                user.put("sex", r.getInt("sex", 0));
            }
            if (r.get("areaId") != null && !r.get("areaId").isEmpty()) {
                NewerSupport.row(store, "n_area", "areaId", r.get("areaId"), "地区不存在");
                user.put("areaId", r.getLong("areaId", 0));
            }
            String avatar = NewerSupport.saveFiles(store, r);
            if (avatar != null) {
                user.put("imgPath", avatar.split(",")[0]);
            }
            return NewerSupport.userInfo(store, user);
        });
        server.newer("user/selectPoint.do", r -> {
            JSONObject user = login(store, r);
            JSONObject point = new JSONObject(true);
            point.put("userId", user.get("userId"));
            point.put("point", NewerSupport.points(user));
            return point;
        });
        server.newer("user/listPointRecord.do", r -> {
            JSONObject user = login(store, r);
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject record : page(r, NewerSupport.newest(store.where("n_point_record", "userId", user.get("userId")), "recordId"))) {
                records.add(pick(record, "recordId", "userId", "constantId", "action", "point", "remark", "addTime", "type", "status"));
            }
            return records;
        });
        // An invite code is entered once; both the inviter and the invited get points.
        server.newer("user/postShareCode.do", r -> {
            JSONObject user = login(store, r);
            String code = NewerSupport.text(r, "shareCode", "请输入邀请码");
            JSONObject inviter = store.find(USERS, "shareCode", code.toUpperCase());
            if (inviter == null) {
                throw fail("邀请码不存在");
            }
            if (inviter == user) {
                throw fail("不能填写自己的邀请码");
            }
            if (user.get("invitedBy") != null) {
                throw fail("已经填写过邀请码");
            }
            user.put("invitedBy", inviter.get("userId"));
            NewerSupport.reward(store, inviter, INVITE_POINT, 5, "邀请好友");
            NewerSupport.notice(store, inviter.get("userId"), 2, user.getString("nickName") + " 填写了你的邀请码，奖励" + INVITE_POINT + "积分", user.get("userId"));
            return NewerSupport.reward(store, user, INVITE_POINT, 5, "填写邀请码");
        });
        registerRelationships(server, store);
        registerRedEnvelopes(server, store);
    }

    /** A free nickname of 2 to 12 characters (the user's own name counts as free for that user). */
    static void checkNickName(Store store, String nickName, JSONObject self) {
        if (nickName == null || nickName.trim().length() < 2 || nickName.trim().length() > 12) {
            throw fail("昵称长度为2-12个字符");
        }
        JSONObject owner = store.find(USERS, "nickName", nickName.trim());
        if (owner != null && owner != self) {
            throw fail("昵称已被使用");
        }
    }

    private static void registerRelationships(BackendServer server, Store store) {
        server.newer("relationship/attention.do", r -> {
            JSONObject user = login(store, r);
            JSONObject other = NewerSupport.row(store, USERS, "userId", id(r, "attentionUserId"), "用户不存在");
            if (other == user) {
                throw fail("不能关注自己");
            }
            if (find(store, "n_black", "userId", other.get("userId"), "blackUserId", user.get("userId")) != null) {
                throw fail("对方已将你拉黑");
            }
            if (find(store, "n_attention", "userId", user.get("userId"), "attentionUserId", other.get("userId")) != null) {
                throw fail("已经关注过了");
            }
            JSONObject attention = new JSONObject();
            attention.put("userId", user.get("userId"));
            attention.put("attentionUserId", other.get("userId"));
            attention.put("addTime", now());
            store.insert("n_attention", "attentionId", attention);
            return null;
        });
        server.newer("relationship/cancelAttention.do", r -> {
            JSONObject user = login(store, r);
            JSONObject attention = find(store, "n_attention", "userId", user.get("userId"), "attentionUserId", id(r, "attentionUserId"));
            if (attention == null) {
                throw fail("没有关注该用户");
            }
            store.table("n_attention").remove(attention);
            return null;
        });
        server.newer("relationship/listAttention.do", r -> {
            JSONObject user = login(store, r);
            return attentions(store, page(r, NewerSupport.newest(store.where("n_attention", "userId", user.get("userId")), "attentionId")), "attentionUserId");
        });
        server.newer("relationship/listFuns.do", r -> {
            JSONObject user = login(store, r);
            return attentions(store, page(r, NewerSupport.newest(store.where("n_attention", "attentionUserId", user.get("userId")), "attentionId")), "userId");
        });
        server.newer("relationship/deleteFuns.do", r -> {
            JSONObject user = login(store, r);
            JSONObject attention = find(store, "n_attention", "userId", id(r, "funsUserId"), "attentionUserId", user.get("userId"));
            if (attention == null) {
                throw fail("该用户不是你的粉丝");
            }
            store.table("n_attention").remove(attention);
            return null;
        });
        // Rewarding a fan: the system puts 1-5 points into a red envelope for the fan, once a month per fan.
        server.newer("relationship/donateFuns.do", r -> {
            JSONObject user = login(store, r);
            long fan = id(r, "funsUserId");
            if (find(store, "n_attention", "userId", fan, "attentionUserId", user.get("userId")) == null) {
                throw fail("该用户不是你的粉丝");
            }
            for (JSONObject envelope : NewerSupport.where(store, "n_red_envelope", "userId", fan, "sendUserId", user.get("userId"))) {
                if (NewerSupport.day(envelope.getLongValue("addTime")).startsWith(NewerSupport.day(now()).substring(0, 7))) {
                    throw fail("本月已经打赏过该粉丝了");
                }
            }
            redEnvelope(store, fan, user.get("userId"), 1 + NewerSupport.RANDOM.nextInt(5), user.getString("nickName") + " 打赏了你一个红包", 2);
            return null;
        });
        server.newer("relationship/insertBlackList.do", r -> {
            JSONObject user = login(store, r);
            JSONObject other = NewerSupport.row(store, USERS, "userId", id(r, "blackUserId"), "用户不存在");
            if (other == user) {
                throw fail("不能拉黑自己");
            }
            if (find(store, "n_black", "userId", user.get("userId"), "blackUserId", other.get("userId")) != null) {
                throw fail("已在黑名单中");
            }
            JSONObject black = new JSONObject();
            black.put("userId", user.get("userId"));
            black.put("blackUserId", other.get("userId"));
            black.put("addTime", now());
            store.table("n_black").add(black);
            store.table("n_attention").remove(find(store, "n_attention", "userId", other.get("userId"), "attentionUserId", user.get("userId")));
            return null;
        });
        server.newer("relationship/removeBlackList.do", r -> {
            JSONObject user = login(store, r);
            JSONObject black = find(store, "n_black", "userId", user.get("userId"), "blackUserId", id(r, "blackUserId"));
            if (black == null) {
                throw fail("该用户不在黑名单中");
            }
            store.table("n_black").remove(black);
            return null;
        });
        server.newer("relationship/blackList.do", r -> {
            JSONObject user = login(store, r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject black : page(r, NewerSupport.newest(store.where("n_black", "userId", user.get("userId")), "addTime"))) {
                JSONObject row = pick(black, "userId", "blackUserId", "addTime");
                row.put("userInfo", NewerSupport.publicInfo(store, black.get("blackUserId")));
                rows.add(row);
            }
            return rows;
        });
        server.newer("relationship/selectRelationship.do", r -> {
            JSONObject user = login(store, r);
            long other = id(r, "otherUserId");
            JSONObject relation = new JSONObject(true);
            relation.put("isInBlackList", find(store, "n_black", "userId", user.get("userId"), "blackUserId", other) == null ? 0 : 1);
            relation.put("isAttention", find(store, "n_attention", "userId", user.get("userId"), "attentionUserId", other) == null ? 0 : 1);
            return relation;
        });
    }

    /** UserAttention / UserFuns rows with the other user's public info. */
    private static List<JSONObject> attentions(Store store, List<JSONObject> rows, String otherKey) {
        List<JSONObject> attentions = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject attention = pick(row, "attentionId", "userId", "attentionUserId", "addTime");
            attention.put("userInfo", NewerSupport.publicInfo(store, row.get(otherKey)));
            attentions.add(attention);
        }
        return attentions;
    }

    private static void registerRedEnvelopes(BackendServer server, Store store) {
        server.newer("redEnvelope/list.do", r -> {
            JSONObject user = login(store, r);
            List<JSONObject> envelopes = new ArrayList<>();
            for (JSONObject envelope : page(r, NewerSupport.newest(store.where("n_red_envelope", "userId", user.get("userId")), "redEnvelopeId"))) {
                envelopes.add(pick(envelope, "redEnvelopeId", "userId", "sendUserId", "refId", "content", "point", "openTime",
                    "description", "addTime", "type", "status"));
            }
            return envelopes;
        });
        server.newer("redEnvelope/open.do", r -> {
            JSONObject user = login(store, r);
            JSONObject envelope = NewerSupport.row(store, "n_red_envelope", "redEnvelopeId", id(r, "redEnvelopeId"), "红包不存在");
            if (!envelope.getString("userId").equals(user.getString("userId"))) {
                throw fail("红包不存在");
            }
            if (envelope.getIntValue("status") == 1) {
                throw fail("红包已经打开过了");
            }
            envelope.put("status", 1);
            envelope.put("openTime", now());
            NewerSupport.changePoints(store, user, envelope.getBigDecimal("point"), "打开红包");
            return null;
        });
    }

    /** A red envelope of points for a user, opened later (type 1 from the system, 2 from a user). */
    static void redEnvelope(Store store, Object userId, Object sendUserId, int point, String content, int type) {
        JSONObject envelope = new JSONObject();
        envelope.put("userId", userId);
        envelope.put("sendUserId", sendUserId);
        envelope.put("content", content);
        envelope.put("description", content);
        envelope.put("point", new BigDecimal(point));
        envelope.put("addTime", now());
        envelope.put("type", type);
        envelope.put("status", 0);
        store.insert("n_red_envelope", "redEnvelopeId", envelope);
        NewerSupport.notice(store, userId, 2, content, envelope.get("redEnvelopeId"));
    }
}
