/* The backend replacement, older API: friends (following users, their pages) and private letters. */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.ApiError;

import java.util.ArrayList;
import java.util.List;

import static com.beltetia.kuaidian.server.OlderSupport.FAIL;
import static com.beltetia.kuaidian.server.OlderSupport.text;

final class OlderFriends {

    static final String FOLLOWS = "o_follow";
    static final String LETTERS = "o_letter";

    private OlderFriends() {
    }

    static void register(BackendServer server) {
        Store store = server.store();

        server.older("friend/attentionFriend.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            JSONObject other = OlderSupport.userById(store, text(request, "attentionUserId"));
            if (other.getString("userId").equals(user.getString("userId"))) {
                throw new ApiError(FAIL, "不能关注自己");
            }
            if (follow(store, user, other) != null) {
                throw new ApiError(FAIL, "已经关注过了");
            }
            JSONObject row = new JSONObject();
            row.put("userId", user.get("userId"));
            row.put("attentionUserId", other.get("userId"));
            row.put("time", OlderSupport.now());
            store.table(FOLLOWS).add(row);
            OlderSupport.message(store, other.get("userId"), user.getString("nickName") + "关注了你");
            return null;
        });

        server.older("friend/cancelAttentionFriend.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            JSONObject row = follow(store, user, OlderSupport.userById(store, text(request, "attentionUserId")));
            if (row == null) {
                throw new ApiError(FAIL, "还没有关注该用户");
            }
            store.table(FOLLOWS).remove(row);
            return null;
        });

        // The ids of the users the user follows.
        server.older("friend/queryFriendList.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            List<Long> ids = new ArrayList<>();
            for (JSONObject row : store.where(FOLLOWS, "userId", user.get("userId"))) {
                ids.add(row.getLong("attentionUserId"));
            }
            return ids;
        });

        server.older("friend/queryUserFriend.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            return OlderSupport.page(request, friends(store, user));
        });

        // type "1": the users the friend follows; "2": the friend's posts.
        server.older("friend/queryFriendInfo.do", request -> {
            OlderSupport.user(store, request);
            JSONObject friend = OlderSupport.userById(store, text(request, "attentionUserId"));
            if ("1".equals(text(request, "type"))) {
                return OlderSupport.page(request, friends(store, friend));
            }
            List<JSONObject> posts = store.where(OlderComplaints.POSTS, "authorId", friend.get("userId"));
            return OlderSupport.page(request, OlderComplaints.views(store, OlderSupport.newestFirst(posts, "reportTime")));
        });

        // The letters the user received; user_id is the sender (the one a reply goes to).
        server.older("letter/selectPrivateLetter.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject letter : OlderSupport.newestFirst(store.where(LETTERS, "toUserId", user.get("userId")), "letter_time")) {
                JSONObject from = store.find(OlderSupport.USERS, "userId", letter.get("fromUserId"));
                JSONObject row = OlderSupport.copy(letter, "letterId", "letter", "letter_time", "is_back");
                row.put("user_id", letter.getString("fromUserId"));
                row.put("nick_name", from == null ? "" : from.getString("nickName"));
                row.put("sex", from == null ? "0" : from.getString("sex"));
                row.put("headPath", from == null ? OlderSupport.DEFAULT_HEAD : from.getString("headPath"));
                rows.add(row);
            }
            return OlderSupport.page(request, rows);
        });

        server.older("letter/createPrivateLetter.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            send(store, user, text(request, "toUserId"), text(request, "letterContent"), 120);
            return null;
        });

        server.older("letter/BackPrivateLetter.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            JSONObject letter = received(store, user, text(request, "letterId"));
            if (letter.getIntValue("is_back") == 1) {
                throw new ApiError(FAIL, "已经回复过了");
            }
            String to = text(request, "toUserId").isEmpty() ? letter.getString("fromUserId") : text(request, "toUserId");
            send(store, user, to, text(request, "letterContent"), 100);
            letter.put("is_back", 1);
            return null;
        });

        server.older("letter/deletePrivateLetter.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            store.table(LETTERS).remove(received(store, user, text(request, "letterId")));
            return null;
        });
    }

    private static JSONObject follow(Store store, JSONObject user, JSONObject other) {
        for (JSONObject row : store.where(FOLLOWS, "userId", user.get("userId"))) {
            if (row.getString("attentionUserId").equals(other.getString("userId"))) {
                return row;
            }
        }
        return null;
    }

    /** The users someone follows, newest first, with how many they follow and how many posts they wrote. */
    private static List<JSONObject> friends(Store store, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject follow : OlderSupport.newestFirst(store.where(FOLLOWS, "userId", user.get("userId")), "time")) {
            JSONObject friend = store.find(OlderSupport.USERS, "userId", follow.get("attentionUserId"));
            if (friend != null) {
                JSONObject row = new JSONObject();
                row.put("attention_user_id", friend.getString("userId"));
                row.put("nick_name", friend.getString("nickName"));
                row.put("sex", friend.getString("sex"));
                row.put("headPath", friend.getString("headPath"));
                row.put("attention_amount", String.valueOf(store.where(FOLLOWS, "userId", friend.get("userId")).size()));
                row.put("tc_amount", String.valueOf(store.where(OlderComplaints.POSTS, "authorId", friend.get("userId")).size()));
                rows.add(row);
            }
        }
        return rows;
    }

    private static void send(Store store, JSONObject user, String toUserId, String content, int max) {
        JSONObject to = OlderSupport.userById(store, toUserId);
        if (to.getString("userId").equals(user.getString("userId"))) {
            throw new ApiError(FAIL, "不能给自己发私信");
        }
        if (content.isEmpty()) {
            throw new ApiError(FAIL, "私信内容不能为空");
        }
        if (content.length() > max) {
            throw new ApiError(FAIL, "私信不能超过" + max + "个字");
        }
        JSONObject letter = new JSONObject();
        letter.put("fromUserId", user.get("userId"));
        letter.put("toUserId", to.get("userId"));
        letter.put("letter", content);
        letter.put("letter_time", OlderSupport.now());
        letter.put("is_back", 0);
        store.insert(LETTERS, "letterId", letter);
    }

    private static JSONObject received(Store store, JSONObject user, String letterId) {
        JSONObject letter = store.find(LETTERS, "letterId", letterId);
        if (letter == null || !letter.getString("toUserId").equals(user.getString("userId"))) {
            throw new ApiError(FAIL, "私信不存在");
        }
        return letter;
    }
}
