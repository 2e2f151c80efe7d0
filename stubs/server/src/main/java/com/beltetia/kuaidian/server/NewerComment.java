/* The backend replacement, newer API: comments and reply threads on posts and on HC articles (list, add, like, tip-off). */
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
import static com.beltetia.kuaidian.server.NewerSupport.text;
import static com.beltetia.kuaidian.server.NewerSupport.viewerId;

final class NewerComment {

    /** Reply kinds: on a post comment, on an HC article comment. */
    static final int POST = 1;
    static final int HC = 2;

    private NewerComment() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        // Post comments, newest first, each with its first three replies.
        server.newer("post/comment/listComment.do", r -> {
            long viewer = viewerId(store, r);
            List<JSONObject> comments = new ArrayList<>();
            for (JSONObject row : page(r, NewerSupport.newest(store.where("n_post_comment", "postId", id(r, "postId")), "postCommentId"))) {
                comments.add(postComment(store, row, viewer));
            }
            return comments;
        });
        server.newer("post/comment/comment.do", r -> {
            JSONObject user = login(store, r);
            JSONObject post = store.find("n_post", "postId", id(r, "postId"));
            if (post == null || post.getIntValue("status") != 1) {
                throw fail("吐槽不存在或已删除");
            }
            JSONObject comment = new JSONObject();
            comment.put("postId", post.get("postId"));
            comment.put("userId", user.get("userId"));
            comment.put("content", text(r, "content", "请输入评论内容"));
            comment.put("addTime", now());
            comment.put("floor", store.where("n_post_comment", "postId", post.get("postId")).size() + 1);
            comment.put("isAnonymous", post.getIntValue("isAnonymous") == 1 && post.getString("userId").equals(user.getString("userId")) ? 1 : 0);
            store.insert("n_post_comment", "postCommentId", comment);
            post.put("commentTimes", post.getIntValue("commentTimes") + 1);
            post.put("lastCommentTime", now());
            NewerPost.active(store, post, user);
            interact(store, post.get("userId"), user, 1, comment.get("postCommentId"), post.getString("title"), null,
                comment.get("postCommentId"), post.get("postId"), comment.getString("content"));
            boolean firstToday = countToday(store, "n_post_comment", user) <= 5;
            JSONObject result = NewerSupport.reward(store, user, firstToday ? 2 : 0, 2, "评论");
            result.put("commentInfo", postComment(store, comment, user.getLongValue("userId")));
            return result;
        });
        server.newer("post/comment/likeComment.do", r -> {
            JSONObject user = login(store, r);
            JSONObject comment = NewerSupport.row(store, "n_post_comment", "postCommentId", id(r, "commentId"), "评论不存在");
            NewerPost.like(store, user, "comment", comment.get("postCommentId"));
            comment.put("likeTimes", comment.getIntValue("likeTimes") + 1);
            return comment.getIntValue("likeTimes");
        });
        server.newer("post/comment/tipOffComment.do", r -> {
            JSONObject user = login(store, r);
            JSONObject comment = NewerSupport.row(store, "n_post_comment", "postCommentId", id(r, "commentId"), "评论不存在");
            NewerPost.tipOff(store, user, "comment", comment.get("postCommentId"), r.getInt("type", 0));
            comment.put("tipOffTimes", comment.getIntValue("tipOffTimes") + 1);
            return null;
        });
        server.newer("post/comment/listCommentReply.do", r -> replies(store, r, POST, id(r, "commentId")));
        server.newer("post/comment/replyComment.do", r ->
            reply(store, login(store, r), POST, id(r, "postCommentId"), r.getLong("superReplyId", -1), text(r, "content", "请输入回复内容")));

