/* The backend replacement, newer API: HC articles (list, search, read, like, collect, share). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.Request;

import java.util.ArrayList;
import java.util.List;

import static com.beltetia.kuaidian.server.NewerSupport.DAY;
import static com.beltetia.kuaidian.server.NewerSupport.fail;
import static com.beltetia.kuaidian.server.NewerSupport.find;
import static com.beltetia.kuaidian.server.NewerSupport.id;
import static com.beltetia.kuaidian.server.NewerSupport.login;
import static com.beltetia.kuaidian.server.NewerSupport.now;
import static com.beltetia.kuaidian.server.NewerSupport.page;
import static com.beltetia.kuaidian.server.NewerSupport.pick;
import static com.beltetia.kuaidian.server.NewerSupport.viewerId;

final class NewerPostHC {

    private NewerPostHC() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        server.newer("postHC/list.do", r -> articles(store, NewerSupport.newest(store.where("n_hc_post", "status", 1), "postTime")));
        server.newer("postHC/search.do", r -> {
            String keyword = NewerSupport.text(r, "keyword", "请输入关键词");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject article : NewerSupport.newest(store.where("n_hc_post", "status", 1), "postTime")) {
                if (article.getString("title").contains(keyword) || article.getString("content").contains(keyword)) {
                    found.add(article);
                }
            }
            return articles(store, page(r, found));
        });
        server.newer("postHC/info.do", r -> {
            long viewer = viewerId(store, r);
            JSONObject article = article(store, r);
            article.put("seeTimes", article.getIntValue("seeTimes") + 1);
            JSONObject info = pick(article, "hcPostId", "hcPostCateId", "title", "imgPath", "content", "postTime", "type", "status");
            for (String key : new String[] {"likeTimes", "seeTimes", "shareTimes", "commentTimes"}) {
                info.put(key, article.getIntValue(key));
            }
            info.put("isLike", NewerPost.liked(store, viewer, "hc", article.get("hcPostId")) ? 1 : 0);
            info.put("isCollect", find(store, "n_hc_collect", "userId", viewer, "hcPostId", article.get("hcPostId")) == null ? 0 : 1);
            info.put("cateInfo", store.find("n_hc_cate", "cateId", article.get("hcPostCateId")));
            return info;
        });
        server.newer("postHC/like.do", r -> {
            JSONObject user = login(store, r);
            JSONObject article = article(store, r);
            NewerPost.like(store, user, "hc", article.get("hcPostId"));
            article.put("likeTimes", article.getIntValue("likeTimes") + 1);
            return article.getIntValue("likeTimes");
        });
        server.newer("postHC/share.do", r -> {
            JSONObject article = article(store, r);
            article.put("shareTimes", article.getIntValue("shareTimes") + 1);
            return null;
        });
        server.newer("postHC/collect.do", r -> {
            JSONObject user = login(store, r);
            JSONObject article = article(store, r);
            if (find(store, "n_hc_collect", "userId", user.get("userId"), "hcPostId", article.get("hcPostId")) != null) {
                throw fail("已经收藏过了");
            }
            JSONObject collect = new JSONObject();
            collect.put("userId", user.get("userId"));
            collect.put("hcPostId", article.get("hcPostId"));
            collect.put("addTime", now());
            store.insert("n_hc_collect", "collectId", collect);
            return null;
        });
        server.newer("postHC/cancelCollect.do", r -> {
            JSONObject user = login(store, r);
            JSONObject collect = find(store, "n_hc_collect", "userId", user.get("userId"), "hcPostId", id(r, "hcPostId"));
            if (collect == null) {
                throw fail("没有收藏这篇文章");
            }
            store.table("n_hc_collect").remove(collect);
            return null;
        });
        server.newer("postHC/listCollect.do", r -> {
            JSONObject user = login(store, r);
            List<JSONObject> collected = new ArrayList<>();
            for (JSONObject collect : NewerSupport.newest(store.where("n_hc_collect", "userId", user.get("userId")), "collectId")) {
                JSONObject article = store.find("n_hc_post", "hcPostId", collect.get("hcPostId"));
                if (article != null) {
                    collected.add(article);
                }
            }
            return articles(store, page(r, collected));
        });
    }

    private static JSONObject article(Store store, Request r) {
        JSONObject article = store.find("n_hc_post", "hcPostId", id(r, "hcPostId"));
        if (article == null || article.getIntValue("status") != 1) {
            throw fail("文章不存在");
        }
        return article;
    }

    /** PostHC rows as the client reads them. */
    static List<JSONObject> articles(Store store, List<JSONObject> rows) {
        List<JSONObject> articles = new ArrayList<>();
        for (JSONObject row : rows) {
            articles.add(article(store, row));
        }
        return articles;
    }

    static JSONObject article(Store store, JSONObject row) {
        JSONObject article = pick(row, "hcPostId", "hcPostCateId", "title", "imgPath", "postTime", "type", "status", "showIndexPercent");
        for (String key : new String[] {"seeTimes", "shareTimes", "commentTimes", "likeTimes"}) {
            article.put(key, row.getIntValue(key));
        }
        article.put("isNew", now() - row.getLongValue("postTime") < 3 * DAY ? 1 : 0);
        article.put("cateInfo", store.find("n_hc_cate", "cateId", row.get("hcPostCateId")));
        return article;
    }
}
