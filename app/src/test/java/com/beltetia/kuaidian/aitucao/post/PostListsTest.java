/*
 * Robolectric tests of the post lists: hiding posts from the feed, search, my collections, and my
 * posts and exposures. The class setup starts the backend and stores three posts: two by neighbour
 * and one by other. Each test signs in a fresh number through me. It reaches screens either
 * through the feed on tab 0 or through function, which opens tab 3 and taps an entry by its label.
 * Results are checked on screen and in the backend store.
 */
package com.beltetia.kuaidian.aitucao.post;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.Backend;
import com.beltetia.kuaidian.aitucao.Phone;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.error.ErrorView;
import com.beltetia.kuaidian.aitucao.mvp.post.collect.PostCollectActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.record.PostRecordActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.search.PostSearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static com.beltetia.kuaidian.aitucao.post.PostSteps.popup;
import static com.beltetia.kuaidian.aitucao.post.PostSteps.rows;
import static com.beltetia.kuaidian.aitucao.post.PostSteps.stored;
import static com.beltetia.kuaidian.aitucao.post.PostSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The post lists: hiding from the feed, search, my collections, my posts and exposures. */
@RunWith(RobolectricTestRunner.class)
public class PostListsTest {

    /**
     * neighbour has two posts and other has one. The hiding test depends on this split.
     */
    private static JSONObject neighbour;
    private static JSONObject other;

