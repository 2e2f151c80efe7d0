/*
 * Robolectric tests of the post page, run against an in-process backend that is started once for
 * the class and stopped after it. The class setup stores one post by the author, with twelve
 * comments from a neighbour and an author reply under the last one. Each test then calls open with
 * its own phone number: this registers a fresh reader, taps the post in the feed and waits for the
 * first page of comments. Each test taps views and checks the result both on screen and in the
 * backend tables through stored. The tests share only the static author, neighbour and postId.
 */
package com.beltetia.kuaidian.aitucao.post;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.Backend;
import com.beltetia.kuaidian.aitucao.Phone;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostComment;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.mvp.post.info.PostInfoActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.reply.PostReplyActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.beltetia.kuaidian.aitucao.post.PostSteps.popup;
import static com.beltetia.kuaidian.aitucao.post.PostSteps.rows;
import static com.beltetia.kuaidian.aitucao.post.PostSteps.stored;
import static com.beltetia.kuaidian.aitucao.post.PostSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A post opened from the feed: reading, liking, collecting, reporting, sharing, commenting, replying, the author. */
@RunWith(RobolectricTestRunner.class)
public class PostInfoTest {

    /**
     * This text is what tap looks for in the feed, and it is also the key for finding the post's
     * row in n_post.
     */
    private static final String POST = "楼下的广场舞又开始了，晚上十点还在放音乐";
    private static JSONObject author;
    private static JSONObject neighbour;
    private static Object postId;

