/*
 * Exercises the article page and its reply thread against Backend. The class adds eleven comments
 * from one neighbour on article 1, once. Each test then logs a fresh user into the feed and routes
 * to the article the way the feed opens one. It taps through like, collect, comment, share and
 * reply, checking both the screen and Backend's store. Page moves go through Phone and the helpers
 * taken from PostEditTest, and back() hands the thread's result to the article page.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCComment;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static com.beltetia.kuaidian.aitucao.PostEditTest.back;
import static com.beltetia.kuaidian.aitucao.PostEditTest.feed;
import static com.beltetia.kuaidian.aitucao.PostEditTest.open;
import static com.beltetia.kuaidian.aitucao.PostEditTest.row;
import static com.beltetia.kuaidian.aitucao.PostEditTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An HC article: its comments page by page, like, collect, comment, like a comment, share; a reply thread. */
@RunWith(RobolectricTestRunner.class)
public class PostHCTest {

    @BeforeClass
    public static void neighbourComments() throws IOException {
        Backend.start();
        JSONObject neighbour = Backend.register("13800002001", "secret");
        // Eleven comments span two pages, as the first test's wait for both pages shows; each call
        // gets its own form from Backend.auth.
        for (int i = 1; i <= 11; i++) {
            JSONObject form = Backend.auth(neighbour);
            form.put("hcPostId", 1);
            form.put("content", "第" + i + "楼");
            Backend.call("postHC/comment.do", form);
        }
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /** The first article, opened as the feed opens an HC item. */
    static Activity article(Phone phone, String telephone) {
        Activity main = feed(phone, Backend.register(telephone, "secret"));
        JSONArray articles = (JSONArray) Backend.call("postHC/list.do", new JSONObject());
        // The last entry of the list is taken; the tests then check article 1 in the store, so it
        // must be that article.
        PostHC hc = JSON.toJavaObject(articles.getJSONObject(articles.size() - 1), PostHC.class);
        // Routed from the feed page with request code 4098.
        RouterUtils.navigate("/post/hc", hc, main, 4098);
        // Phone.follow() returns the page once the router's start is queued.
        Phone.waitFor("the article", () -> phone.follow() != null);
        return phone.foreground();
    }

    static void comment(Activity page, int commentView, String text) {
        ((TextView) page.findViewById(commentView).findViewById(R.id.view_comment_edit)).setText(text);
        // The text is set in the comment box of the given view and then submitted; settling runs
        // what the tap posts.
        page.findViewById(commentView).findViewById(R.id.view_comment_submit_btn).performClick();
        Phone.settle();
    }

    @Test
    public void readLikeCollectCommentLikeACommentAndShare() {
        Phone phone = new Phone();
        Activity page = article(phone, "13800002002");
        List<?> comments = rows(page, R.id.fragment_post_hc_recycler_view);
        // All eleven appear only once the second page is loaded, newest first, so 第11楼 leads.
        Phone.waitFor("both pages of comments", () -> comments.size() == 11);
        assertEquals("第11楼", ((PostHCComment) comments.get(0)).getContent());

        ImageView like = page.findViewById(R.id.header_post_hc_content_like_img);
        // The like starts unpressed, judged by the resource its drawable was made from.
        assertEquals(R.drawable.kuaile_btn_zan_default, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        // The like is first confirmed in the store, then the icon is polled for its pressed state.
        Phone.waitFor("the like", () -> Backend.server().store().find("n_hc_post", "hcPostId", 1).getIntValue("likeTimes") == 1);
        Phone.waitFor("the pressed like", () -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.drawable.kuaile_btn_zan_press);
        page.findViewById(R.id.title_bar_post_info_collect_icon).performClick();
        Phone.waitFor("the collection", () -> Backend.server().store().find("n_hc_collect", "hcPostId", 1) != null);
        Phone.pass(1000);
        page.findViewById(R.id.title_bar_post_info_collect_icon).performClick();
        // A second tap on collect cancels the collection.
        Phone.waitFor("the collection cancelled", () -> Backend.server().store().find("n_hc_collect", "hcPostId", 1) == null);

        comment(page, R.id.fragment_post_hc_info_comment_view, "说得对");
        // A new comment appears at the top of the list.
        Phone.waitFor("my comment first", () -> "说得对".equals(((PostHCComment) comments.get(0)).getContent()));
        row(page, R.id.fragment_post_hc_recycler_view, 0).findViewById(R.id.recycler_item_post_comment_like_wrap).performClick();
        Phone.waitFor("the comment's like", () -> ((PostHCComment) comments.get(0)).getLikeTimes() == 1);

        page.findViewById(R.id.title_bar_post_info_share_icon).performClick();
        // Share is confirmed by a showing popup that contains dialog_share_wx_btn.
        Phone.waitFor("the share dialog", () -> shadowOf(Phone.app()).getLatestPopupWindow().isShowing()
                && shadowOf(Phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_share_wx_btn) != null);
    }

    @Test
    public void replyInACommentThreadComesBackUnderTheComment() {
        Phone phone = new Phone();
        Activity page = article(phone, "13800002003");
        List<?> comments = rows(page, R.id.fragment_post_hc_recycler_view);
        // Ten or more is enough, since only the first row is used.
        Phone.waitFor("the comments", () -> comments.size() >= 10);
        // Tapping the first comment's text opens its reply thread as the next page.
        Activity thread = open(phone, row(page, R.id.fragment_post_hc_recycler_view, 0).findViewById(R.id.recycler_item_post_comment_content_text));
        // A blank reply is refused with a toast, and the last check confirms it was never stored.
        comment(thread, R.id.fragment_post_reply_comment_view, " ");
        Phone.waitFor("the refusal", () -> "请输入回复内容".equals(ShadowToast.getTextOfLatestToast()));
        // Time passes before the next submit.
        Phone.pass(400);

        comment(thread, R.id.fragment_post_reply_comment_view, "同感");
        Phone.waitFor("my reply", () -> rows(thread, R.id.fragment_post_reply_recycler_view).size() == 1);
        thread.findViewById(R.id.title_bar_base_frame_left_wrap).performClick();
        // Leaving the thread finishes it, and back() gives its result to the article page, which
        // then shows the reply under the first comment.
        back(page, thread);
        PostHCComment first = (PostHCComment) comments.get(0);
        assertEquals("同感", first.getReplyList().get(0).getContent());
        assertTrue(first.getReplyList().get(0).isShowBlankView());
        assertNull(Backend.server().store().find("n_reply", "content", " "));
    }
}