    @BeforeClass
    public static void neighboursPost() throws IOException {
        Backend.start();
        neighbour = Backend.register("13800000041", "secret1");
        other = Backend.register("13800000042", "secret2");
        Backend.post(neighbour, "楼下的烧烤摊太吵了");
        Backend.post(neighbour, "小区的快递柜又满了");
        Backend.post(other, "物业终于修好了电梯");
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /**
     * The user is registered and passed to Backend.remember. It is returned so tests can read its
     * userId.
     */
    private static JSONObject me(String phoneNumber) {
        JSONObject me = Backend.register(phoneNumber, "secret");
        Backend.remember(me);
        return me;
    }

    /**
     * The entry label is looked up in the whole window around the user header, not just in the
     * header. The wait passes once the page that opens is of the given class.
     */
    private static Activity function(Phone phone, String name, Class<?> page) {
        Activity user = PostSteps.main(phone, 3);
        tap(user.findViewById(R.id.fragment_user_header_view).getRootView(), name);
        Phone.waitFor(name, () -> page.isInstance(phone.follow()));
        return phone.foreground();
    }

    @Test
    public void hideAPostThenAllOfAUsersPostsFromTheFeed() {
        Phone phone = new Phone();
        JSONObject me = me("13800000043");
        Activity main = PostSteps.main(phone, 0);
        View feed = main.findViewById(R.id.fragment_post_index_recycler_view);
        Phone.waitFor("the feed", () -> Phone.texts(feed).contains("物业终于修好了电梯"));

        // Hiding other's only post takes the feed from 3 rows to 2.
        PostSteps.longTap(feed, "物业终于修好了电梯");
        tap(popup(), "屏蔽这条吐槽");
        Phone.waitFor("the post gone", () -> rows(main, R.id.fragment_post_index_recycler_view).size() == 2);
        Phone.waitFor("the next post", () -> Phone.texts(feed).contains("小区的快递柜又满了"));
        PostSteps.longTap(feed, "小区的快递柜又满了");
        // Hiding all of neighbour's posts removes its two remaining rows, so the feed ends empty.
        // The block is stored with isBlocked 1 for the current user.
        tap(popup(), "屏蔽TA的全部吐槽");
        Phone.waitFor("the user's posts gone", () -> rows(main, R.id.fragment_post_index_recycler_view).isEmpty());
        assertEquals(1, stored("n_block", "userId", me.get("userId")).getIntValue("isBlocked"));
    }

    @Test
    public void searchBothChannels() {
        Phone phone = new Phone();
        me("13800000044");
        Activity main = PostSteps.main(phone, 0);
        Phone.waitFor("the feed", () -> !rows(main, R.id.fragment_post_index_recycler_view).isEmpty());
        PostSteps.still(main);
        main.findViewById(R.id.title_bar_base_frame_left_wrap).performClick();
        Phone.waitFor("the search page", () -> phone.follow() instanceof PostSearchActivity);
        Activity search = phone.foreground();
        EditText keyword = search.findViewById(R.id.title_bar_search_edit);

        // Searching with no keyword shows an ErrorView as the first child of the first item in the
        // results list.
        search.findViewById(R.id.title_bar_search_btn).performClick();
        View results = search.findViewById(R.id.fragment_post_search_recycler_view);
        Phone.waitFor("the error view", () -> ((ViewGroup) results).getChildCount() > 0 && ((ViewGroup) ((ViewGroup) results).getChildAt(0)).getChildAt(0) instanceof ErrorView);
        PostSteps.still(search);
        // Of the three posts, only "楼下的烧烤摊太吵了" contains "楼下", so exactly one row is expected.
        keyword.setText("楼下");
        search.findViewById(R.id.title_bar_search_btn).performClick();
        Phone.waitFor("the posts found", () -> rows(search, R.id.fragment_post_search_recycler_view).size() == 1);
        ViewPager pager = search.findViewById(R.id.activity_post_search_result_view_pager);
        // Page 1 of the results pager searches articles, and "退货" matches an article title already
        // held by the backend.
        pager.setCurrentItem(1);
        keyword.setText("退货");
        PostSteps.still(search);
        search.findViewById(R.id.title_bar_search_btn).performClick();
        Phone.waitFor("the article found", () -> Phone.texts(pager).contains("网购退货的三个小技巧"));

        // a keyword with a bracket is looked for as it is; the post is deleted again for the other tests
        Backend.post(other, "电梯又停了(第三次)");
        // The search goes back to the posts page before the bracketed keyword is typed.
        pager.setCurrentItem(0);
        keyword.setText("(第三");
        PostSteps.still(search);
        search.findViewById(R.id.title_bar_search_btn).performClick();
        Phone.waitFor("the post found", () -> Phone.texts(results).contains("电梯又停了(第三次)"));
        // The delete is sent as other, using an auth form plus the postId looked up by content.
        JSONObject delete = Backend.auth(other);
        delete.put("postId", stored("n_post", "content", "电梯又停了(第三次)").get("postId"));
        Backend.call("post/delete.do", delete);
    }

    @Test
    public void myCollectionsListPostsAndArticlesAndCancelThem() {
        Phone phone = new Phone();
        JSONObject me = me("13800000045");
        Object postId = stored("n_post", "content", "小区的快递柜又满了").get("postId");
        JSONObject form = Backend.auth(me);
        form.put("postId", postId);
        // Both collections are made directly on the backend. The same form carries postId into the
        // article call as well as the first n_hc_post row's hcPostId.
        Backend.call("post/collect.do", form);
        form.put("hcPostId", Backend.server().store().table("n_hc_post").get(0).get("hcPostId"));
        Backend.call("postHC/collect.do", form);

        Activity collect = function(phone, "我的收藏", PostCollectActivity.class);
        View posts = collect.findViewById(R.id.fragment_post_collect_recycler_view);
        Phone.waitFor("my collected post", () -> Phone.texts(posts).contains("小区的快递柜又满了"));
        // Tapping the collected row cancels the collection. The list empties and the row in
        // n_post_collect is gone.
        posts.findViewById(R.id.recycler_item_post_collect_wrap).performClick();
        Phone.waitFor("the post's collection cancelled", () -> rows(collect, R.id.fragment_post_collect_recycler_view).isEmpty());
        assertEquals(null, stored("n_post_collect", "postId", postId));

        ((ViewPager) collect.findViewById(R.id.activity_post_collect_view_pager)).setCurrentItem(1);
        View articles = collect.findViewById(R.id.fragment_post_hc_collect_recycler_view);
        // The collected article is the first n_hc_post row; its text is what the collections page
        // shows.
        Phone.waitFor("my collected article", () -> Phone.texts(articles).contains("周一早上的地铁"));
        articles.findViewById(R.id.recycler_item_post_hc_collect_wrap).performClick();
        Phone.waitFor("the article's collection cancelled", () -> rows(collect, R.id.fragment_post_hc_collect_recycler_view).isEmpty());
        // Cancelling the article removes all of this user's rows from n_hc_collect.
        assertTrue(Backend.server().store().where("n_hc_collect", "userId", me.get("userId")).isEmpty());
    }

    @Test
    public void myPostsWithDeleteAndMyExposures() {
        Phone phone = new Phone();
        JSONObject me = me("13800000046");
        // The post and the exposure are stored through the backend for this fresh user, so the
        // record page holds exactly one post.
        Backend.post(me, "我家楼上天天装修");
        Backend.expose(me, "老王烧烤", "烤串分量不足");

        Activity record = function(phone, "发布管理", PostRecordActivity.class);
        View posts = record.findViewById(R.id.fragment_post_record_recycler_view);
        Phone.waitFor("my post", () -> Phone.texts(posts).contains("我家楼上天天装修"));
        assertEquals(1, rows(record, R.id.fragment_post_record_recycler_view).size());
        posts.findViewById(R.id.recycler_item_post_delete_wrap).performClick();
        // The confirm button's label is read from the dialog itself, then tapped.
        tap(popup(), Phone.texts(popup().findViewById(R.id.dialog_popup_txt_ok_text)).get(0));
        Phone.waitFor("my post deleted", () -> rows(record, R.id.fragment_post_record_recycler_view).isEmpty());
        // Deleting a post keeps its row and sets status to 0, which is why stored still finds it.
        assertEquals(0, stored("n_post", "content", "我家楼上天天装修").getIntValue("status"));

        ((ViewPager) record.findViewById(R.id.activity_post_record_view_pager)).setCurrentItem(1);
        View exposures = record.findViewById(R.id.fragment_biz_exposure_record_recycler_view);
        // Page 1 of the record pager lists the user's exposures.
        Phone.waitFor("my exposure", () -> Phone.texts(exposures).contains("烤串分量不足"));
    }
}
