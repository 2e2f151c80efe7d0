/*
 * Drives the complaint and wish screens end to end under Robolectric. Each test seeds the backend
 * replacement through Backend with users, posts, comments and wishes, then signs a user in with
 * Phone.remember. It then opens a screen through the shared Phone, clicks, types and waits on its
 * views, and checks both what the screen shows and the rows the backend stored. The private
 * helpers turn a title into a post's rtId, unwrap list adapters, find a feed page or a row by its
 * text, fake a pull-down gesture and read the latest popup. tearDown closes the Phone after every
 * test.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.activity.BelteTiaActivity;
import com.beltetia.kuaidian.aitucao.activity.CaoActivity;
import com.beltetia.kuaidian.aitucao.activity.CaoDetailActivity;
import com.beltetia.kuaidian.aitucao.activity.DetailActivity;
import com.beltetia.kuaidian.aitucao.activity.MainActivity;
import com.beltetia.kuaidian.aitucao.activity.NeiRongActivity;
import com.beltetia.kuaidian.aitucao.activity.RenWuActivity;
import com.beltetia.kuaidian.aitucao.activity.WishPoolActivity;
import com.beltetia.kuaidian.aitucao.bean.Hot;
import com.daimajia.slider.library.SliderLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The complaint and wish jobs: today's feed, categories, reading and commenting, posting, deleting, the class grid, wishes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplaintTest {
    /**
     * One Phone per test instance; every screen a test opens, follows or waits on goes through it,
     * and tearDown closes it.
     */
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Builds an explicit intent on the application context from Phone.app() and returns the
     * activity Phone.start reports for it.
     */
    private Activity open(Class<? extends Activity> screen) {
        return phone.start(new Intent(Phone.app(), screen));
    }

    /**
     * Looks the post up in the backend's o_post table by its title and returns its rtId as a
     * string, or null when no row has that title; deletesMyComplaint relies on that null to show
     * the post is gone.
     */
    private static String rtId(String title) {
        Map<String, Object> post = Backend.row("o_post", "title", title);
        return post == null ? null : String.valueOf(post.get("rtId"));
    }

    /**
     * The slot is clicked before Phone.picture supplies an image to the form, in the order a user
     * taps a slot and then picks a picture.
     */
    private static void picture(Activity form, int slot) {
        form.findViewById(slot).performClick();
        Phone.picture(form);
    }

    /**
     * Posts the comment straight to the backend endpoint, with the user id at index 0 of the array
     * and the verify code at index 1. The post is found by title through rtId, so it must already
     * exist or a null beltetiaId is sent.
     */
    private static void comment(String[] user, String title, String text) {
        Backend.post("tc/commentBelteTia.do", "beltetiaId", rtId(title), "commentUserId", user[0], "verifyCode", user[1],
                "commentContent", text);
    }

    /**
     * A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter whose
     * count includes those views, so the wrapped adapter is returned instead. With one header and
     * 20 posts the outer adapter counts 21, while rows counts 20.
     */
    private static Adapter rows(ListView list) {
        Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The page of today's tab for a feed type (1 hot, 2 newest, 3 friends). */
    private static View page(FragmentActivity today, String tcType) {
        // Each fragment of today's pager carries its feed type as the tcType argument, and the
        // view of the first match is returned.
        for (Fragment page : today.getSupportFragmentManager().getFragments()) {
            if (tcType.equals(page.getArguments().getString("tcType"))) {
                return page.getView();
            }
        }
        // Failing here names the missing type, instead of handing null to a later findViewById.
        throw new AssertionError("no page " + tcType);
    }

    /** The row of a list (or grid) that shows a text. */
    private static View row(View list, String text) {
        // Climbs from the view showing the text until its parent is an AdapterView, which stops at
        // the row itself, the direct child of the list or grid.
        View view = Phone.find(list, text);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger pulls the list down from its top ("下拉刷新") and lets go. */
    private static void pull(View list) {
        // The down lands 5 px below the list's top at x 100 and the up comes 300 ms later at y
        // 300, a 295 px drag with no move events between. The list should already be at its top,
        // as the callers ensure with setSelection(0) or a freshly loaded list.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** The title of the banner shown in a header pager, null while it has none. */
    private static String banner(SliderLayout slider) {
        // getCurrentSlider throws while the slider holds no slides, so any RuntimeException reads
        // as no banner yet; callers compare the result with an expected title, so null simply does
        // not match.
        try {
            return slider.getCurrentSlider().getDescription();
        } catch (RuntimeException empty) {
            return null;
        }
    }

    private static View popup() {
        // Returns the content of the most recent popup window Robolectric recorded for the
        // application, so each call must come after the click that opens the popup it means.
        return shadowOf(Phone.app()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void browsesTodaysComplaintsPageByPageAndRefreshes() {
        // 21 complaints are one more than the 20 rows the first page must show, so at least one
        // more page has to load.
        String[] neighbour = Backend.qqUser("feed-neighbour", "邻居");
        for (int i = 1; i <= 21; i++) {
            Backend.complain(neighbour, "今天第" + i + "件烦心事", "说来话长");
        }
        Phone.remember(Backend.member("feed-reader", "pass123", "13800000011"));
        MainActivity main = (MainActivity) open(MainActivity.class);
        // The hot feed is the page with tcType 1 inside the activity of the current tab.
        View hot = page((FragmentActivity) phone.tab(), "1");
        ListView list = (ListView) hot.findViewById(R.id.mylistview);
        Phone.waitFor("the first page", () -> list.getAdapter() != null && rows(list).getCount() == 20);
        SliderLayout banner = (SliderLayout) hot.findViewById(R.id.slider);
        Phone.waitFor("the banner", () -> "今日吐槽".equals(banner(banner)));

        // The expected total counts every o_post row whose reportTime falls on today's date, both
        // sides formatted as yyyy-MM-dd, not just the 21 seeded here.
        String day = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
        long todays = Backend.table("o_post").stream()
                .filter(row -> day.contentEquals(DateFormat.format("yyyy-MM-dd", (Long) row.get("reportTime")))).count();
        // Each round scrolls to the end, taps the load-more text and waits until rows grew or the
        // last-page toast appeared; the loop stops on the round after that toast shows.
        while (!"已经是最后一页".equals(Phone.toastText())) {
            int before = rows(list).getCount();
            // list.getCount() includes header and footer views, so this selection reaches past the
            // data rows to the very bottom, where the load-more text must be on screen for the
            // tap.
            list.setSelection(list.getCount() - 1);
            Phone.pass(100);
            Phone.tap(list, "加载更多");
            Phone.waitFor("the next page", () -> rows(list).getCount() > before || "已经是最后一页".equals(Phone.toastText()));
        }
        assertEquals(todays, rows(list).getCount());

        // The new post gets five comments from the same user, and after the pull it must be the
        // first item of the hot feed.
        Backend.complain(neighbour, "刚出炉的热帖", "大家都在说");
        for (int i = 0; i < 5; i++) {
            comment(neighbour, "刚出炉的热帖", "顶" + i);
        }
        // Scrolls back to the top and gives the list 100 ms, since pull starts its gesture at the
        // list's top.
        list.setSelection(0);
        Phone.pass(100);
        pull(list);
        Phone.waitFor("the refreshed list", () -> "刚出炉的热帖".equals(((Hot) rows(list).getItem(0)).getTitle()));
        Phone.pass(300);
        // Before the snapshot the list is scrolled to its first data row, past its header views.
        list.setSelection(list.getHeaderViewsCount());
        Phone.pass(300);
        Phone.snap(main, "feed");
        // Tapping the new post must open DetailActivity carrying that post's rtId in its intent.
        Phone.tap(list, "刚出炉的热帖");
        Activity detail = phone.next();
        assertTrue(detail instanceof DetailActivity);
        assertEquals(rtId("刚出炉的热帖"), detail.getIntent().getStringExtra("rtId"));
    }

    @Test
    public void browsesACategoryFromTheCentreBubbles() {
        String[] fan = Backend.qqUser("sports-fan", "球迷");
        // This complaint is reported with classId 2 and sortId 21, while the one from
        // Backend.complain is the control that must not appear in the category.
        Backend.post("tc/reportBelteTia.do", "userId", fan[0], "verifyCode", fan[1], "title", "裁判又吹黑哨", "keyword", "",
                "classId", "2", "sortId", "21", "grade", "4", "content", "点球判罚离谱");
        Backend.complain(fan, "不在体育里的事", "热点话题");
        Phone.remember(Backend.member("category-reader", "pass123", "13800000012"));
        MainActivity main = (MainActivity) open(MainActivity.class);
        // The centre tab is opened first; its first image must open the category screen titled 体育
        // listing only the first complaint.
        main.findViewById(R.id.frame_zhongxin).performClick();
        phone.tab().findViewById(R.id.activity_main_image1).performClick();
        Activity category = phone.next();
        assertTrue(category instanceof CaoDetailActivity);
        assertEquals("体育", ((TextView) category.findViewById(R.id.title)).getText().toString());
        View screen = category.getWindow().getDecorView();
        Phone.waitFor("the category's complaints", () -> Phone.texts(screen).contains("裁判又吹黑哨"));
        assertFalse(Phone.texts(screen).contains("不在体育里的事"));
        SliderLayout banner = (SliderLayout) category.findViewById(R.id.slider);
        Phone.waitFor("the banner", () -> "体育吐槽".equals(banner(banner)));
        Phone.snap(category, "category");
    }

    @Test
    public void readsCommentsLikesFollowsAndShares() {
        String[] author = Backend.qqUser("detail-author", "楼主");
        String[] other = Backend.qqUser("detail-other", "路人");
        Backend.complain(author, "楼道灯又坏了", "黑灯瞎火的");
        comment(other, "楼道灯又坏了", "物业在干嘛");
        Phone.remember(Backend.member("detail-reader", "pass123", "13800000013"));
        // The intent is kept so the same detail can be opened a second time at the end.
        Intent toDetail = new Intent(Phone.app(), DetailActivity.class).putExtra("rtId", rtId("楼道灯又坏了")).putExtra("authorId", author[0]);
        Activity detail = phone.start(toDetail);
        View screen = detail.getWindow().getDecorView();
        ListView comments = (ListView) detail.findViewById(R.id.mylistview);
        Phone.waitFor("the complaint and its comment", () -> Phone.texts(screen).containsAll(Arrays.asList(
                "楼道灯又坏了", "楼主", "物业在干嘛", "评论1", "关注")));

        // The comment popup is sent empty first to check the refusal toast, then filled and sent
        // again.
        detail.findViewById(R.id.pinglun_comment).performClick();
        Phone.tap(popup(), "发送");
        assertEquals("评论不能为空！", Phone.toastText());
        ((TextView) popup().findViewById(R.id.pop_edit)).setText("同感");
        Phone.tap(popup(), "发送");
        Phone.toast("评论成功，获得1驼钞");
        // the list lays its rows out anew on the next frame; lay it out now, as that frame would
        Phone.waitFor("my comment", () -> {
            comments.layout(comments.getLeft(), comments.getTop(), comments.getRight(), comments.getBottom());
            return Phone.texts(comments).contains("同感") && Phone.texts(screen).contains("评论2");
        });

        // The row is looked up again inside the wait, because the list may rebuild its rows after
        // the like.
        row(comments, "物业在干嘛").findViewById(R.id.ll_zan).performClick();
        Phone.waitFor("the like", () -> "1".equals(((TextView) row(comments, "物业在干嘛").findViewById(R.id.tv_zan)).getText().toString()));
        detail.findViewById(R.id.rl_guanzhu).performClick();
        Phone.waitFor("the follow", () -> Phone.texts(screen).contains("已关注"));
        detail.findViewById(R.id.rl_right).performClick();
        popup().findViewById(R.id.iv_wechat).performClick();
        Phone.toast("微信分享成功");
        Phone.snap(detail, "detail");

        // Opened again: the like is remembered on the phone, the follow on the server.
        Activity again = phone.start(toDetail);
        // On the second open the like must be refused by toast, and the backend must still hold
        // one like, summed over every o_comment row with that text.
        ListView list = (ListView) again.findViewById(R.id.mylistview);
        Phone.waitFor("the comments", () -> Phone.texts(list).contains("物业在干嘛") && Phone.texts(again.getWindow().getDecorView()).contains("已关注"));
        row(list, "物业在干嘛").findViewById(R.id.ll_zan).performClick();
        assertEquals("您已经点过赞了", Phone.toastText());
        assertEquals(1, Backend.table("o_comment").stream().filter(row -> "物业在干嘛".equals(row.get("commentContent")))
                .mapToInt(row -> ((Number) row.get("pointGoodTimes")).intValue()).sum());
    }

    @Test
    public void postsAComplaintWithPicturesAndSeesItInTodaysFeed() {
        String[] me = Backend.member("poster", "pass123", "13800000014");
        Phone.remember(me);
        MainActivity main = (MainActivity) open(MainActivity.class);
        main.findViewById(R.id.frame_beltetia).performClick();
        Activity form = phone.tab();
        // Submitting an empty form checks validation in order: first the title is asked for, then,
        // with title and three pictures set, the class.
        form.findViewById(R.id.rl_right).performClick();
        assertEquals("请填写标题", Phone.toastText());
        Phone.type(form, R.id.tv_title, "公交车又晚点");
        Phone.type(form, R.id.et_guanjian, "公交");
        picture(form, R.id.iv_carmer1);
        picture(form, R.id.iv_carmer2);
        picture(form, R.id.iv_carmer3);
        form.findViewById(R.id.rl_right).performClick();
        assertEquals("请选择吐槽类别", Phone.toastText());

        // Picking a class in the popup fills the first sort by itself; the backend is then
        // expected to store classId 5 and sortId 51.
        form.findViewById(R.id.rl_leibie).performClick();
        Phone.waitFor("the classes", () -> Phone.find(popup(), "身边") != null);
        Phone.tap(popup(), "身边");
        Phone.waitFor("the first sort", () -> "交通".equals(((TextView) form.findViewById(R.id.tv_leibie1)).getText().toString()));
        form.findViewById(R.id.rl_content).performClick();
        // The content screen's intent is only peeked, so phone.next() still opens it; Phone.result
        // needs it later to hand the typed content back to the form as an activity result.
        Intent toContent = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity content = phone.next();
        assertTrue(content instanceof NeiRongActivity);
        Phone.type(content, R.id.content, "等了四十分钟才来一辆");
        content.findViewById(R.id.rl_right).performClick();
        Phone.result(content, form, toContent);
        form.findViewById(R.id.rl_right).performClick();
        Phone.toast("发布成功，获得5驼钞");
        Phone.snap(form, "post");

        Map<String, Object> post = Backend.row("o_post", "title", "公交车又晚点");
        assertEquals("5", post.get("classId"));
        assertEquals("51", post.get("sortId"));
        assertEquals(me[0], String.valueOf(post.get("authorId")));
        // Each of the three pictures must be stored as a path under upload/.
        for (String key : new String[] {"pc1", "pc2", "pc3"}) {
            assertTrue(String.valueOf(post.get(key)).startsWith("upload/"));
        }
        // The dialog shown after posting has a button that must switch the main screen to the tab
        // tagged 1.
        Phone.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "看看热闹");
        assertEquals("1", main.getTabHost().getCurrentTabTag());
        // id_tab2 switches today's pager to the newest feed, tcType 2, where the new post must
        // come first.
        phone.tab().findViewById(R.id.id_tab2).performClick();
        ListView newest = (ListView) page((FragmentActivity) phone.tab(), "2").findViewById(R.id.mylistview);
        Phone.waitFor("the post first in today's newest", () -> "公交车又晚点".equals(((Hot) rows(newest).getItem(0)).getTitle()));
    }

    @Test
    public void deletesMyComplaint() {
        String[] me = Backend.member("deleter", "pass123", "13800000015");
        Backend.complain(me, "要删掉的吐槽", "说错话了");
        Backend.complain(me, "留着的吐槽", "这条还要");
        Phone.remember(me);
        // The third item of my page opens the list of my own complaints, titled 我的草地.
        Activity cao = open(CaoActivity.class);
        cao.findViewById(R.id.ll_my3).performClick();
        Activity mine = phone.next();
        assertEquals("我的草地", ((TextView) mine.findViewById(R.id.title)).getText().toString());
        ListView list = (ListView) mine.findViewById(R.id.mylistview);
        Phone.waitFor("my complaints", () -> Phone.texts(list).containsAll(Arrays.asList("要删掉的吐槽", "留着的吐槽")));
        // Long-clicking the row's ll view opens a confirm dialog. After confirming, that row
        // leaves the list, the other stays, and rtId returns null because the o_post row is gone.
        row(list, "要删掉的吐槽").findViewById(R.id.ll).performLongClick();
        Phone.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Phone.waitFor("the list without it", () -> !Phone.texts(list).contains("要删掉的吐槽"));
        assertTrue(Phone.texts(list).contains("留着的吐槽"));
        assertEquals(null, rtId("要删掉的吐槽"));
        Phone.snap(mine, "delete");
    }

    @Test
    public void browsesTheClassGridAndOpensTheFormFromATopic() {
        Phone.remember(Backend.member("grid-user", "pass123", "13800000016"));
        // Opening loads the first class's topics; the second radio button must move the pager to
        // item 1 and load that class's topics.
        Activity grid = open(BelteTiaActivity.class);
        View screen = grid.getWindow().getDecorView();
        Phone.waitFor("the topics of the first class", () -> Phone.texts(screen).contains("这关卡也太难了"));
        grid.findViewById(R.id.xinwen_rb2).performClick();
        assertEquals(1, ((android.support.v4.view.ViewPager) grid.findViewById(R.id.beltetia_viewpager)).getCurrentItem());
        Phone.waitFor("the topics of the second class", () -> Phone.texts(screen).contains("昨晚的比赛你看了吗"));
        Phone.snap(grid, "grid");
        // A tapped topic opens the form with the extra wish set to "0" and a visible return button
        // that finishes it.
        Phone.tap(screen, "昨晚的比赛你看了吗");
        Activity form = phone.next();
        assertTrue(form instanceof RenWuActivity);
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_left_return).getVisibility());
        assertEquals("0", form.getIntent().getStringExtra("wish"));
        form.findViewById(R.id.rl_left_return).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void browsesTheWishPoolAndMakesAWish() {
        String[] other = Backend.qqUser("wisher", "许愿人");
        // Another user's wish is seeded so the pool shows it next to the class names.
        Backend.post("wishPool/addWishPool.do", "userId", other[0], "verifyCode", other[1], "goodsName", "降噪耳机",
                "brand", "某声", "goodsClassId", "1", "model", "X1");
        Phone.remember(Backend.member("wish-maker", "pass123", "13800000017"));
        Activity pool = open(WishPoolActivity.class);
        Phone.waitFor("the wishes and classes", () -> Phone.texts(pool.getWindow().getDecorView()).containsAll(
                Arrays.asList("数码", "出行", "降噪耳机")));
        pool.findViewById(R.id.rl_right).performClick();
        Activity form = phone.next();
        assertTrue(form instanceof RenWuActivity);
        // Submitting before a class is chosen must be refused first.
        form.findViewById(R.id.rl_tijiao).performClick();
        assertEquals("请选择类别", Phone.toastText());
        form.findViewById(R.id.rl_leibie3).performClick();
        Phone.waitFor("the goods classes", () -> Phone.find(popup(), "数码") != null);
        Phone.tap(popup(), "数码");
        picture(form, R.id.iv_carmer1);
        Phone.type(form, R.id.et_chanpin, "机械键盘");
        Phone.type(form, R.id.et_pinpai, "某牌");
        Phone.type(form, R.id.et_qudao, "K8");
        Phone.snap(form, "wish-form");
        form.findViewById(R.id.rl_tijiao).performClick();
        Phone.toast("发布许愿成功");
        // After submitting, a new WishPoolActivity opens while both the old pool and the form
        // finish, so the wish must show in a fresh list.
        Activity again = phone.next();
        assertTrue(again instanceof WishPoolActivity);
        assertTrue(pool.isFinishing() && form.isFinishing());
        Phone.waitFor("my wish", () -> Phone.texts(again.getWindow().getDecorView()).contains("机械键盘"));
        Phone.snap(again, "wish");
        // The stored wish keeps its picture as a path under upload/ in path1.
        assertTrue(String.valueOf(Backend.row("o_wish", "goods_name", "机械键盘").get("path1")).startsWith("upload/"));
    }

    @Test
    public void aWishClassThatWasEmptyShowsANewWishWhenPulled() {
        String[] other = Backend.qqUser("late-wisher", "后来许愿的人");
        Phone.remember(Backend.qqUser("wish-puller", "刷新的人"));
        FragmentActivity pool = (FragmentActivity) open(WishPoolActivity.class);
        // The loop keeps the last fragment whose typeClass argument is 8; page stays null if none
        // matches.
        pool.findViewById(R.id.xinwen_rb8).performClick();
        View page = null;
        for (Fragment wishes : pool.getSupportFragmentManager().getFragments()) {
            page = "8".equals(wishes.getArguments().getString("typeClass")) ? wishes.getView() : page;
        }
        // A final copy of page for the lambdas, since page is reassigned in the loop.
        View empty = page;
        ListView list = (ListView) page.findViewById(R.id.mylistview);
        Phone.waitFor("the empty class", () -> empty.findViewById(R.id.rl).getVisibility() == View.GONE);
        // The wish is added on the backend only after the empty page has loaded, so only the pull
        // can bring it into the list.
        Backend.post("wishPool/addWishPool.do", "userId", other[0], "verifyCode", other[1], "goodsName", "婴儿推车",
                "brand", "某牌", "goodsClassId", "8", "model", "B2");
        pull(list);
        Phone.waitFor("the new wish", () -> Phone.texts(list).contains("婴儿推车"));
    }

    @Test
    public void aCommentTappedTwiceBeforeTheReplyIsLikedOnce() {
        String[] author = Backend.qqUser("double-like-author", "楼主二");
        Backend.complain(author, "电梯又停了", "爬了二十层");
        comment(author, "电梯又停了", "腿都软了");
        Phone.remember(Backend.qqUser("double-liker", "手快的人"));
        Activity detail = phone.start(new Intent(Phone.app(), DetailActivity.class).putExtra("rtId", rtId("电梯又停了"))
                .putExtra("authorId", author[0]));
        ListView comments = (ListView) detail.findViewById(R.id.mylistview);
        Phone.waitFor("the comment", () -> Phone.texts(comments).contains("腿都软了"));
        // The same like view is clicked twice without waiting, so the second click comes before
        // the backend replies; it must be refused on the phone, and the backend must count one
        // like.
        View like = row(comments, "腿都软了").findViewById(R.id.ll_zan);
        like.performClick();
        like.performClick();
        assertEquals("您已经点过赞了", Phone.toastText());
        Phone.waitFor("the like", () -> "1".equals(((TextView) row(comments, "腿都软了").findViewById(R.id.tv_zan)).getText().toString()));
        // The extra 500 ms lets any second like request reach the backend before the count is
        // read.
        Phone.pass(500);
        assertEquals(1, ((Number) Backend.row("o_comment", "commentContent", "腿都软了").get("pointGoodTimes")).intValue());
    }
}
