/*
 * Opens MainActivity directly on each of its four tabs and checks each tab's first load from the
 * Backend helper's server. The class setup registers two users who post twelve numbered items
 * between them, and has one of them add an exposure. Tests that need a login register their own
 * user and call remember before opening the screen. main(tab) builds the start intent with the tab
 * index, and rows() reaches the data list behind a RecyclerView's BaseQuickAdapter, which the
 * waits poll as it fills.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatformListWrapper;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizRankItem;
import com.beltetia.kuaidian.aitucao.data.entity.goods.Goods;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Each tab's first job against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @BeforeClass
    public static void neighbourPostsAndExposes() throws IOException, InterruptedException {
        Backend.start();
        // Ten posts a day each: two neighbours post twelve.
        JSONObject neighbour = Backend.register("13800000021", "secret1");
        JSONObject other = Backend.register("13800000024", "secret4");
        // Odd numbers go to one user and even numbers to the other, so each posts six and neither
        // reaches the daily ten; item 12 is posted last.
        for (int i = 1; i <= 12; i++) {
            Backend.post(i % 2 == 0 ? neighbour : other, "第" + i + "条吐槽");
            // The short sleep keeps post times apart, so newest-first order is fixed: item 12
            // leads and item 1 comes last.
            Thread.sleep(2);
        }
        // Gives the exposure index the single exposure row that is checked at index 3.
        Backend.expose(neighbour, "老王烧烤", "烤串分量不足");
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static Activity main(int tab) {
        // The extra picks the starting tab: 0 feed, 1 exposure index, 2 gift centre, 3 user
        // centre, as the tests below use them.
        return new Phone().start(new Intent(Phone.app(), MainActivity.class).putExtra(MainActivity.KEY_SELECT_TAB_INDEX, tab));
    }

    private static List<?> rows(Activity main, int recyclerId) {
        // Returns the adapter's own data list, so a reference taken once also sees pages that are
        // appended later.
        return ((BaseQuickAdapter) ((RecyclerView) main.findViewById(recyclerId)).getAdapter()).getData();
    }

    @Test
    public void feedListsAPageOfPostsThenLoadsTheOlderOnes() {
        Activity main = main(0);
        List<?> posts = rows(main, R.id.fragment_post_index_recycler_view);
        // The first page holds ten posts, newest first, so index 0 is item 12.
        Phone.waitFor("a page of posts", () -> posts.size() == 10);
        assertEquals("第12条吐槽", ((Post) posts.get(0)).getContentPreview());

        RecyclerView feed = main.findViewById(R.id.fragment_post_index_recycler_view);
        // Scrolling to the last row asks for the next page; the two remaining posts bring the list
        // to 12, with item 1 at index 11.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        Phone.waitFor("the older posts", () -> posts.size() == 12);
        assertEquals("第1条吐槽", ((Post) posts.get(11)).getContentPreview());
    }

    @Test
    public void checkInFromTheFeedHeaderJoinsTodaysBoard() {
        JSONObject me = Backend.register("13800000022", "secret2");
        // remember comes before main(), so the screen starts logged in as this user.
        Backend.remember(me);
        Activity main = main(0);
        RecyclerView board = main.findViewById(R.id.header_post_index_check_recycler_view);
        // Waits for the board's four entries to load before the check-in button is tapped.
        Phone.waitFor("the check-in board", () -> board.getAdapter().getItemCount() == 4);

        main.findViewById(R.id.header_post_index_check_in_btn).performClick();

        // The user's display name appearing on the board shows the screen refreshed; the stored
        // check-in row is then looked up by this userId.
        Phone.waitFor("my check-in on the board", () -> Phone.texts(board).contains("用户0022"));
        assertNotNull(Backend.server().store().find("n_checkin", "userId", me.get("userId")));
    }

    @Test
    public void exposureIndexShowsPlatformsRanksAndExposures() {
        Activity main = main(1);
        // Four rows are expected: the platform list wrapper at 0, a rank item at 1, and the
        // exposure at 3.
        Phone.waitFor("the exposure index", () -> rows(main, R.id.fragment_biz_index_recycler_view).size() == 4);
        List<?> rows = rows(main, R.id.fragment_biz_index_recycler_view);
        assertEquals(2, ((BizPlatformListWrapper) rows.get(0)).getPlatformList().size());
        assertEquals("外卖平台", ((BizRankItem) rows.get(1)).getPlatform().getName());
        assertEquals("烤串分量不足", ((BizExposure) rows.get(3)).getContent());
    }

    @Test
    public void giftCentreShowsBannersCategoriesAndGoods() {
        Activity main = main(2);
        Phone.waitFor("the goods", () -> !rows(main, R.id.fragment_goods_index_recycler_view).isEmpty());
        List<?> goods = rows(main, R.id.fragment_goods_index_recycler_view);
        assertEquals("保温杯", ((Goods) goods.get(0)).getName());
        ViewPager banners = main.findViewById(R.id.header_goods_index_banner_pager);
        // The banners count as shown only when both items exist and the first page's ImageView has
        // a drawable set.
        Phone.waitFor("the banners", () -> banners.getAdapter().getCount() == 2
                && banners.getChildCount() > 0 && ((ImageView) banners.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void userCentreShowsTheGuestOrTheLoggedInUser() {
        // No login is remembered in this test yet, so the header is expected to carry the guest
        // label.
        Activity guest = main(3);
        assertTrue(Phone.texts(guest.findViewById(R.id.fragment_user_header_view)).contains("游客"));

        // A fresh MainActivity opened after remember loads this user into the header, and the
        // guest label must be gone.
        Backend.remember(Backend.register("13800000023", "secret3"));
        Activity user = main(3);
        View header = user.findViewById(R.id.fragment_user_header_view);
        Phone.waitFor("the user", () -> Phone.texts(header).contains("用户0023"));
        assertFalse(Phone.texts(header).contains("游客"));
    }
}
