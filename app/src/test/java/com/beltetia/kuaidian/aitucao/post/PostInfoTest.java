package com.beltetia.kuaidian.aitucao.post;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.Backend;
import com.beltetia.kuaidian.aitucao.Phone;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostComment;
import com.beltetia.kuaidian.aitucao.mvp.post.info.PostInfoActivity;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A post opened from the feed: reading, liking, collecting, reporting, sharing, commenting, replying, the author. */
@RunWith(RobolectricTestRunner.class)
public class PostInfoTest {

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
        postId = stored("n_post", "content", POST).get("postId");
        for (int i = 1; i <= 11; i++) {
            PostSteps.comment(neighbour, postId, "第" + i + "条评论");
        }
        Object newest = PostSteps.comment(neighbour, postId, "第12条评论").get("postCommentId");
        PostSteps.reply(author, newest, "谢谢支持");
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private Activity open(Phone phone, String phoneNumber) {
        Backend.remember(Backend.register(phoneNumber, "secret"));
        Activity main = PostSteps.main(phone, 0);
        View feed = main.findViewById(R.id.fragment_post_index_recycler_view);
        Phone.waitFor("the post in the feed", () -> Phone.texts(feed).contains(POST));
        PostSteps.still(main);
        tap(feed, POST);
        Phone.waitFor("the post page", () -> phone.follow() instanceof PostInfoActivity);
        Activity info = phone.foreground();
        Phone.waitFor("the detail and a page of comments", () -> comments(info).size() == 10
            && Phone.texts(info.findViewById(R.id.header_post_info_comment_num_text)).size() == 1);
        return info;
    }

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
        assertEquals("第12条评论", ((PostComment) comments(info).get(0)).getContent());
        assertEquals(View.VISIBLE, info.findViewById(R.id.header_post_info_active_wrap).getVisibility());

        info.findViewById(R.id.header_post_info_like_btn).performClick();
        Phone.waitFor("the like", () -> Phone.texts(info.findViewById(R.id.header_post_info_like_num_text))
            .contains(info.getString(R.string.post_info_like_num, 1)));

        info.findViewById(R.id.title_bar_post_info_collect_icon).performClick();
        Phone.waitFor("the collection", () -> stored("n_post_collect", "postId", postId) != null);
        Phone.pass(400);
        info.findViewById(R.id.title_bar_post_info_collect_icon).performClick();
        Phone.waitFor("the collection cancelled", () -> stored("n_post_collect", "postId", postId) == null);

        info.findViewById(R.id.header_post_info_tip_off_btn).performClick();
        Phone.settle();
        tap(popup(), "广告骚扰");
        Phone.waitFor("the report", () -> stored("n_tipoff", "refId", postId) != null);
        assertEquals(2, stored("n_tipoff", "refId", postId).getIntValue("type"));

        info.findViewById(R.id.title_bar_post_info_share_icon).performClick();
        Phone.settle();
        popup().findViewById(R.id.dialog_share_wx_btn).performClick();
        Phone.waitFor("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        PostSteps.scrollToEnd(info, R.id.fragment_post_info_recycler_view);
        Phone.waitFor("the older comments", () -> comments(info).size() == 12);
    }
}
