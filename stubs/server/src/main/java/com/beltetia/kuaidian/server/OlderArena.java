/* The backend replacement, older API: the arena (debates with a pro and a con side, their comments, likes and replies). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.ApiError;

import java.util.ArrayList;
import java.util.List;

import static com.beltetia.kuaidian.server.OlderSupport.FAIL;
import static com.beltetia.kuaidian.server.OlderSupport.text;

final class OlderArena {

    static final String CONTESTS = "o_contest";
    static final String COMMENTS = "o_contest_comment";
    static final String REPLIES = "o_contest_reply";

    private OlderArena() {
    }

    static void register(BackendServer server) {
        Store store = server.store();

        // Each debate with its comment count per side (pick = supportId 1, ban = 2), the most liked comment of each
        // side, and isCheer: whether the user has taken part.
        server.older("contest/queryContest.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject contest : store.table(CONTESTS)) {
                JSONObject row = OlderSupport.copy(contest, "contest_id", "title", "pick_reason", "ban_reason", "start_time", "end_time");
                boolean cheer = false;
                for (String side : new String[] {"1", "2"}) {
                    String prefix = "1".equals(side) ? "pick" : "ban";
                    JSONObject best = null;
                    int amount = 0;
                    for (JSONObject comment : store.where(COMMENTS, "contestId", contest.get("contest_id"))) {
                        if (side.equals(comment.getString("supportId"))) {
                            amount++;
                            cheer |= comment.getString("userId").equals(user.getString("userId"));
                            if (best == null || comment.getIntValue("by_point_good_amount") > best.getIntValue("by_point_good_amount")) {
                                best = comment;
                            }
                        }
                    }
                    row.put(prefix + "_amount", amount);
                    row.put(prefix + "_comment_id", best == null ? "" : best.getString("comment_contest_id"));
                }
                row.put("isCheer", cheer);
                row.put("requestTime", OlderSupport.now());
                rows.add(row);
            }
            return rows;
        });

        server.older("contest/queryCommentContest.do", request -> {
            List<JSONObject> rows = new ArrayList<>();
            String side = text(request, "supportId");
            for (JSONObject comment : OlderSupport.newestFirst(store.where(COMMENTS, "contestId", text(request, "contestId")), "comment_time")) {
                if (side.isEmpty() || side.equals(comment.getString("supportId"))) {
                    JSONObject row = withAuthor(store, comment, "comment_contest_id", "content", "comment_time", "by_point_good_amount");
                    row.put("by_comment_amount", store.where(REPLIES, "commentContestId", comment.get("comment_contest_id")).size());
                    rows.add(row);
                }
            }
            return OlderSupport.page(request, rows);
        });

        server.older("contest/commentContest.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            JSONObject contest = store.find(CONTESTS, "contest_id", text(request, "contestId"));
            if (contest == null) {
                throw new ApiError(FAIL, "擂台不存在");
            }
            long now = OlderSupport.now();
            if (now < contest.getLongValue("start_time") || now > contest.getLongValue("end_time")) {
                throw new ApiError(FAIL, "擂台不在进行中");
            }
            String side = text(request, "supportId");
            if (!"1".equals(side) && !"2".equals(side)) {
                throw new ApiError(FAIL, "请选择正方或反方");
            }
            JSONObject comment = new JSONObject();
            comment.put("contestId", contest.get("contest_id"));
            comment.put("supportId", side);
            comment.put("userId", user.get("userId"));
            comment.put("content", content(request));
            comment.put("comment_time", now);
            comment.put("by_point_good_amount", 0);
            store.insert(COMMENTS, "comment_contest_id", comment);
            return null;
        });

        server.older("contest/pointGoodCommentContest.do", request -> {
            JSONObject comment = comment(store, text(request, "commentContestId"));
            comment.put("by_point_good_amount", comment.getIntValue("by_point_good_amount") + 1);
            JSONObject out = new JSONObject();
            out.put("pointGoodTimes", comment.getIntValue("by_point_good_amount"));
            return out;
        });

        server.older("contest/queryCommentAgin.do", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject reply : OlderSupport.newestFirst(store.where(REPLIES, "commentContestId", text(request, "commentContestId")), "comment_time")) {
                rows.add(withAuthor(store, reply, "replyId", "content", "comment_time"));
            }
            return OlderSupport.page(request, rows);
        });

        server.older("contest/commentAgin.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            JSONObject comment = comment(store, text(request, "commentContestId"));
            JSONObject reply = new JSONObject();
            reply.put("commentContestId", comment.get("comment_contest_id"));
            reply.put("userId", user.get("userId"));
            reply.put("content", content(request));
            reply.put("comment_time", OlderSupport.now());
            store.insert(REPLIES, "replyId", reply);
            return null;
        });
    }

    private static String content(BackendServer.Request request) {
        String content = OlderSupport.required(request, "content", "评论内容不能为空");
        if (content.length() > 100) {
            throw new ApiError(FAIL, "评论不能超过100个字");
        }
        return content;
    }

    private static JSONObject comment(Store store, String id) {
        JSONObject comment = store.find(COMMENTS, "comment_contest_id", id);
        if (comment == null) {
            throw new ApiError(FAIL, "评论不存在");
        }
        return comment;
    }

    private static JSONObject withAuthor(Store store, JSONObject row, String... keys) {
        JSONObject out = OlderSupport.copy(row, keys);
        JSONObject author = store.find(OlderSupport.USERS, "userId", row.get("userId"));
        out.put("nick_name", author == null ? "" : author.getString("nickName"));
        out.put("headPath", author == null ? OlderSupport.DEFAULT_HEAD : author.getString("headPath"));
        return out;
    }
}