        // HC article comments.
        server.newer("postHC/listComment.do", r -> {
            long viewer = viewerId(store, r);
            List<JSONObject> comments = new ArrayList<>();
            for (JSONObject row : page(r, NewerSupport.newest(store.where("n_hc_comment", "hcPostId", id(r, "hcPostId")), "commentId"))) {
                comments.add(hcComment(store, row, viewer));
            }
            return comments;
        });
        server.newer("postHC/comment.do", r -> {
            JSONObject user = login(store, r);
            JSONObject article = NewerSupport.row(store, "n_hc_post", "hcPostId", id(r, "hcPostId"), "文章不存在");
            JSONObject comment = new JSONObject();
            comment.put("hcPostId", article.get("hcPostId"));
            comment.put("userId", user.get("userId"));
            comment.put("content", text(r, "content", "请输入评论内容"));
            comment.put("addTime", now());
            comment.put("floor", store.where("n_hc_comment", "hcPostId", article.get("hcPostId")).size() + 1);
            comment.put("isValid", 1);
            comment.put("excellent", 0);
            comment.put("type", 1);
            comment.put("status", 1);
            store.insert("n_hc_comment", "commentId", comment);
            article.put("commentTimes", article.getIntValue("commentTimes") + 1);
            boolean firstToday = countToday(store, "n_hc_comment", user) <= 5;
            JSONObject result = NewerSupport.reward(store, user, firstToday ? 2 : 0, 2, "评论");
            result.put("commentInfo", hcComment(store, comment, user.getLongValue("userId")));
            return result;
        });
        server.newer("postHC/likeHCComment.do", r -> {
            JSONObject user = login(store, r);
            JSONObject comment = NewerSupport.row(store, "n_hc_comment", "commentId", id(r, "commentId"), "评论不存在");
            NewerPost.like(store, user, "hcComment", comment.get("commentId"));
            comment.put("likeTimes", comment.getIntValue("likeTimes") + 1);
            return comment.getIntValue("likeTimes");
        });
        server.newer("postHC/listCommentReply.do", r -> replies(store, r, HC, id(r, "hcCommentId")));
        server.newer("postHC/replyComment.do", r ->
            reply(store, login(store, r), HC, id(r, "hcCommentId"), r.getLong("superReplyId", -1), text(r, "content", "请输入回复内容")));
    }

    private static int countToday(Store store, String table, JSONObject user) {
        int count = 0;
        for (JSONObject row : store.where(table, "userId", user.get("userId"))) {
            count += NewerSupport.day(row.getLongValue("addTime")).equals(NewerSupport.day(now())) ? 1 : 0;
        }
        return count;
    }

    private static List<JSONObject> replies(Store store, Request r, int kind, long commentId) {
        long viewer = viewerId(store, r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject reply : store.where("n_reply", "commentId", commentId)) {
            if (reply.getIntValue("kind") == kind) {
                rows.add(reply);
            }
        }
        List<JSONObject> replies = new ArrayList<>();
        for (JSONObject reply : page(r, rows)) {
            replies.add(reply(store, reply, viewer));
        }
        return replies;
    }

    /** Adds a reply to a comment (or to a reply in its thread) and tells the one replied to. */
    static JSONObject reply(Store store, JSONObject user, int kind, long commentId, long superReplyId, String content) {
        JSONObject comment = kind == POST ? store.find("n_post_comment", "postCommentId", commentId) : store.find("n_hc_comment", "commentId", commentId);
        if (comment == null) {
            throw fail("评论不存在");
        }
        JSONObject superReply = superReplyId < 0 ? null : store.find("n_reply", "replyId", superReplyId);
        if (superReplyId >= 0 && (superReply == null || superReply.getLongValue("commentId") != commentId)) {
            throw fail("回复不存在");
        }
        JSONObject target = superReply != null ? superReply : comment;
        JSONObject reply = new JSONObject();
        reply.put("kind", kind);
        reply.put("commentId", commentId);
        reply.put("userId", user.get("userId"));
        reply.put("replyUserId", target.get("userId"));
        reply.put("superReplyId", superReply == null ? null : superReplyId);
        reply.put("content", content);
        reply.put("addTime", now());
        reply.put("type", kind);
        reply.put("status", 1);
        JSONObject post = kind == POST ? store.find("n_post", "postId", comment.get("postId")) : null;
        boolean authorAnonymous = post != null && post.getIntValue("isAnonymous") == 1;
        reply.put("isAnonymous", authorAnonymous && post.getString("userId").equals(user.getString("userId")) ? 1 : 0);
        reply.put("isReplyAnonymous", authorAnonymous && post.getString("userId").equals(target.getString("userId")) ? 1 : 0);
        store.insert("n_reply", "replyId", reply);
        comment.put("replyTimes", comment.getIntValue("replyTimes") + 1);
        if (post != null) {
            NewerPost.active(store, post, user);
        }
        Object host = kind == POST ? comment.get("postId") : comment.get("hcPostId");
        interact(store, target.get("userId"), user, kind == POST ? 2 : 3, reply.get("replyId"), target.getString("content"),
            reply.get("superReplyId"), commentId, host, content);
        return reply(store, reply, user.getLongValue("userId"));
    }

    /** PostCommentReply as the client reads it. */
    static JSONObject reply(Store store, JSONObject row, long viewer) {
        JSONObject reply = pick(row, "replyId", "commentId", "replyUserId", "userId", "superReplyId", "isAnonymous",
            "isReplyAnonymous", "content", "addTime", "type", "status");
        reply.put("userInfo", row.getIntValue("isAnonymous") == 1 ? NewerSupport.anonymous() : NewerSupport.publicInfo(store, row.get("userId")));
        reply.put("replyUserInfo", row.getIntValue("isReplyAnonymous") == 1 ? NewerSupport.anonymous()
            : NewerSupport.publicInfo(store, row.get("replyUserId")));
        reply.put("currentUserId", viewer < 0 ? null : viewer);
        boolean hc = row.getIntValue("kind") == HC;
        JSONObject comment = hc ? store.find("n_hc_comment", "commentId", row.get("commentId"))
            : store.find("n_post_comment", "postCommentId", row.get("commentId"));
        JSONObject post = hc || comment == null ? null : store.find("n_post", "postId", comment.get("postId"));
        reply.put("postUserId", post == null ? null : post.get("userId"));
        reply.put("isPostHCCommentReply", hc);
        return reply;
    }

    private static List<JSONObject> firstReplies(Store store, Object commentId, int kind, long viewer) {
        List<JSONObject> replies = new ArrayList<>();
        for (JSONObject row : store.where("n_reply", "commentId", commentId)) {
            if (row.getIntValue("kind") == kind && replies.size() < 3) {
                replies.add(reply(store, row, viewer));
            }
        }
        return replies;
    }

    /** PostComment as the client reads it. */
    static JSONObject postComment(Store store, JSONObject row, long viewer) {
        JSONObject comment = pick(row, "postCommentId", "postId", "userId", "addTime", "floor", "isAnonymous", "content");
        comment.put("likeTimes", row.getIntValue("likeTimes"));
        comment.put("replyTimes", row.getIntValue("replyTimes"));
        comment.put("excellent", 0);
        comment.put("isBestAnswer", 0);
        comment.put("isNew", now() - row.getLongValue("addTime") < DAY ? 1 : 0);
        comment.put("isLike", NewerPost.liked(store, viewer, "comment", row.get("postCommentId")) ? 1 : 0);
        comment.put("isTipOff", find(store, "n_tipoff", "userId", viewer, "refId", row.get("postCommentId")) == null ? 0 : 1);
        comment.put("isAttentionCommentUser",
            find(store, "n_attention", "userId", viewer, "attentionUserId", row.get("userId")) == null ? 0 : 1);
        comment.put("replyList", firstReplies(store, row.get("postCommentId"), POST, viewer));
        comment.put("userInfo", row.getIntValue("isAnonymous") == 1 ? NewerSupport.anonymous() : NewerSupport.publicInfo(store, row.get("userId")));
        return comment;
    }

    /** PostHCComment as the client reads it. */
    static JSONObject hcComment(Store store, JSONObject row, long viewer) {
        JSONObject comment = pick(row, "commentId", "hcPostId", "userId", "floor", "isValid", "excellent", "content",
            "addTime", "type", "status");
        comment.put("likeTimes", row.getIntValue("likeTimes"));
        comment.put("replyTimes", row.getIntValue("replyTimes"));
        comment.put("tipOffTimes", row.getIntValue("tipOffTimes"));
        comment.put("isLike", NewerPost.liked(store, viewer, "hcComment", row.get("commentId")) ? 1 : 0);
        comment.put("userInfo", NewerSupport.publicInfo(store, row.get("userId")));
        comment.put("replyList", firstReplies(store, row.get("commentId"), HC, viewer));
        return comment;
    }

    /**
     * An interact message for the receiver (not for oneself): type 1 a comment on a post, 2 a reply in a post
     * thread, 3 a reply in an HC article thread.
     */
    static void interact(Store store, Object receiver, JSONObject sender, int type, Object refId, String refContent,
                         Object superRefId, Object topRefId, Object hostRefId, String content) {
        if (receiver == null || String.valueOf(receiver).equals(sender.getString("userId"))) {
            return;
        }
        JSONObject message = new JSONObject();
        message.put("userId", receiver);
        message.put("sendUserId", sender.get("userId"));
        message.put("refId", refId);
        message.put("refContent", refContent);
        message.put("superRefId", superRefId);
        message.put("topRefId", topRefId);
        message.put("hostRefId", hostRefId);
        message.put("content", content);
        message.put("evalStatus", 0);
        message.put("isAnonymous", 0);
        message.put("addTime", now());
        message.put("lastModifyTime", now());
        message.put("type", type);
        message.put("status", 0);
        store.insert("n_interact", "messageId", message);
    }
}
