/* The backend replacement, newer API: configuration (areas, order reasons, banners, feedback, the template index). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.beltetia.kuaidian.server.NewerSupport.login;
import static com.beltetia.kuaidian.server.NewerSupport.now;
import static com.beltetia.kuaidian.server.NewerSupport.pick;

final class NewerConfig {

    private NewerConfig() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        // Areas: level 1 provinces; level 2/3 the children of the area whose code is given.
        server.newer("config/listArea.do", r -> {
            String code = r.get("code");
            int level = r.getInt("level", code == null || code.isEmpty() ? 1 : 0);
            List<JSONObject> areas = new ArrayList<>();
            for (JSONObject area : store.table("n_area")) {
                boolean child = code == null || code.isEmpty() || code.equals(area.getString("parentCode"));
                if (child && (level == 0 || level == area.getIntValue("level"))) {
                    areas.add(pick(area, "areaId", "code", "province", "city", "district", "level"));
                }
            }
            return areas;
        });
        server.newer("config/listRefundOrderReason.do", r -> constants(store, 1));
        server.newer("config/listCancelOrderReason.do", r -> constants(store, 2));
        server.newer("ad/listBanner.do", r -> {
            List<JSONObject> banners = new ArrayList<>();
            for (JSONObject ad : store.table("n_ad")) {
                if (r.get("type") == null || r.get("type").equals(ad.getString("type"))) {
                    banners.add(pick(ad, "adId", "title", "imgPath", "url", "type", "sort"));
                }
            }
            banners.sort(Comparator.comparingInt(ad -> ad.getIntValue("sort")));
            return banners;
        });
        // Feedback with pictures: kept for the administrators, rewarded once a day (the message tells the reward).
        server.newer("user/feedback.do", r -> {
            JSONObject user = login(store, r);
            JSONObject feedback = new JSONObject();
            feedback.put("userId", user.get("userId"));
            feedback.put("content", NewerSupport.text(r, "content", "请输入反馈内容"));
            feedback.put("imgPath", NewerSupport.saveFiles(store, r));
            feedback.put("addTime", now());
            feedback.put("day", NewerSupport.day(now()));
            boolean first = NewerSupport.find(store, "n_feedback", "userId", user.get("userId"), "day", feedback.get("day")) == null;
            store.insert("n_feedback", "feedbackId", feedback);
            JSONObject reward = NewerSupport.reward(store, user, first ? 2 : 0, first ? 2 : 0, "意见反馈");
            return new BackendServer.Reply(reward, first ? "感谢反馈，获得2金豆" : "感谢反馈");
        });
        // The template scaffold's index: a plain text.
        server.newer("", r -> "backend replacement");
    }

    /** Constant rows of one kind (1 refund reasons, 2 cancel reasons). */
    private static List<JSONObject> constants(Store store, int type) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject constant : store.where("n_constant", "type", type)) {
            rows.add(pick(constant, "constantId", "name", "value", "type", "sort"));
        }
        return rows;
    }
}
