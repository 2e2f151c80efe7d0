/* The backend replacement, older API: tasks and their rewards, daily check-in, the backpack (three currencies and props) and currency exchange. */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.ApiError;
import com.beltetia.kuaidian.server.BackendServer.Reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.beltetia.kuaidian.server.OlderSupport.FAIL;
import static com.beltetia.kuaidian.server.OlderSupport.text;

final class OlderTasks {

    /** exchangeIntegral types: from and to integralType. */
    private static final int[][] EXCHANGES = {{1, 2}, {2, 1}, {1, 3}, {3, 1}, {2, 3}, {3, 2}};
    private static final long DAY = 24L * 3600 * 1000;

    private OlderTasks() {
    }

    static void register(BackendServer server) {
        Store store = server.store();

        server.older("task/selectTCBasicTask.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            JSONObject out = new JSONObject();
            out.put("tc", OlderComplaints.postsToday(store, user) > 0 ? 1 : 0);
            out.put("comment", OlderComplaints.commentsToday(store, user) > 0 ? 1 : 0);
            return out;
        });

        // 新手 (basic): the three profile tasks; 进阶 (advance): today's check-in, post and comment; 特殊 (special): the hot posts.
        server.older("task/selectUserBasicTask.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            JSONObject out = new JSONObject();
            out.put("basic_task", basicDone(user) / 3.0);
            out.put("sign_task", OlderSupport.today().equals(user.getString("lastSignTime")) ? 1.0 : 0.0);
            out.put("tc_task", OlderComplaints.postsToday(store, user) > 0 ? 1.0 : 0.0);
            out.put("comment_task", OlderComplaints.commentsToday(store, user) > 0 ? 1.0 : 0.0);
            out.put("special_task", special(store, user));
            out.put("get_basic_reward", user.getBooleanValue("basicRewardTaken") ? 1 : 0);
            out.put("get_advance_reward", OlderSupport.today().equals(user.getString("advanceRewardDay")) ? 1 : 0);
            out.put("get_special_reward", OlderSupport.today().equals(user.getString("specialRewardDay")) ? 1 : 0);
            return out;
        });

        // The special task: comment on the three hottest posts of other users; isShow while not yet commented.
        server.older("task/selectUserSpecialTask.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject post : specialPosts(store, user)) {
                JSONObject row = OlderComplaints.view(store, post);
                row.put("isShow", !OlderComplaints.commented(store, user, post));
                rows.add(row);
            }
            return rows;
        });

        server.older("task/selectTaskGiveIntegral.do", request -> {
            OlderSupport.user(store, request);
            JSONObject out = new JSONObject();
            for (JSONObject reward : store.table("o_task_reward")) {
                out.put(reward.getString("rewardType"), OlderSupport.copy(reward, "give_integral_type", "integral_amount").toJSONString());
            }
            return out;
        });

        server.older("task/getTaskAdvance.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            String type = text(request, "rewardType");
            JSONObject reward = store.find("o_task_reward", "rewardType", type);
            if (reward == null) {
                throw new ApiError(FAIL, "任务不存在");
            }
            String today = OlderSupport.today();
            if ("1".equals(type)) {
                check(basicDone(user) == 3, user.getBooleanValue("basicRewardTaken"));
                user.put("basicRewardTaken", true);
            } else if ("2".equals(type)) {
                check(today.equals(user.getString("lastSignTime")) && OlderComplaints.postsToday(store, user) > 0
                        && OlderComplaints.commentsToday(store, user) > 0, today.equals(user.getString("advanceRewardDay")));
                user.put("advanceRewardDay", today);
            } else {
                check(special(store, user) >= 1.0, today.equals(user.getString("specialRewardDay")));
                user.put("specialRewardDay", today);
            }
            int integralType = reward.getIntValue("give_integral_type");
            OlderSupport.credit(store, user, integralType, reward.getDoubleValue("integral_amount"), "task" + type);
            return new Reply(null, "领取成功，获得" + OlderSupport.amount(reward.getDoubleValue("integral_amount"))
                    + OlderSupport.currency(store, integralType).getString("name"));
        });

        server.older("task/selectSignIn.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            int streak = streak(user);
            JSONObject out = new JSONObject();
            out.put("nick_name", user.getString("nickName"));
            out.put("headPath", user.getString("headPath"));
            out.put("role_id", String.valueOf(1 + (streak >= 7 ? 1 : 0) + (streak >= 15 ? 1 : 0) + (streak >= 30 ? 1 : 0)));
            out.put("continuous_times", String.valueOf(streak));
            out.put("last_sign_time", user.getString("lastSignTime"));
            return out;
        });

        server.older("task/signIn.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            String today = OlderSupport.today();
            if (today.equals(user.getString("lastSignTime"))) {
                throw new ApiError(FAIL, "今天已经签到过了");
            }
            int streak = streak(user) + 1;
            user.put("continuousTimes", streak);
            user.put("lastSignTime", today);
            StringBuilder message = new StringBuilder("签到成功，已连续签到" + streak + "天");
            OlderSupport.reward(store, user, "sign", message);
            JSONObject rule = store.find("o_reward_rule", "action", "sign");
            if (rule != null && rule.getIntValue("bonusEvery") > 0 && streak % rule.getIntValue("bonusEvery") == 0) {
                String prop = rule.getString("bonusProp");
                user.put(prop, user.getIntValue(prop) + 1);
                message.append("，另得").append(rule.getString("bonusName")).append("一张");
            }
            return new Reply(null, message.toString());
        });

        server.older("user/queryUserknapsack.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            JSONObject out = new JSONObject();
            for (String key : new String[] {"camel", "sheep", "animal"}) {
                out.put(key, user.getDoubleValue(key));
            }
            for (String key : new String[] {"light", "pocket", "noPostage"}) {
                out.put(key, user.getIntValue(key));
            }
            return out;
        });

        // type 1..6 (EXCHANGES); the amount is in the field of the currency given (camel, sheep or animal).
        server.older("user/exchangeIntegral.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            int type = OlderSupport.number(request.get("type"), 0);
            if (type < 1 || type > EXCHANGES.length) {
                throw new ApiError(FAIL, "兑换类型不存在");
            }
            JSONObject from = OlderSupport.currency(store, EXCHANGES[type - 1][0]);
            JSONObject to = OlderSupport.currency(store, EXCHANGES[type - 1][1]);
            int amount = OlderSupport.number(request.get(from.getString("key")), 0);
            if (amount <= 0) {
                throw new ApiError(FAIL, "请输入正确的数字");
            }
            long value = (long) amount * from.getIntValue("value");
            if (value % to.getIntValue("value") != 0) {
                throw new ApiError(FAIL, "您输入的数字无法被" + (to.getIntValue("value") / gcd(to.getIntValue("value"), from.getIntValue("value"))) + "整除");
            }
            if (OlderSupport.balance(store, user, from.getIntValue("integralType")) < amount) {
                throw new ApiError(FAIL, "您的" + from.getString("name") + "不足");
            }
            long got = value / to.getIntValue("value");
            OlderSupport.credit(store, user, from.getIntValue("integralType"), -amount, "exchange");
            OlderSupport.credit(store, user, to.getIntValue("integralType"), got, "exchange");
            return new Reply(null, "兑换成功，" + amount + from.getString("name") + "换得" + got + to.getString("name"));
        });
    }

    private static void check(boolean done, boolean taken) {
        if (!done) {
            throw new ApiError(FAIL, "任务还没有完成");
        }
        if (taken) {
            throw new ApiError(FAIL, "奖励已经领取过了");
        }
    }

    /** Done of the three 新手 tasks: 草粉资料 (profession, age, income), 专长爱好, 个人资料 (real name, e-mail, signature). */
    private static int basicDone(JSONObject user) {
        int done = 0;
        done += filled(user, "profession", "age", "income") ? 1 : 0;
        done += filled(user, "speciality", "hobby") ? 1 : 0;
        done += filled(user, "realName", "email", "signName") ? 1 : 0;
        return done;
    }

    private static boolean filled(JSONObject user, String... keys) {
        for (String key : keys) {
            if (user.getString(key) == null || user.getString(key).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static List<JSONObject> specialPosts(Store store, JSONObject user) {
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject post : OlderSupport.newestFirst(store.table(OlderComplaints.POSTS), "reportTime")) {
            if (!post.getString("authorId").equals(user.getString("userId"))) {
                posts.add(post);
            }
        }
        posts.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("commentTimes"))
                .thenComparingInt(row -> row.getIntValue("seeTimes")).reversed());
        return posts.subList(0, Math.min(3, posts.size()));
    }

    private static double special(Store store, JSONObject user) {
        List<JSONObject> posts = specialPosts(store, user);
        int done = 0;
        for (JSONObject post : posts) {
            done += OlderComplaints.commented(store, user, post) ? 1 : 0;
        }
        return posts.isEmpty() ? 0.0 : (double) done / posts.size();
    }

    /** The check-in streak that still counts: signed today or yesterday. */
    private static int streak(JSONObject user) {
        String last = user.getString("lastSignTime");
        boolean alive = OlderSupport.today().equals(last) || OlderSupport.day(OlderSupport.now() - DAY).equals(last);
        return alive ? user.getIntValue("continuousTimes") : 0;
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }
}
