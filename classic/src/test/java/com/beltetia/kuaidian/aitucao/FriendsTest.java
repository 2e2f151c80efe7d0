/*
 * Drives the friend, message, debate and help screens under Robolectric on a tall 360dp by 1200dp
 * screen, so lists lay out more rows at once. Each test seeds users and data through Backend and
 * signs a user in with Phone.remember. It then opens an activity through the shared Phone, works
 * its views, dialogs and popups, and checks what the screens show and what the backend tables
 * hold. The helpers return an activity's root view, find a comment row by its text and fill in the
 * comment popup.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.activity.AboutActivity;
import com.beltetia.kuaidian.aitucao.activity.ArenaCommentActivity;
import com.beltetia.kuaidian.aitucao.activity.CaoActivity;
import com.beltetia.kuaidian.aitucao.activity.CaoYouActivity;
import com.beltetia.kuaidian.aitucao.activity.CaoYouXiangActivity;
import com.beltetia.kuaidian.aitucao.activity.CommmentActiivty;
import com.beltetia.kuaidian.aitucao.activity.GuiZeActivity;
import com.beltetia.kuaidian.aitucao.activity.PrivateMessageActivity;
import com.beltetia.kuaidian.aitucao.activity.SendPrivateMessageActivity;
import com.beltetia.kuaidian.aitucao.activity.XiTongActivity;
import com.beltetia.kuaidian.aitucao.activity.XieYiActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friends and their pages, private and system messages, debates, the help pages, the cache and the about page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FriendsTest {
    /**
     * One Phone per test instance, closed by tearDown after each test.
     */
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * The decor view is the root that Phone.texts and Phone.find search.
     */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private View open(Class<? extends Activity> type) {
        return screen(phone.start(new Intent(Phone.app(), type)));
    }

    @Test
    public void myFriendsPageLetterAndUnfollow() {
        String[] me = Backend.qqUser("friends-me", "我自己");
        String[] friend = Backend.qqUser("friends-friend", "好朋友");
        Backend.complain(friend, "好朋友的吐槽", "今天真倒霉");
        Backend.post("friend/attentionFriend.do", "userId", me[0], "verifyCode", me[1], "attentionUserId", friend[0]);
        Phone.remember(me);

        View friends = open(CaoYouActivity.class);
        Phone.waitFor("my friends", () -> Phone.texts(friends).contains("好朋友"));
        Phone.tap(friends, "好朋友");
        CaoYouXiangActivity page = (CaoYouXiangActivity) phone.follow();
        Phone.waitFor("the friend's complaint", () -> Phone.texts(screen(page)).contains("好朋友的吐槽"));

        // rl_login on the friend's page opens the letter form, where an empty letter must be
        // refused before the filled one is sent.
        page.findViewById(R.id.rl_login).performClick();
        SendPrivateMessageActivity send = (SendPrivateMessageActivity) phone.follow();
        send.findViewById(R.id.rl_right).performClick();
        assertEquals("请输入私信内容", Phone.toast());
        ((EditText) send.findViewById(R.id.content)).setText("周末一起吃饭吗");
        send.findViewById(R.id.rl_right).performClick();
        Phone.waitFor("the letter sent", () -> "发送私信成功".equals(Phone.toast()));

        // Confirming the unfollow must finish the friend's page and remove the friend from the
        // friends list still open below it.
        page.findViewById(R.id.rl_suibian).performClick();
        Phone.tap(Phone.dialog(), "确定");
        Phone.waitFor("unfollowed", page::isFinishing);
        Phone.waitFor("the friend gone", () -> !Phone.texts(friends).contains("好朋友"));

        // the friend reads the letter, replies to it, then deletes it
        Phone.remember(friend);
        // Signed in as the friend, the letter list must show the sender's name and text; the reply
        // from the popup is checked in o_letter, not on screen.
        View letters = open(PrivateMessageActivity.class);
        Phone.waitFor("the letter", () -> Phone.texts(letters).containsAll(Arrays.asList("我自己", "周末一起吃饭吗")));
        letters.findViewById(R.id.rl_duihuan).performClick();
        ((EditText) Phone.popup().findViewById(R.id.pop_edit)).setText("好啊");
        Phone.popup().findViewById(R.id.confirmButton).performClick();
        Phone.waitFor("the reply", () -> Backend.table("o_letter").stream().anyMatch(l -> "好啊".equals(l.get("letter"))));
        // Long-clicking the letter's row and confirming must remove it from o_letter.
        letters.findViewById(R.id.rl).performLongClick();
        Phone.tap(Phone.dialog(), "确定");
        Phone.waitFor("the letter deleted", () -> Backend.table("o_letter").stream().noneMatch(l -> "周末一起吃饭吗".equals(l.get("letter"))));
    }

    @Test
    public void systemMessagesTellOfMyOrders() {
        String[] me = Backend.qqUser("system-messages", "收消息的人");
        Phone.remember(me);
        // The camel balance is set to 100.0 directly in the backend before exchanging goods 3. The
        // order is then completed with that exchange's orderId, and a system message must end with
        // the pending postage text.
        Backend.user(me).put("camel", 100.0);
        Backend.post("order/exchangeProduct.do", "userId", me[0], "verifyCode", me[1], "useLight", "0", "goodsId", "3", "qgId", "0");
        Backend.post("order/addUserOrder.do", "userId", me[0], "verifyCode", me[1],
                "orderId", String.valueOf(Backend.row("o_exchange", "userId", me[0]).get("orderId")),
                "useNoPostage", "0", "name", "赵六", "address", "广州", "telePhone", "13700000000", "payType", "1");
        View messages = open(XiTongActivity.class);
        Phone.waitFor("the message", () -> Phone.texts(messages).stream().anyMatch(t -> t.endsWith("已提交，待付款10.00元邮费")));
    }

    @Test
    public void myPageOpensTheHelpPagesClearsTheCacheAndShowsAbout() throws Exception {
        Phone.remember(Backend.qqUser("my-page", "看帮助的人"));
        CaoActivity mine = (CaoActivity) phone.start(new Intent(Phone.app(), CaoActivity.class));
        // Each pair holds a row id name on my page, looked up through getIdentifier, and the file
        // the help screen's web view must load.
        String[][] pages = {{"item_my3", "userhelp.html"}, {"item_my2", "comAward.html"}};
        for (String[] page : pages) {
            mine.findViewById(mine.getResources().getIdentifier(page[0], "id", mine.getPackageName())).performClick();
            Activity help = phone.follow();
            assertTrue(help instanceof XieYiActivity);
            WebView web = (WebView) help.findViewById(R.id.webView);
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(page[1]));
        }

        // A 300 KB file (307200 bytes) in the cache directory gives the clear-cache row something
        // to delete; after confirming, the file must be gone and the page must show 0MB.
        File junk = new File(mine.getCacheDir(), "junk.bin");
        java.nio.file.Files.write(junk.toPath(), new byte[300 * 1024]);
        mine.findViewById(R.id.item_my1).performClick();
        Phone.tap(Phone.dialog(), "确定");
        assertFalse(junk.exists());
        assertTrue(Phone.texts(screen(mine)).contains("0MB"));

        mine.findViewById(R.id.item_my4).performClick();
        assertTrue(phone.follow() instanceof AboutActivity);
    }

    /** The row of a comment list that shows the text. */
    private static View row(View screen, String text) {
        // Climbs from the view showing the text to the first ancestor that contains an ll_zan
        // view, which is that comment's row.
        View row = Phone.find(screen, text);
        while (row.findViewById(R.id.ll_zan) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Types into the open comment popup and presses its confirm button; an empty text checks the
     * refusal.
     */
    private static void comment(String text) {
        ((EditText) Phone.popup().findViewById(R.id.pop_edit)).setText(text);
        Phone.popup().findViewById(R.id.confirmButton).performClick();
    }

    @Test
    public void debateCommentsOnBothSidesWithLikesAndReplies() {
        String[] other = Backend.qqUser("arena-other", "反方辩手");
        // The other user's comment on contest 1 uses supportId 2, and the test expects it only
        // after switching to the con side, never on the pro side shown first.
        Backend.post("contest/commentContest.do", "userId", other[0], "verifyCode", other[1], "contestId", "1", "supportId", "2",
                "content", "菜价里早就算进去了");
        Phone.remember(Backend.qqUser("arena-me", "正方辩手"));
        ArenaCommentActivity arena = (ArenaCommentActivity) phone.start(new Intent(Phone.app(), ArenaCommentActivity.class).putExtra("contestId", "1"));
        View screen = screen(arena);
        arena.findViewById(R.id.pinglun_comment).performClick();
        comment("");
        Phone.waitFor("the refusal", () -> "评论不能为空！".equals(Phone.toast()));
        arena.findViewById(R.id.pinglun_comment).performClick();
        comment("打包盒确实要钱");
        Phone.waitFor("my comment on the pro side", () -> Phone.texts(screen).contains("打包盒确实要钱"));
        assertFalse(Phone.texts(screen).contains("菜价里早就算进去了"));

        // rl_fanfang switches the list to the con side.
        arena.findViewById(R.id.rl_fanfang).performClick();
        Phone.waitFor("the con side", () -> Phone.texts(screen).contains("菜价里早就算进去了"));
        row(screen, "菜价里早就算进去了").findViewById(R.id.ll_zan).performClick();
        Phone.waitFor("the like", () -> "1".equals(((TextView) row(screen, "菜价里早就算进去了").findViewById(R.id.tv_zan)).getText().toString()));
        assertEquals(1, ((Number) Backend.row("o_contest_comment", "content", "菜价里早就算进去了").get("by_point_good_amount")).intValue());

        // tv_comment opens the replies screen. After a reply and going back, the row's reply count
        // must read 1 and the pro-side comment must stay hidden.
        row(screen, "菜价里早就算进去了").findViewById(R.id.tv_comment).performClick();
        CommmentActiivty replies = (CommmentActiivty) phone.follow();
        replies.findViewById(R.id.pinglun_comment).performClick();
        comment("可是价格没变啊");
        Phone.waitFor("my reply", () -> Phone.texts(screen(replies)).contains("可是价格没变啊"));
        replies.findViewById(R.id.rl_left_return).performClick();
        Phone.waitFor("the reply counted on the con side", () -> Phone.texts(screen).contains("菜价里早就算进去了")
                && "1".equals(((TextView) row(screen, "菜价里早就算进去了").findViewById(R.id.tv_comment)).getText().toString()));
        assertFalse(Phone.texts(screen).contains("打包盒确实要钱"));
    }

    @Test
    public void aDebateCommentPastedOverTheLimitIsCutTo100() {
        Phone.remember(Backend.qqUser("arena-long", "话很多的人"));
        ArenaCommentActivity arena = (ArenaCommentActivity) phone.start(new Intent(Phone.app(), ArenaCommentActivity.class).putExtra("contestId", "2"));
        arena.findViewById(R.id.pinglun_comment).performClick();
        EditText edit = (EditText) Phone.popup().findViewById(R.id.pop_edit);
        // 150 characters are set at once, as a paste would, and the field must keep 100, so the 50
        // past the limit are dropped even without typing.
        edit.setText(new String(new char[150]).replace("\0", "长"));
        assertEquals(100, edit.length());
    }

    @Test
    public void theAgreementAndRulesPagesLoadTheirPagesAndTheRulesImagePageShows() {
        // Each row gives the extra a, the title the page must show and the file its web view must
        // load.
        String[][] pages = {{"1", "用户协议", "userinfo.html"}, {"4", "使用规则", "rule.html"}};
        for (String[] page : pages) {
            Activity help = phone.start(new Intent(Phone.app(), XieYiActivity.class).putExtra("a", page[0]));
            assertTrue(Phone.texts(screen(help)).contains(page[1]));
            assertTrue(shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl().endsWith(page[2]));
        }
        // The rules page must show the guize string, and its return button must finish it.
        Activity rules = phone.start(new Intent(Phone.app(), GuiZeActivity.class));
        assertTrue(Phone.texts(screen(rules)).contains(rules.getString(R.string.guize)));
        rules.findViewById(R.id.rl_left_return).performClick();
        assertTrue(rules.isFinishing());
    }
}
