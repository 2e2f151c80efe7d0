/* The backend replacement, newer API: posts (feed, search, detail, add, delete, like, collect, share, tip-off, filters, labels). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
import static com.beltetia.kuaidian.server.NewerSupport.where;

final class NewerPost {

    static final int DAILY_POSTS = 10;
    static final int MONTHLY_ANONYMOUS = 5;
    static final int POST_POINT = 5;
    static final int ANONYMOUS_POINT = 10;

    private NewerPost() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        // The feed: newest first; with lastBaselineTime the next pageSize posts older than it, else pageNum/pageSize.
        server.newer("post/list.do", r -> {
            long viewer = viewerId(store, r);
            Date last = r.params.getDate("lastBaselineTime");
            String keyword = r.get("keyword");
            List<JSONObject> posts = new ArrayList<>();
            for (JSONObject post : NewerSupport.newest(visible(store, viewer), "baselineTime")) {
                if ((last == null || post.getLongValue("baselineTime") < last.getTime()) && matches(post, keyword)
                    && !filteredLabel(store, viewer, post)) {
                    posts.add(post);
                }
            }
            if (last != null) {
                posts = posts.subList(0, Math.min(posts.size(), r.getInt("pageSize", 10)));
            } else {
                posts = page(r, posts);
            }
            return posts(store, posts, viewer, null);
        });
        server.newer("post/search.do", r -> {
            long viewer = viewerId(store, r);
            String keyword = NewerSupport.text(r, "keyword", "请输入关键词");
            List<JSONObject> posts = new ArrayList<>();
            for (JSONObject post : NewerSupport.newest(visible(store, viewer), "postId")) {
                if (matches(post, keyword)) {
                    posts.add(post);
                }
            }
            return posts(store, page(r, posts), viewer, keyword);
        });
        server.newer("post/detail.do", r -> {
            JSONObject user = NewerSupport.viewer(store, r);
            long viewer = user == null ? -1 : user.getLongValue("userId");
            JSONObject post = post(store, r);
            post.put("seeTimes", post.getIntValue("seeTimes") + 1);
            JSONObject detail = post(store, post, viewer, null);
            detail.putAll(pick(post, "content", "seeTimes", "commentTimes", "likeTimes", "tipTimes"));
            detail.put("isLike", liked(store, viewer, "post", post.get("postId")) ? 1 : 0);
            detail.put("isTipOff", find(store, "n_tipoff", "userId", viewer, "refId", post.get("postId")) == null ? 0 : 1);
            detail.put("isTip", detail.get("isTipOff"));
            return detail;
        });
        server.newer("post/listActive.do", r -> {
            List<JSONObject> actives = new ArrayList<>();
            for (JSONObject active : NewerSupport.newest(store.where("n_post_active", "postId", id(r, "postId")), "addTime")) {
                JSONObject item = pick(active, "postActiveId", "postId", "userId", "addTime");
                item.put("userInfo", NewerSupport.publicInfo(store, active.get("userId")));
                actives.add(item);
            }
            return actives.subList(0, Math.min(20, actives.size()));
        });
        server.newer("post/dailyNum.do", r -> dailyNum(store, login(store, r)));
        server.newer("post/insert.do", r -> {
            JSONObject user = login(store, r);
            String content = NewerSupport.text(r, "content", "请输入吐槽内容");
            JSONObject quota = dailyNum(store, user);
            boolean anonymous = r.getInt("isAnonymous", 0) == 1;
            // Past the free posts of the day a post is sent as paid and costs normalPoint.
            boolean paid = quota.getIntValue("normalNum") + quota.getIntValue("anonymousNum") >= DAILY_POSTS;
            if (paid && r.getInt("isPayPost", 0) != 1) {
                throw fail("今天的免费发帖次数已用完");
            }
            // Every post carries a label: the feed shows it on each post.
            long labelId = r.getLong("postLabelId", -1);
            if (labelId < 0) {
                throw fail("请选择标签");
            }
            if (store.find("n_label", "labelId", labelId) == null) {
                throw fail("标签不存在");
            }
            // Anonymous posts are free up to the monthly number, then cost anonymousPoint.
            boolean paidAnonymous = anonymous && quota.getIntValue("anonymousNum") >= MONTHLY_ANONYMOUS;
            if (NewerSupport.points(user).intValue() < (paid ? POST_POINT : 0) + (paidAnonymous ? ANONYMOUS_POINT : 0)) {
                throw fail("积分不足");
            }
            if (paid) {
                NewerSupport.changePoints(store, user, new BigDecimal(-POST_POINT), "付费发帖");
            }
            if (paidAnonymous) {
                NewerSupport.changePoints(store, user, new BigDecimal(-ANONYMOUS_POINT), "匿名发帖");
            }
            JSONObject post = new JSONObject();
            post.put("userId", user.get("userId"));
            post.put("postLabelId", labelId);
            post.put("title", content.split("\n")[0].substring(0, Math.min(20, content.split("\n")[0].length())));
            post.put("content", content);
            // The client reads a post's pictures as a JSON array of their paths below image/.
            String images = NewerSupport.saveFiles(store, r);
            post.put("imgPath", images == null ? null : JSONArray.toJSONString(images.split(",")));
            for (String key : new String[] {"city", "location", "lat", "lng"}) {
                post.put(key, r.get(key));
            }
            post.put("isAnonymous", anonymous ? 1 : 0);
            post.put("isPayPost", r.getInt("isPayPost", 0));
            post.put("isTop", 0);
            post.put("isEssence", 0);
            for (String key : new String[] {"seeTimes", "commentTimes", "likeTimes", "tipTimes", "shareTimes"}) {
                post.put(key, 0);
            }
            post.put("postTime", now());
            post.put("baselineTime", now());
            post.put("type", 1);
            post.put("status", 1);
            store.insert("n_post", "postId", post);
            return NewerSupport.reward(store, user, anonymous ? 0 : POST_POINT, 10, "发帖");
        });
        server.newer("post/delete.do", r -> {
            JSONObject user = login(store, r);
            JSONObject post = post(store, r);
            if (!post.getString("userId").equals(user.getString("userId"))) {
                throw fail("只能删除自己的吐槽");
            }
            post.put("status", 0);
            return null;
        });
        server.newer("post/like.do", r -> {
            JSONObject user = login(store, r);
            JSONObject post = post(store, r);
            like(store, user, "post", post.get("postId"));
            post.put("likeTimes", post.getIntValue("likeTimes") + 1);
            active(store, post, user);
            return post.getIntValue("likeTimes");
        });
        server.newer("post/collect.do", r -> {
            JSONObject user = login(store, r);
            JSONObject post = post(store, r);
            if (find(store, "n_post_collect", "userId", user.get("userId"), "postId", post.get("postId")) != null) {
                throw fail("已经收藏过了");
            }
            JSONObject collect = new JSONObject();
            collect.put("userId", user.get("userId"));
            collect.put("postId", post.get("postId"));
            collect.put("addTime", now());
            store.insert("n_post_collect", "collectId", collect);
            return null;
        });
        server.newer("post/cancelCollect.do", r -> {
            JSONObject user = login(store, r);
            JSONObject collect = find(store, "n_post_collect", "userId", user.get("userId"), "postId", id(r, "postId"));
            if (collect == null) {
                throw fail("没有收藏这条吐槽");
            }
            store.table("n_post_collect").remove(collect);
            return null;
        });
        server.newer("post/listCollect.do", r -> {
            JSONObject user = login(store, r);
            List<JSONObject> posts = new ArrayList<>();
            for (JSONObject collect : NewerSupport.newest(store.where("n_post_collect", "userId", user.get("userId")), "collectId")) {
                JSONObject post = store.find("n_post", "postId", collect.get("postId"));
                if (post != null && post.getIntValue("status") == 1) {
                    posts.add(post);
                }
            }
            return posts(store, page(r, posts), user.getLongValue("userId"), null);
        });
        server.newer("post/share.do", r -> {
            JSONObject post = post(store, r);
            post.put("shareTimes", post.getIntValue("shareTimes") + 1);
            return null;
        });
        server.newer("post/tipOff.do", r -> {
            JSONObject user = login(store, r);
            JSONObject post = post(store, r);
            tipOff(store, user, "post", post.get("postId"), r.getInt("type", 0));
            post.put("tipTimes", post.getIntValue("tipTimes") + 1);
            return null;
        });
        server.newer("post/listUserPost.do", r -> {
            long viewer = viewerId(store, r);
            long author = id(r, "postUserId");
            List<JSONObject> posts = new ArrayList<>();
            for (JSONObject post : NewerSupport.newest(where(store, "n_post", "userId", author, "status", 1), "postId")) {
                if (viewer == author || post.getIntValue("isAnonymous") == 0) {
                    posts.add(post);
                }
            }
            return posts(store, page(r, posts), viewer, null);
        });
        // Filters: type 1 hides one post, 2 hides the author's posts from me, 3 hides my posts from the author.
        server.newer("post/filterPost.do", r -> {
            JSONObject user = login(store, r);
            int type = r.getInt("type", 1);
            if (type == 1) {
                JSONObject hidden = new JSONObject();
                hidden.put("userId", user.get("userId"));
                hidden.put("postId", id(r, "postId"));
                hidden.put("addTime", now());
                store.insert("n_post_hidden", "postFilterId", hidden);
                return null;
            }
            long other = id(r, "postUserId");
            if (other == user.getLongValue("userId")) {
                throw fail("不能屏蔽自己");
            }
            JSONObject blocked = find(store, "n_block", "userId", user.get("userId"), "blockedUserId", other);
            if (blocked == null) {
                blocked = new JSONObject();
                blocked.put("userId", user.get("userId"));
                blocked.put("blockedUserId", other);
                blocked.put("isBlocked", 0);
                blocked.put("isBlockedReverse", 0);
                store.insert("n_block", "postFilterId", blocked);
            }
            blocked.put("addTime", now());
            blocked.put(type == 3 ? "isBlockedReverse" : "isBlocked", 1);
            return null;
        });
        server.newer("post/listPostUserBlocked.do", r -> {
            JSONObject user = login(store, r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject blocked : NewerSupport.newest(store.where("n_block", "userId", user.get("userId")), "addTime")) {
                if (blocked.getIntValue("isBlocked") == 1 || blocked.getIntValue("isBlockedReverse") == 1) {
                    JSONObject row = pick(blocked, "postFilterId", "userId", "addTime", "blockedUserId", "isBlocked", "isBlockedReverse");
                    row.put("userPublicInfo", NewerSupport.publicInfo(store, blocked.get("blockedUserId")));
                    rows.add(row);
                }
            }
            return page(r, rows);
        });
        server.newer("post/removePostUserBlocked.do", r -> {
            JSONObject user = login(store, r);
            JSONObject blocked = find(store, "n_block", "userId", user.get("userId"), "blockedUserId", id(r, "blockedUserId"));
            if (blocked == null) {
                throw fail("没有屏蔽该用户");
            }
            int type = r.getInt("type", 0);
            if (type != 3) {
                blocked.put("isBlocked", 0);
            }
            if (type != 2) {
                blocked.put("isBlockedReverse", 0);
            }
            return null;
        });
        registerLabels(server, store);
    }

    private static void registerLabels(BackendServer server, Store store) {
        server.newer("post/label/listAllLabel.do", r -> {
            JSONObject user = login(store, r);
            List<JSONObject> labels = new ArrayList<>();
            for (JSONObject label : ownLabels(store, user)) {
                labels.add(labelUser(store, user, label, board(store, user).contains(label.getLong("labelId"))));
            }
            return labels;
        });
        server.newer("post/label/listPostLabelBoard.do", r -> {
            JSONObject user = login(store, r);
            List<JSONObject> labels = new ArrayList<>();
            for (Long labelId : board(store, user)) {
                JSONObject label = store.find("n_label", "labelId", labelId);
                if (label != null) {
                    labels.add(labelUser(store, user, label, true));
                }
            }
            return labels;
        });
        server.newer("post/label/updateLabelBoard.do", r -> {
            JSONObject user = login(store, r);
            JSONArray ids = NewerSupport.array(r, "idList");
            List<JSONObject> own = ownLabels(store, user);
            for (Object labelId : ids) {
                if (own.stream().noneMatch(label -> label.getString("labelId").equals(String.valueOf(labelId)))) {
                    throw fail("标签不可用");
                }
            }
            user.put("labelBoard", ids);
            return null;
        });
        server.newer("post/label/listLabelFilter.do", r -> {
            JSONObject user = login(store, r);
            JSONArray filtered = user.getJSONArray("labelFilter");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject label : store.table("n_label")) {
                JSONObject row = new JSONObject(true);
                row.put("isFilter", filtered != null && filtered.toJavaList(Long.class).contains(label.getLong("labelId")) ? 1 : 0);
                row.put("labelInfo", label);
                rows.add(row);
            }
            return rows;
        });
        server.newer("post/label/updateLabelFilter.do", r -> {
            JSONObject user = login(store, r);
            user.put("labelFilter", NewerSupport.array(r, "idList"));
            return null;
        });
    }

    // ---- posts as the client sees them

    static JSONObject post(Store store, Request r) {
        JSONObject post = store.find("n_post", "postId", id(r, "postId"));
        if (post == null || post.getIntValue("status") != 1) {
            throw fail("吐槽不存在或已删除");
        }
        return post;
    }

    static List<JSONObject> posts(Store store, List<JSONObject> rows, long viewer, String keyword) {
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject post = post(store, row, viewer, keyword);
            posts.add(post);
        }
        return posts;
    }

    /** Post: the row's properties with its label, author (hidden when anonymous), heat and the viewer's relation to it. */
    static JSONObject post(Store store, JSONObject row, long viewer, String keyword) {
        JSONObject post = pick(row, "postId", "userId", "postLabelId", "title", "imgPath", "city", "isTop", "isEssence",
            "isAnonymous", "lastCommentTime", "postTime", "type", "baselineTime");
        String content = row.getString("content");
        post.put("contentPreview", content.length() > 100 ? content.substring(0, 100) + "…" : content);
        if (keyword != null && !keyword.isEmpty()) {
            post.put("highlightedContent", content.replace(keyword, "<em>" + keyword + "</em>"));
        }
        post.put("isNew", now() - row.getLongValue("postTime") < DAY ? 1 : 0);
        int temperature = row.getIntValue("seeTimes") + 2 * row.getIntValue("likeTimes") + 3 * row.getIntValue("commentTimes");
        post.put("temperature", temperature);
        post.put("isHot", temperature >= 30 ? 1 : 0);
        post.put("isCollect", find(store, "n_post_collect", "userId", viewer, "postId", row.get("postId")) == null ? 0 : 1);
        post.put("isAttentionAuthor",
            find(store, "n_attention", "userId", viewer, "attentionUserId", row.get("userId")) == null ? 0 : 1);
        post.put("labelInfo", row.get("postLabelId") == null ? null : store.find("n_label", "labelId", row.get("postLabelId")));
        post.put("userInfo", row.getIntValue("isAnonymous") == 1 ? NewerSupport.anonymous() : NewerSupport.publicInfo(store, row.get("userId")));
        return post;
    }

    /** The posts the viewer may see: not deleted, not hidden, not by users blocked either way or on the black list. */
    static List<JSONObject> visible(Store store, long viewer) {
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject post : store.where("n_post", "status", 1)) {
            Object author = post.get("userId");
            JSONObject mine = find(store, "n_block", "userId", viewer, "blockedUserId", author);
            JSONObject theirs = find(store, "n_block", "userId", author, "blockedUserId", viewer);
            boolean hidden = find(store, "n_post_hidden", "userId", viewer, "postId", post.get("postId")) != null
                || mine != null && mine.getIntValue("isBlocked") == 1
                || theirs != null && theirs.getIntValue("isBlockedReverse") == 1
                || find(store, "n_black", "userId", viewer, "blackUserId", author) != null;
            if (!hidden) {
                posts.add(post);
            }
        }
        return posts;
    }

    private static boolean matches(JSONObject post, String keyword) {
        return keyword == null || keyword.isEmpty() || post.getString("content").contains(keyword)
            || String.valueOf(post.get("title")).contains(keyword);
    }

    private static boolean filteredLabel(Store store, long viewer, JSONObject post) {
        JSONObject user = store.find(NewerSupport.USERS, "userId", viewer);
        JSONArray filtered = user == null ? null : user.getJSONArray("labelFilter");
        return filtered != null && post.get("postLabelId") != null && filtered.toJavaList(Long.class).contains(post.getLong("postLabelId"));
    }

    /** PostDailyNum: what the user has left today (posts) and this month (anonymous posts), and the prices. */
    static JSONObject dailyNum(Store store, JSONObject user) {
        String today = NewerSupport.day(now());
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = NewerSupport.day(month.getTimeInMillis());
        int todayNormal = 0;
        int monthAnonymous = 0;
        Long lastPost = null;
        for (JSONObject post : store.where("n_post", "userId", user.get("userId"))) {
            String day = NewerSupport.day(post.getLongValue("postTime"));
            todayNormal += day.equals(today) && post.getIntValue("isAnonymous") != 1 ? 1 : 0;
            monthAnonymous += post.getIntValue("isAnonymous") == 1 && day.compareTo(monthStart) >= 0 ? 1 : 0;
            lastPost = Math.max(lastPost == null ? 0 : lastPost, post.getLongValue("postTime"));
        }
        JSONObject quota = new JSONObject(true);
        // The posts made, as the client counts them: today's plain ones and this month's anonymous ones.
        quota.put("normalNum", todayNormal);
        quota.put("anonymousNum", monthAnonymous);
        quota.put("dailyPostNum", DAILY_POSTS);
        quota.put("monthlyAnonymousNum", MONTHLY_ANONYMOUS);
        quota.put("postTimeIntervalMinute", 0);
        quota.put("lastPostTime", lastPost);
        quota.put("currentPoint", NewerSupport.points(user));
        quota.put("normalPoint", new BigDecimal(POST_POINT));
        quota.put("anonymousPoint", new BigDecimal(ANONYMOUS_POINT));
        return quota;
    }

    /** Records who was active on a post (liked or commented), once per user, latest time kept. */
    static void active(Store store, JSONObject post, JSONObject user) {
        JSONObject active = find(store, "n_post_active", "postId", post.get("postId"), "userId", user.get("userId"));
        if (active == null) {
            active = new JSONObject();
            active.put("postId", post.get("postId"));
            active.put("userId", user.get("userId"));
            store.insert("n_post_active", "postActiveId", active);
        }
        active.put("addTime", now());
    }

    /** One like per user and thing (kind: post, comment, hc, hcComment). */
    static void like(Store store, JSONObject user, String kind, Object refId) {
        for (JSONObject like : where(store, "n_like", "userId", user.get("userId"), "refId", refId)) {
            if (kind.equals(like.getString("kind"))) {
                throw fail("已经赞过了");
            }
        }
        JSONObject like = new JSONObject();
        like.put("userId", user.get("userId"));
        like.put("refId", refId);
        like.put("kind", kind);
        like.put("addTime", now());
        store.table("n_like").add(like);
    }

    static boolean liked(Store store, long viewer, String kind, Object refId) {
        for (JSONObject like : where(store, "n_like", "userId", viewer, "refId", refId)) {
            if (kind.equals(like.getString("kind"))) {
                return true;
            }
        }
        return false;
    }

    /** One tip-off per user and thing, kept for the administrators. */
    static void tipOff(Store store, JSONObject user, String kind, Object refId, int type) {
        if (find(store, "n_tipoff", "userId", user.get("userId"), "refId", refId) != null) {
            throw fail("已经举报过了");
        }
        JSONObject tipOff = new JSONObject();
        tipOff.put("userId", user.get("userId"));
        tipOff.put("refId", refId);
        tipOff.put("kind", kind);
        tipOff.put("type", type);
        tipOff.put("addTime", now());
        store.table("n_tipoff").add(tipOff);
    }

    // ---- labels

    /** The labels the user may use: free ones (type 1) and those of label props the user owns. */
    private static List<JSONObject> ownLabels(Store store, JSONObject user) {
        List<JSONObject> labels = new ArrayList<>();
        for (JSONObject label : store.table("n_label")) {
            boolean owned = label.getIntValue("type") == 1;
            for (JSONObject props : store.where("n_user_props", "userId", user.get("userId"))) {
                JSONObject info = store.find("n_props", "propsId", props.get("propsId"));
                owned |= info != null && label.getString("labelId").equals(info.getString("refId"));
            }
            if (owned) {
                labels.add(label);
            }
        }
        return labels;
    }

    /** The label ids on the user's board: chosen ones, or the first three free labels. */
    private static List<Long> board(Store store, JSONObject user) {
        JSONArray chosen = user.getJSONArray("labelBoard");
        if (chosen != null) {
            return chosen.toJavaList(Long.class);
        }
        List<Long> ids = new ArrayList<>();
        for (JSONObject label : store.where("n_label", "type", 1)) {
            if (ids.size() < 3) {
                ids.add(label.getLong("labelId"));
            }
        }
        return ids;
    }

    private static JSONObject labelUser(Store store, JSONObject user, JSONObject label, boolean onBoard) {
        JSONObject row = new JSONObject(true);
        row.put("userLabelId", label.get("labelId"));
        row.put("userId", user.get("userId"));
        row.put("postLabelId", label.get("labelId"));
        row.put("addTime", user.get("addTime"));
        row.put("sort", onBoard ? 1 : 0);
        row.put("type", label.get("type"));
        row.put("status", 0);
        row.put("labelInfo", label);
        row.put("isSelected", onBoard);
        return row;
    }
}
