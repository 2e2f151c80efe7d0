/* The backend replacement, newer API: messages (system and interact messages, unread counts) and private letters. */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.beltetia.kuaidian.server.NewerSupport.USERS;
import static com.beltetia.kuaidian.server.NewerSupport.fail;
import static com.beltetia.kuaidian.server.NewerSupport.find;
import static com.beltetia.kuaidian.server.NewerSupport.id;
import static com.beltetia.kuaidian.server.NewerSupport.login;
import static com.beltetia.kuaidian.server.NewerSupport.now;
import static com.beltetia.kuaidian.server.NewerSupport.page;
import static com.beltetia.kuaidian.server.NewerSupport.pick;

/**
 * Registers the newer API's message and private-letter handlers on the server, over Store tables
 * of system messages, interact messages and letters. Listing a page of messages or letters sets
 * status 1 on each row shown to its receiver, which the unread counts treat as read. The letter
 * index walks letters newest first into a LinkedHashMap, so the first letter kept for each partner
 * is the latest one.
 */
final class NewerMessage {

    private NewerMessage() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        server.newer("message/unReadCount.do", r -> {
            JSONObject user = login(store, r);
            JSONObject count = new JSONObject(true);
            count.put("interactMsgCount", unread(store, "n_interact", user, 0));
            count.put("sysMsgCount", unread(store, "n_sys_message", user, 1));
            count.put("rewardMsgCount", unread(store, "n_sys_message", user, 2));
            count.put("letterCount", unread(store, "n_letter", user, 0));
            return count;
        });
        // System messages of a type as the app names them (0 notices, 1 rewards: the store's 1 and 2); a page read is marked read.
        server.newer("message/listSysMessage.do", r -> {
            JSONObject user = login(store, r);
            int type = r.getInt("type", 0) + 1;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject message : NewerSupport.newest(store.where("n_sys_message", "userId", user.get("userId")), "messageId")) {
                if (message.getIntValue("type") == type) {
                    rows.add(message);
                }
            }
            List<JSONObject> messages = new ArrayList<>();
            for (JSONObject message : page(r, rows)) {
                messages.add(pick(message, "messageId", "userId", "sendUserId", "refId", "content", "contentHtml", "addTime", "type", "status"));
                message.put("status", 1);
            }
            return messages;
        });
        server.newer("message/listInteractMessage.do", r -> {
            JSONObject user = login(store, r);
            List<JSONObject> messages = new ArrayList<>();
            for (JSONObject message : page(r, NewerSupport.newest(store.where("n_interact", "userId", user.get("userId")), "messageId"))) {
                messages.add(interact(store, message, user.getLongValue("userId")));
                message.put("status", 1);
            }
            return messages;
        });
        // Replying from the message centre: a reply in the comment's thread (messageType 2, the app's type of an HC article thread).
        server.newer("message/replyInteractMessage.do", r -> {
            JSONObject user = login(store, r);
            int kind = r.getInt("messageType", 0) == 2 ? NewerComment.HC : NewerComment.POST;
            return NewerComment.reply(store, user, kind, id(r, "commentId"), r.getLong("superReplyId", -1),
                NewerSupport.text(r, "content", "请输入回复内容"));
        });
        server.newer("message/evaluateMessage.do", r -> {
            JSONObject user = login(store, r);
            JSONObject message = find(store, "n_interact", "messageId", id(r, "messageId"), "userId", user.get("userId"));
            if (message == null) {
                throw fail("消息不存在");
            }
            message.put("evalStatus", r.getInt("status", 0));
            message.put("lastModifyTime", now());
            return null;
        });
        registerLetters(server, store);
    }

    private static long unread(Store store, String table, JSONObject user, int type) {
        long count = 0;
        for (JSONObject row : store.where(table, "userId", user.get("userId"))) {
            count += row.getIntValue("status") == 0 && (type == 0 || row.getIntValue("type") == type) ? 1 : 0;
        }
        return count;
    }

    /** MessageInteract: the message with its sender, its thread's replies and the post or article it is on; its type as the app names it (the store's less one). */
    private static JSONObject interact(Store store, JSONObject row, long viewer) {
        JSONObject message = pick(row, "messageId", "userId", "sendUserId", "refId", "refContent", "superRefId", "topRefId", "hostRefId",
            "content", "evalStatus", "isAnonymous", "addTime", "lastModifyTime", "type", "status");
        message.put("type", row.getIntValue("type") - 1);
        message.put("userInfo", NewerSupport.publicInfo(store, row.get("sendUserId")));
        List<JSONObject> replies = new ArrayList<>();
        int kind = row.getIntValue("type") == 3 ? NewerComment.HC : NewerComment.POST;
        for (JSONObject reply : store.where("n_reply", "commentId", row.get("topRefId"))) {
            if (reply.getIntValue("kind") == kind) {
                replies.add(NewerComment.reply(store, reply, viewer));
            }
        }
        message.put("replyList", replies);
        if (kind == NewerComment.HC) {
            JSONObject article = store.find("n_hc_post", "hcPostId", row.get("hostRefId"));
            message.put("postHCInfo", article == null ? null : NewerPostHC.article(store, article));
        } else {
            JSONObject post = store.find("n_post", "postId", row.get("hostRefId"));
            message.put("postInfo", post == null ? null : NewerPost.post(store, post, viewer, null));
        }
        return message;
    }

    private static void registerLetters(BackendServer server, Store store) {
        // One row per conversation partner: the last letter and how many of theirs are unread.
        server.newer("letter/listIndex.do", r -> {
            JSONObject user = login(store, r);
            String me = user.getString("userId");
            Map<String, JSONObject> last = new LinkedHashMap<>();
            for (JSONObject letter : NewerSupport.newest(store.table("n_letter"), "letterId")) {
                String other = me.equals(letter.getString("userId")) ? letter.getString("sendUserId")
                    : me.equals(letter.getString("sendUserId")) ? letter.getString("userId") : null;
                if (other != null) {
                    last.putIfAbsent(other, letter);
                }
            }
            List<JSONObject> indexes = new ArrayList<>();
            for (Map.Entry<String, JSONObject> entry : last.entrySet()) {
                JSONObject letter = entry.getValue();
                JSONObject index = new JSONObject(true);
                index.put("userId", user.get("userId"));
                index.put("sendUserId", Long.valueOf(entry.getKey()));
                index.put("letterIndexId", Long.valueOf(entry.getKey()));
                index.put("lastLetterId", letter.get("letterId"));
                String content = letter.getString("content");
                index.put("lastLetterPreview", content.length() > 30 ? content.substring(0, 30) : content);
                index.put("lastLetterTime", letter.get("addTime"));
                index.put("addTime", letter.get("addTime"));
                index.put("type", 1);
                index.put("status", 1);
                long unread = 0;
                for (JSONObject received : NewerSupport.where(store, "n_letter", "userId", me, "sendUserId", entry.getKey())) {
                    unread += received.getIntValue("status") == 0 ? 1 : 0;
                }
                index.put("unReadLetterCount", unread);
                index.put("sendUserInfo", NewerSupport.publicInfo(store, entry.getKey()));
                indexes.add(index);
            }
            return page(r, indexes);
        });
        // Letters with one user: pages go back in time from the newest; each page is sent oldest first. Read ones are marked.
        server.newer("letter/list.do", r -> {
            JSONObject user = login(store, r);
            String me = user.getString("userId");
            String other = String.valueOf(id(r, "receiveUserId"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject letter : NewerSupport.newest(store.table("n_letter"), "letterId")) {
                boolean toMe = me.equals(letter.getString("userId")) && other.equals(letter.getString("sendUserId"));
                boolean fromMe = other.equals(letter.getString("userId")) && me.equals(letter.getString("sendUserId"));
                if (toMe || fromMe) {
                    rows.add(letter);
                }
            }
            List<JSONObject> letters = new ArrayList<>();
            for (JSONObject letter : NewerSupport.reversed(page(r, rows))) {
                JSONObject content = pick(letter, "letterId", "userId", "sendUserId", "content", "addTime", "type", "status");
                content.put("isMe", me.equals(letter.getString("sendUserId")));
                content.put("showTime", true);
                letters.add(content);
                if (me.equals(letter.getString("userId"))) {
                    letter.put("status", 1);
                }
            }
            return letters;
        });
        server.newer("letter/sendLetter.do", r -> {
            JSONObject user = login(store, r);
            JSONObject receiver = NewerSupport.row(store, USERS, "userId", id(r, "receiveUserId"), "用户不存在");
            if (receiver == user) {
                throw fail("不能给自己发私信");
            }
            if (find(store, "n_black", "userId", receiver.get("userId"), "blackUserId", user.get("userId")) != null) {
                throw fail("对方已将你拉黑");
            }
            JSONObject letter = new JSONObject();
            letter.put("userId", receiver.get("userId"));
            letter.put("sendUserId", user.get("userId"));
            letter.put("content", NewerSupport.text(r, "content", "请输入私信内容"));
            letter.put("addTime", now());
            letter.put("type", 1);
            letter.put("status", 0);
            store.insert("n_letter", "letterId", letter);
            return null;
        });
    }
}