    @BeforeClass
    public static void neighboursComment() throws IOException {
        Backend.start();
        author = Backend.register("13800000031", "secret1");
        neighbour = Backend.register("13800000032", "secret2");
        Backend.post(author, POST);
        // The id is read back from the store by the post's content, because the value Backend.post
        // returns is not used.
        postId = stored("n_post", "content", POST).get("postId");
        // Twelve comments in total is more than the ten that open waits for, so older comments
        // load only when the list is scrolled to its end.
        for (int i = 1; i <= 11; i++) {
            PostSteps.comment(neighbour, postId, "第" + i + "条评论");
        }
        // The twelfth comment is created apart from the others so its id is kept for the author's
        // reply, "谢谢支持". The second test finds that reply in the list, and the fourth finds it in
        // the thread.
        Object newest = PostSteps.comment(neighbour, postId, "第12条评论").get("postCommentId");
        PostSteps.reply(author, newest, "谢谢支持");
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /**
     * A new user is registered and given to Backend.remember before the main screen starts on tab
     * 0, the feed.
     */
    private Activity open(Phone phone, String phoneNumber) {
        Backend.remember(Backend.register(phoneNumber, "secret"));
        Activity main = PostSteps.main(phone, 0);
        View feed = main.findViewById(R.id.fragment_post_index_recycler_view);
        Phone.waitFor("the post in the feed", () -> Phone.texts(feed).contains(POST));
        // Waits for the feed's pull-to-refresh to close before tapping the post.
        PostSteps.still(main);
        tap(feed, POST);
        Phone.waitFor("the post page", () -> phone.follow() instanceof PostInfoActivity);
        Activity info = phone.foreground();
        // The page counts as ready only when exactly 10 PostComment rows are loaded and the
        // comment-count header holds a single text.
        Phone.waitFor("the detail and a page of comments", () -> comments(info).size() == 10
            && Phone.texts(info.findViewById(R.id.header_post_info_comment_num_text)).size() == 1);
        return info;
    }

    /**
     * The adapter data mixes comments with other row types such as PostCommentReply. Only
     * PostComment rows are kept, so the counts below are top-level comments only.
     */
    private static List<Object> comments(Activity info) {
        List<Object> comments = new ArrayList<>();
        for (Object row : rows(info, R.id.fragment_post_info_recycler_view)) {
            if (row instanceof PostComment) {
                comments.add(row);
            }
        }
        return comments;
    }

    @Test
    public void readLikeCollectReportAndShareAPost() {
        Phone phone = new Phone();
        Activity info = open(phone, "13800000033");
        assertTrue(Phone.texts(info.findViewById(R.id.fragment_post_info_recycler_view)).contains(POST));
        assertEquals(10, comments(info).size());
        Phone.waitFor("the actives", () -> info.findViewById(R.id.header_post_info_active_wrap).getVisibility() == View.VISIBLE);

        // The like count is matched against the formatted string resource: 0 before the click and
        // 1 after it.
        assertTrue(Phone.texts(info.findViewById(R.id.header_post_info_like_num_text))
            .contains(info.getString(R.string.post_info_like_num, 0)));
        info.findViewById(R.id.header_post_info_like_btn).performClick();
        Phone.waitFor("the like", () -> Phone.texts(info.findViewById(R.id.header_post_info_like_num_text))
            .contains(info.getString(R.string.post_info_like_num, 1)));

        // The first tap on the collect icon adds a row to n_post_collect, and the second tap on
        // the same icon removes it.
        info.findViewById(R.id.title_bar_post_info_collect_icon).performClick();
        Phone.waitFor("the collection", () -> stored("n_post_collect", "postId", postId) != null);
        Phone.pass(400);
        info.findViewById(R.id.title_bar_post_info_collect_icon).performClick();
        Phone.waitFor("the collection cancelled", () -> stored("n_post_collect", "postId", postId) == null);

        info.findViewById(R.id.header_post_info_tip_off_btn).performClick();
        Phone.settle();
        // Picking "广告骚扰" from the report list stores a tip-off with type 2.
        tap(popup(), "广告骚扰");
        Phone.waitFor("the report", () -> stored("n_tipoff", "refId", postId) != null);
        assertEquals(2, stored("n_tipoff", "refId", postId).getIntValue("type"));

        info.findViewById(R.id.title_bar_post_info_share_icon).performClick();
        Phone.settle();
        popup().findViewById(R.id.dialog_share_wx_btn).performClick();
        // A share counts as done when the latest toast reads "分享成功".
        Phone.waitFor("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        PostSteps.scrollToEnd(info, R.id.fragment_post_info_recycler_view);
        // all is the backend's count of comments on the post, 12 here. After the scroll, the list
        // must hold that many, not just the first page of 10.
        int all = Backend.server().store().where("n_post_comment", "postId", postId).size();
        Phone.waitFor("the older comments", () -> comments(info).size() == all);
    }

    @Test
    public void commentLikeAndReportACommentUnderWhichRepliesShow() {
        Phone phone = new Phone();
        Activity info = open(phone, "13800000034");
        RecyclerView list = info.findViewById(R.id.fragment_post_info_recycler_view);
        // Replies appear in the same list as PostCommentReply rows. Seeing "谢谢支持" proves a reply
        // is shown under its comment.
        assertTrue(rows(info, R.id.fragment_post_info_recycler_view).stream()
            .anyMatch(row -> row instanceof PostCommentReply && "谢谢支持".equals(((PostCommentReply) row).getContent())));

        // An empty comment is refused with a toast before anything is sent.
        submit(info.findViewById(R.id.fragment_post_info_comment_view), "");
        Phone.waitFor("the empty comment refused", () -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        submit(info.findViewById(R.id.fragment_post_info_comment_view), "说得对");
        // A new comment goes to the top, at index 0 of the comment rows.
        Phone.waitFor("my comment on top", () -> "说得对".equals(((PostComment) comments(info).get(0)).getContent()));
        PostComment liked = (PostComment) comments(info).get(0);
        // The row at adapter position 1 is taken as the view of the comment just added. liked is
        // the PostComment object in the adapter data, so the wait watches its isLike field.
        Phone.waitFor("my comment laid out", () -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.recycler_item_post_comment_like_wrap).performClick();
        Phone.waitFor("the comment's like", () -> liked.getIsLike() == 1);
        // The like reaches the backend as likeTimes 1 on the stored comment.
        assertEquals(1, stored("n_post_comment", "postCommentId", liked.getPostCommentId()).getIntValue("likeTimes"));

        row.findViewById(R.id.recycler_item_post_comment_option_wrap).performClick();
        tap(popup(), "举报");
        tap(popup(), "其他");
        Phone.waitFor("the comment's report", () -> stored("n_tipoff", "refId", liked.getPostCommentId()) != null);
        // A report on a comment is stored with kind "comment", with refId holding the comment's
        // id.
        assertEquals("comment", stored("n_tipoff", "refId", liked.getPostCommentId()).getString("kind"));
    }

    @Test
    public void followUnfollowBlockAndUnblockThePoster() {
        Phone phone = new Phone();
        Activity info = open(phone, "13800000035");
        View options = info.findViewById(R.id.header_post_info_option_wrap);
        // These arrays run in parallel: after each option, follows and blocks give whether an
        // attention row and a blacklist row exist for the author. Following then unfollowing gives
        // true then false. Blocking gives a block row, and unblocking removes it again.
        String[] steps = {"关注", "取消关注", "加入黑名单", "移出黑名单"};
        boolean[] follows = {true, false, false, false};
        boolean[] blocks = {false, false, true, false};
        for (int i = 0; i < steps.length; i++) {
            // The pause and the toast reset make sure the wait sees this step's "成功", not the
            // toast left by the step before.
            Phone.pass(350);
            ShadowToast.reset();
            options.performClick();
            tap(popup(), steps[i]);
            Phone.waitFor(steps[i], () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(follows[i], stored("n_attention", "attentionUserId", author.get("userId")) != null);
            assertEquals(blocks[i], stored("n_black", "blackUserId", author.get("userId")) != null);
        }
    }

    @Test
    public void replyToACommentAndToAReplyThenSeeTheThreadUnderTheComment() {
        Phone phone = new Phone();
        Activity info = open(phone, "13800000036");
        PostSteps.still(info);
        // Tapping the twelfth comment opens its reply page, where the author's reply is listed.
        tap(info.findViewById(R.id.fragment_post_info_recycler_view), "第12条评论");
        Phone.waitFor("the reply page", () -> phone.follow() instanceof PostReplyActivity);
        Activity thread = phone.foreground();
        View replies = thread.findViewById(R.id.fragment_post_reply_recycler_view);
        Phone.waitFor("the thread", () -> Phone.texts(replies).toString().contains("谢谢支持"));

        submit(thread.findViewById(R.id.fragment_post_reply_comment_view), "同意楼上");
        Phone.waitFor("my reply", () -> Phone.texts(replies).toString().contains("同意楼上"));
        // The first text in the reply list is the author's reply. The assertion below proves this
        // through superReplyId.
        tap(replies, Phone.texts(replies).get(0));
        submit(thread.findViewById(R.id.fragment_post_reply_comment_view), "不客气");
        Phone.waitFor("my answer to the reply", () -> stored("n_reply", "content", "不客气") != null);
        assertEquals(stored("n_reply", "content", "谢谢支持").get("replyId"), stored("n_reply", "content", "不客气").get("superReplyId"));

        PostSteps.still(thread);
        thread.findViewById(R.id.title_bar_base_frame_left_wrap).performClick();
        // The page's result is handed back to the post page by hand, then the post page's list is
        // read again.
        PostSteps.back(thread, info);
        PostComment comment = (PostComment) comments(info).stream()
            .filter(row -> "第12条评论".equals(((PostComment) row).getContent())).findFirst().get();
        // The thread under comment 12 holds three replies: the author's, "同意楼上" and "不客气". The
        // third reply is flagged to show the has-more view.
        assertEquals(3, comment.getReplyList().size());
        assertTrue(comment.getReplyList().get(2).isShowHasMoreView());
    }

    /**
     * The pause comes before the text is typed and submitted. Settling afterwards lets the request
     * and the toast finish before the caller checks them.
     */
    private static void submit(View commentView, String text) {
        Phone.pass(350);
        ((EditText) commentView.findViewById(R.id.view_comment_edit)).setText(text);
        commentView.findViewById(R.id.view_comment_submit_btn).performClick();
        Phone.settle();
    }
}
