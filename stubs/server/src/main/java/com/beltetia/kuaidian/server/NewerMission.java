/* The backend replacement, newer API: missions (daily check-in, its board, rank and gift package, welcome questions). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static com.beltetia.kuaidian.server.NewerSupport.DAY;
import static com.beltetia.kuaidian.server.NewerSupport.day;
import static com.beltetia.kuaidian.server.NewerSupport.fail;
import static com.beltetia.kuaidian.server.NewerSupport.find;
import static com.beltetia.kuaidian.server.NewerSupport.id;
import static com.beltetia.kuaidian.server.NewerSupport.login;
import static com.beltetia.kuaidian.server.NewerSupport.now;
import static com.beltetia.kuaidian.server.NewerSupport.pick;

final class NewerMission {

    static final int CHECK_IN_POINT = 2;
    static final int RESPONSE_POINT = 1;

    private NewerMission() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        server.newer("mission/checkIn.do", r -> {
            JSONObject user = login(store, r);
            if (checkIn(store, user.get("userId"), day(now())) != null) {
                throw fail("今天已经签到过了");
            }
            JSONObject checkIn = addCheckIn(store, user, now());
            JSONObject result = new JSONObject(true);
            result.put("rewardInfo", NewerSupport.reward(store, user, CHECK_IN_POINT, 5, "签到"));
            result.put("checkInId", checkIn.get("checkInId"));
            result.put("imgPath", "checkin/" + checkIn.get("checkInId") + ".png");
            return result;
        });
        // Today's check-ins of everybody, newest first, and whether the viewer has checked in.
        server.newer("mission/selectCheckInBoard.do", r -> {
            long viewer = NewerSupport.viewerId(store, r);
            JSONObject board = new JSONObject(true);
            board.put("time", day(now()));
            board.put("isCheckIn", checkIn(store, viewer, day(now())) == null ? 0 : 1);
            board.put("checkInType", 1);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject row : NewerSupport.newest(store.where("n_checkin", "day", day(now())), "checkInId")) {
                JSONObject item = pick(row, "checkInId", "userId", "addTime", "respNum");
                item.put("isResponse", find(store, "n_checkin_response", "checkInId", row.get("checkInId"), "userId", viewer) == null ? 0 : 1);
                item.put("userInfo", NewerSupport.publicInfo(store, row.get("userId")));
                list.add(item);
            }
            board.put("checkInList", list);
            return board;
        });
        server.newer("mission/responseCheckIn.do", r -> {
            JSONObject user = login(store, r);
            JSONObject checkIn = NewerSupport.row(store, "n_checkin", "checkInId", id(r, "checkInId"), "签到不存在");
            if (checkIn.getString("userId").equals(user.getString("userId"))) {
                throw fail("不能回应自己的签到");
            }
            if (find(store, "n_checkin_response", "checkInId", checkIn.get("checkInId"), "userId", user.get("userId")) != null) {
                throw fail("已经回应过了");
            }
            JSONObject response = new JSONObject();
            response.put("checkInId", checkIn.get("checkInId"));
            response.put("userId", user.get("userId"));
            response.put("addTime", now());
            store.table("n_checkin_response").add(response);
            checkIn.put("respNum", checkIn.getIntValue("respNum") + 1);
            JSONObject result = new JSONObject(true);
            result.put("rewardInfo", NewerSupport.reward(store, user, RESPONSE_POINT, 1, "回应签到"));
            result.put("checkInId", checkIn.get("checkInId"));
            return result;
        });
        server.newer("mission/selectCheckInRank.do", r -> rank(store, login(store, r)));
        // The check-in gift package: one a day, opened after checking in.
        server.newer("giftPackage/selectCheckInPackage.do", r -> {
            JSONObject user = login(store, r);
            JSONObject gift = find(store, "n_gift_package", "userId", user.get("userId"), "day", day(now()));
            if (gift == null) {
                gift = new JSONObject();
                gift.put("userId", user.get("userId"));
                gift.put("day", day(now()));
                gift.put("point", new BigDecimal(1 + NewerSupport.RANDOM.nextInt(10)));
                gift.put("type", 1);
                gift.put("status", 0);
                store.insert("n_gift_package", "giftPackageId", gift);
            }
            return pick(gift, "giftPackageId", "userId", "point", "type");
        });
        server.newer("giftPackage/openPackage.do", r -> {
            JSONObject user = login(store, r);
            JSONObject gift = NewerSupport.row(store, "n_gift_package", "giftPackageId", id(r, "giftPackageId"), "礼包不存在");
            if (!gift.getString("userId").equals(user.getString("userId"))) {
                throw fail("礼包不存在");
            }
            if (checkIn(store, user.get("userId"), gift.getString("day")) == null) {
                throw fail("签到后才能打开礼包");
            }
            if (gift.getIntValue("status") == 1) {
                throw fail("礼包已经打开过了");
            }
            gift.put("status", 1);
            NewerSupport.changePoints(store, user, gift.getBigDecimal("point"), "签到礼包");
            return null;
        });
        server.newer("mission/shouldShowWelcomeQuestion.do", r -> {
            JSONObject user = NewerSupport.viewer(store, r);
            return user != null && user.get("welcomeAnswered") == null && !store.table("n_question").isEmpty();
        });
        server.newer("mission/listWelcomeQuestion.do", r -> {
            List<JSONObject> questions = new ArrayList<>();
            for (JSONObject question : store.table("n_question")) {
                questions.add(pick(question, "questionId", "content", "rewardPoint", "optionList"));
            }
            return questions;
        });
        // Answers once; each right answer earns the question's reward points.
        server.newer("mission/applyWelcomeQuestion.do", r -> {
            JSONObject user = login(store, r);
            if (user.get("welcomeAnswered") != null) {
                throw fail("已经回答过新手问答了");
            }
            int correct = 0;
            BigDecimal point = BigDecimal.ZERO;
            JSONArray answers = NewerSupport.array(r, "answerList");
            for (int i = 0; i < answers.size(); i++) {
                JSONObject answer = answers.getJSONObject(i);
                JSONObject question = store.find("n_question", "questionId", answer.get("questionId"));
                if (question == null) {
                    continue;
                }
                for (Object option : question.getJSONArray("optionList")) {
                    JSONObject o = (JSONObject) option;
                    if (o.getString("id").equals(answer.getString("optionId")) && o.getIntValue("isCorrect") == 1) {
                        correct++;
                        point = point.add(question.getBigDecimal("rewardPoint"));
                    }
                }
            }
            user.put("welcomeAnswered", now());
            JSONObject result = new JSONObject(true);
            result.put("correctNum", correct);
            result.put("rewardResult", NewerSupport.reward(store, user, point.intValue(), correct, "新手问答"));
            return result;
        });
    }

    static JSONObject checkIn(Store store, Object userId, String day) {
        return find(store, "n_checkin", "userId", userId, "day", day);
    }

    static JSONObject addCheckIn(Store store, JSONObject user, long time) {
        JSONObject checkIn = new JSONObject();
        checkIn.put("userId", user.get("userId"));
        checkIn.put("addTime", time);
        checkIn.put("day", day(time));
        checkIn.put("respNum", 0);
        return store.insert("n_checkin", "checkInId", checkIn);
    }

    /** The latest day of this month before today without a check-in, or null. */
    static String lastForgotten(Store store, Object userId) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        for (int d = today - 1; d >= 1; d--) {
            calendar.set(Calendar.DAY_OF_MONTH, d);
            if (checkIn(store, userId, day(calendar.getTimeInMillis())) == null) {
                return day(calendar.getTimeInMillis());
            }
        }
        return null;
    }

    /** Makes up the latest forgotten day of this month (the re-check-in card). */
    static String replenish(Store store, JSONObject user) {
        String forgotten = lastForgotten(store, user.get("userId"));
        if (forgotten == null) {
            throw fail("本月没有漏签的日子");
        }
        JSONObject checkIn = addCheckIn(store, user, now());
        checkIn.put("day", forgotten);
        checkIn.put("replenished", 1);
        return forgotten;
    }

    /** CheckInRank of this month: everybody's check-in count, the user's row and streak, last month's champion. */
    private static JSONObject rank(Store store, JSONObject user) {
        Calendar calendar = Calendar.getInstance();
        String month = day(now()).substring(0, 7);
        calendar.add(Calendar.MONTH, -1);
        String lastMonth = day(calendar.getTimeInMillis()).substring(0, 7);
        List<JSONObject> items = rankItems(store, month);
        JSONObject result = new JSONObject(true);
        String forgotten = lastForgotten(store, user.get("userId"));
        result.put("lastForgetDay", forgotten == null ? 0 : Integer.parseInt(forgotten.substring(8)));
        int streak = 0;
        long time = now();
        if (checkIn(store, user.get("userId"), day(time)) == null) {
            time -= DAY;
        }
        while (checkIn(store, user.get("userId"), day(time)) != null) {
            streak++;
            time -= DAY;
        }
        result.put("continueTimes", streak);
        List<JSONObject> last = rankItems(store, lastMonth);
        result.put("lastMonthChampion", last.isEmpty() ? null : last.get(0).get("userInfo"));
        JSONObject mine = null;
        for (JSONObject item : items) {
            if (item.getJSONObject("rankInfo").getString("userId").equals(user.getString("userId"))) {
                mine = item;
            }
        }
        result.put("userCheckInRank", mine != null ? mine : rankItem(store, user.get("userId"), month, null));
        result.put("checkInRankList", items.subList(0, Math.min(20, items.size())));
        return result;
    }

    private static List<JSONObject> rankItems(Store store, String month) {
        List<JSONObject> items = new ArrayList<>();
        List<Object> users = new ArrayList<>();
        for (JSONObject checkIn : store.table("n_checkin")) {
            if (checkIn.getString("day").startsWith(month) && !users.contains(checkIn.get("userId"))) {
                users.add(checkIn.get("userId"));
                items.add(rankItem(store, checkIn.get("userId"), month, null));
            }
        }
        items.sort(Comparator.comparing((JSONObject item) -> item.getJSONObject("rankInfo").getBigDecimal("checkInScore")).reversed());
        for (int i = 0; i < items.size(); i++) {
            items.get(i).put("rank", (long) i + 1);
        }
        return items;
    }

    /** CheckInRankItem: the user's check-in days of the month, count, missed days and score. */
    private static JSONObject rankItem(Store store, Object userId, String month, Long rank) {
        boolean current = month.equals(day(now()).substring(0, 7));
        Calendar calendar = Calendar.getInstance();
        int days = current ? calendar.get(Calendar.DAY_OF_MONTH) : 0;
        if (!current) {
            calendar.add(Calendar.MONTH, -1);
            days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        List<JSONObject> dayInfos = new ArrayList<>();
        int times = 0;
        for (int d = 1; d <= days; d++) {
            String day = month + (d < 10 ? "-0" : "-") + d;
            JSONObject checkIn = checkIn(store, userId, day);
            times += checkIn != null ? 1 : 0;
            JSONObject info = new JSONObject(true);
            info.put("day", d);
            // 0 not checked in, 1 checked in, 2 made up with a re-check-in card
            info.put("type", checkIn == null ? 0 : 1 + checkIn.getIntValue("replenished"));
            dayInfos.add(info);
        }
        JSONObject content = new JSONObject(true);
        content.put("userId", userId);
        content.put("checkInTimes", times);
        content.put("forgetTimes", days - times);
        content.put("checkInDays", dayInfos);
        content.put("checkInScore", new BigDecimal(times));
        content.put("day", days);
        content.put("type", 1);
        JSONObject item = new JSONObject(true);
        item.put("rank", rank);
        item.put("userInfo", NewerSupport.publicInfo(store, userId));
        item.put("rankInfo", content);
        return item;
    }
}
