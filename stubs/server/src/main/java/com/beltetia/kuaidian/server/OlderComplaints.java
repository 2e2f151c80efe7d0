/* The backend replacement, older API: complaints (feeds, categories and topics, detail, comments and their likes, posting with images, deleting, banners). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.ApiError;
import com.beltetia.kuaidian.server.BackendServer.Reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.beltetia.kuaidian.server.OlderSupport.FAIL;
import static com.beltetia.kuaidian.server.OlderSupport.text;

final class OlderComplaints {

    static final String POSTS = "o_post";
    static final String COMMENTS = "o_comment";

    private OlderComplaints() {
    }

    static void register(BackendServer server) {
        Store store = server.store();

        // tcType "2": newest first; otherwise hottest first (comments, then views); date (yyyy-MM-dd) keeps that day's posts.
        server.older("tc/queryReportBelteTia.do", request -> {
            String classId = text(request, "classId");
            String date = text(request, "date");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject post : store.table(POSTS)) {
                if ((classId.isEmpty() || "0".equals(classId) || classId.equals(post.getString("classId")))
                        && (date.isEmpty() || date.equals(OlderSupport.day(post.getLongValue("reportTime"))))) {
                    rows.add(post);
                }
            }
            rows = OlderSupport.newestFirst(rows, "reportTime");
            if (!"2".equals(text(request, "tcType"))) {
                rows.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("commentTimes"))
                        .thenComparingInt(row -> row.getIntValue("seeTimes")).reversed());
            }
            return OlderSupport.page(request, views(store, rows));
        });

        server.older("tc/queryFriendBelteTia.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject follow : store.where(OlderFriends.FOLLOWS, "userId", user.get("userId"))) {
                rows.addAll(store.where(POSTS, "authorId", follow.get("attentionUserId")));
            }
            return OlderSupport.page(request, views(store, OlderSupport.newestFirst(rows, "reportTime")));
        });

        server.older("tc/querySelfBelteTia.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            List<JSONObject> rows = store.where(POSTS, "authorId", user.get("userId"));
            return OlderSupport.page(request, views(store, OlderSupport.newestFirst(rows, "reportTime")));
        });

        server.older("tc/deleteMyBelteTia.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            JSONObject post = post(store, text(request, "rtId"));
            if (!post.getString("authorId").equals(user.getString("userId"))) {
                throw new ApiError(FAIL, "只能删除自己的吐槽");
            }
            store.table(POSTS).remove(post);
            store.table(COMMENTS).removeIf(row -> post.getString("rtId").equals(row.getString("beltetiaId")));
            return null;
        });

        // Opening the detail (with the reader's userId) counts a view; the call with the rtId alone only reads.
        server.older("tc/getBelteTiaInfoByRtId.do", request -> {
            JSONObject post = post(store, text(request, "rtId"));
            if (OlderSupport.optionalUser(store, request) != null) {
                post.put("seeTimes", post.getIntValue("seeTimes") + 1);
            }
            JSONObject view = view(store, post);
            view.put("authorHeadPath", view.getString("headPath"));
            view.put("authorName", view.getString("nickName"));
            return view;
        });

        server.older("tc/selCommentBelteTia.do", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject comment : OlderSupport.newestFirst(store.where(COMMENTS, "beltetiaId", text(request, "beltetiaId")), "commentTime")) {
                JSONObject author = store.find(OlderSupport.USERS, "userId", comment.get("commentUserId"));
                JSONObject row = OlderSupport.copy(comment, "commentId", "commentContent", "commentTime", "pointGoodTimes");
                row.put("commentUserHeadPath", author == null ? OlderSupport.DEFAULT_HEAD : author.getString("headPath"));
                row.put("commentUserName", author == null ? "" : author.getString("nickName"));
                rows.add(row);
            }
            return OlderSupport.page(request, rows);
        });

        server.older("tc/commentBelteTia.do", request -> {
            JSONObject user = OlderSupport.user(store, request, "commentUserId");
            JSONObject post = post(store, text(request, "beltetiaId"));
            String content = OlderSupport.required(request, "commentContent", "评论内容不能为空");
            if (content.length() > 100) {
                throw new ApiError(FAIL, "评论不能超过100个字");
            }
            JSONObject comment = new JSONObject();
            comment.put("beltetiaId", post.get("rtId"));
            comment.put("commentUserId", user.get("userId"));
            comment.put("commentContent", content);
            comment.put("commentTime", OlderSupport.now());
            comment.put("pointGoodTimes", 0);
            store.insert(COMMENTS, "commentId", comment);
            post.put("commentTimes", post.getIntValue("commentTimes") + 1);
            StringBuilder message = new StringBuilder("评论成功");
            JSONObject reward = OlderSupport.reward(store, user, "comment", message);
            return new Reply(reward, message.toString());
        });

        server.older("tc/pointGood.do", request -> {
            JSONObject comment = store.find(COMMENTS, "commentId", text(request, "commentId"));
            if (comment == null) {
                throw new ApiError(FAIL, "评论不存在");
            }
            comment.put("pointGoodTimes", comment.getIntValue("pointGoodTimes") + 1);
            JSONObject out = new JSONObject();
            out.put("pointGoodTimes", comment.getIntValue("pointGoodTimes"));
            return out;
        });

        server.older("tc/getRecommendTc.do", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject topic : store.table("o_tc_topic")) {
                JSONObject row = OlderSupport.copy(topic, "image", "title", "class_id", "sort_id");
                row.put("sort_desc", sort(store, topic.getString("sort_id")).getString("sortDesc"));
                row.put("class_type", category(store, topic.getString("class_id")).getString("classType"));
                rows.add(row);
            }
            return rows;
        });

        server.older("tc/getTCClass.do", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject category : store.table("o_tc_class")) {
                rows.add(OlderSupport.copy(category, "classType", "classId"));
            }
            return rows;
        });

        server.older("tc/getTCSort.do", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject sort : store.where("o_tc_sort", "classId", text(request, "classId"))) {
                rows.add(OlderSupport.copy(sort, "sortDesc", "sortId"));
            }
            return rows;
        });

        // The topics of one category (typeClass = classId): each row opens the post form with its title.
        server.older("tc/queryTCClass.do", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject topic : store.where("o_tc_topic", "class_id", text(request, "typeClass"))) {
                JSONObject row = new JSONObject();
                row.put("sortId", topic.getString("sort_id"));
                row.put("classDesc", topic.getString("title"));
                row.put("classId", topic.getString("class_id"));
                row.put("classPath", topic.getString("image"));
                rows.add(row);
            }
            return rows;
        });

        // Multipart: file1 (or img, the image of a recommended topic), file2, file3, and the text fields.
        server.older("tc/reportBelteTia.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            String title = OlderSupport.required(request, "title", "请填写标题");
            String classId = OlderSupport.required(request, "classId", "请选择类别");
            String sortId = OlderSupport.required(request, "sortId", "请选择分类");
            String content = OlderSupport.required(request, "content", "请填写吐槽内容");
            if (title.length() > 20) {
                throw new ApiError(FAIL, "标题不能超过20个字");
            }
            if (text(request, "keyword").length() > 5) {
                throw new ApiError(FAIL, "关键词不能超过5个字");
            }
            category(store, classId);
            if (!classId.equals(sort(store, sortId).getString("classId"))) {
                throw new ApiError(FAIL, "分类不属于该类别");
            }
            List<String> images = new ArrayList<>();
            for (String key : new String[] {"file1", "img", "file2", "file3"}) {
                byte[] file = request.files.get(key);
                if (file != null && file.length > 0) {
                    images.add(store.saveImage(file));
                } else if ("img".equals(key) && !text(request, "img").isEmpty()) {
                    images.add(text(request, "img"));
                }
            }
            JSONObject post = new JSONObject();
            post.put("authorId", user.get("userId"));
            post.put("title", title);
            post.put("keyword", text(request, "keyword"));
            post.put("classId", classId);
            post.put("sortId", sortId);
            post.put("grade", String.valueOf(Math.max(0, Math.min(5, OlderSupport.number(request.get("grade"), 0)))));
            post.put("content", content);
            for (int i = 0; i < 3; i++) {
                post.put("pc" + (i + 1), i < images.size() ? images.get(i) : "");
            }
            post.put("seeTimes", 0);
            post.put("commentTimes", 0);
            post.put("reportTime", OlderSupport.now());
            store.insert(POSTS, "rtId", post);
            StringBuilder message = new StringBuilder("发布成功");
            JSONObject reward = OlderSupport.reward(store, user, "tc", message);
            return new Reply(reward, message.toString());
        });

        server.older("billboard/getBillborad.do", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject banner : store.where("o_billboard", "showId", text(request, "showId"))) {
                rows.add(OlderSupport.copy(banner, "title", "path", "url"));
            }
            return rows;
        });
    }

    static JSONObject post(Store store, String rtId) {
        JSONObject post = store.find(POSTS, "rtId", rtId);
        if (post == null) {
            throw new ApiError(FAIL, "该吐槽不存在或已删除");
        }
        return post;
    }

    /** A post as the lists read it: with its author's name and head image and its category names. */
    static JSONObject view(Store store, JSONObject post) {
        JSONObject view = OlderSupport.copy(post, "rtId", "title", "keyword", "grade", "content", "pc1", "pc2", "pc3",
                "seeTimes", "commentTimes", "reportTime", "authorId", "classId", "sortId");
        JSONObject author = store.find(OlderSupport.USERS, "userId", post.get("authorId"));
        view.put("headPath", author == null ? OlderSupport.DEFAULT_HEAD : author.getString("headPath"));
        view.put("nickName", author == null ? "" : author.getString("nickName"));
        JSONObject category = store.find("o_tc_class", "classId", post.get("classId"));
        JSONObject sort = store.find("o_tc_sort", "sortId", post.get("sortId"));
        view.put("classType", category == null ? "" : category.getString("classType"));
        view.put("categoryType", sort == null ? "" : sort.getString("sortDesc"));
        return view;
    }

    static List<JSONObject> views(Store store, List<JSONObject> posts) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject post : posts) {
            rows.add(view(store, post));
        }
        return rows;
    }

    private static JSONObject category(Store store, String classId) {
        JSONObject category = store.find("o_tc_class", "classId", classId);
        if (category == null) {
            throw new ApiError(FAIL, "类别不存在");
        }
        return category;
    }

    private static JSONObject sort(Store store, String sortId) {
        JSONObject sort = store.find("o_tc_sort", "sortId", sortId);
        if (sort == null) {
            throw new ApiError(FAIL, "分类不存在");
        }
        return sort;
    }

    /** How many posts (or comments) the user made today: the daily 吐槽 and 评论 tasks. */
    static int postsToday(Store store, JSONObject user) {
        int count = 0;
        for (JSONObject post : store.where(POSTS, "authorId", user.get("userId"))) {
            count += OlderSupport.today().equals(OlderSupport.day(post.getLongValue("reportTime"))) ? 1 : 0;
        }
        return count;
    }

    static int commentsToday(Store store, JSONObject user) {
        int count = 0;
        for (JSONObject comment : store.where(COMMENTS, "commentUserId", user.get("userId"))) {
            count += OlderSupport.today().equals(OlderSupport.day(comment.getLongValue("commentTime"))) ? 1 : 0;
        }
        return count;
    }

    static boolean commented(Store store, JSONObject user, JSONObject post) {
        for (JSONObject comment : store.where(COMMENTS, "beltetiaId", post.get("rtId"))) {
            if (comment.getString("commentUserId").equals(user.getString("userId"))) {
                return true;
            }
        }
        return false;
    }
}
