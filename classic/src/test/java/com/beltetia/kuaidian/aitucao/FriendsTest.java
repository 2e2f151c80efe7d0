package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.beltetia.kuaidian.aitucao.activity.AboutActivity;
import com.beltetia.kuaidian.aitucao.activity.CaoActivity;
import com.beltetia.kuaidian.aitucao.activity.CaoYouActivity;
import com.beltetia.kuaidian.aitucao.activity.CaoYouXiangActivity;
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

/** Friends and their pages, private and system messages, the help pages, the cache and the about page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FriendsTest {
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        phone.close();
    }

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
        // the posts arrive in the list's adapter (header, the post, footer); the rows were not seen drawn under Robolectric
        android.widget.ListView posts = (android.widget.ListView) page.findViewById(R.id.mylistview);
        Phone.waitFor("the friend's posts", () -> posts.getAdapter() != null && posts.getAdapter().getCount() == 3);

        page.findViewById(R.id.rl_login).performClick();
        SendPrivateMessageActivity send = (SendPrivateMessageActivity) phone.follow();
        send.findViewById(R.id.rl_right).performClick();
        assertEquals("请输入私信内容", Phone.toast());
        ((EditText) send.findViewById(R.id.content)).setText("周末一起吃饭吗");
        send.findViewById(R.id.rl_right).performClick();
        Phone.waitFor("the letter sent", () -> "发送私信成功".equals(Phone.toast()));

        page.findViewById(R.id.rl_suibian).performClick();
        Phone.tap(Phone.dialog(), "确定");
        Phone.waitFor("unfollowed", page::isFinishing);
        Phone.waitFor("the friend gone", () -> !Phone.texts(friends).contains("好朋友"));

        // the friend reads the letter, replies to it, then deletes it
        Phone.remember(friend);
        View letters = open(PrivateMessageActivity.class);
        Phone.waitFor("the letter", () -> Phone.texts(letters).containsAll(Arrays.asList("我自己", "周末一起吃饭吗")));
        letters.findViewById(R.id.rl_duihuan).performClick();
        ((EditText) Phone.popup().findViewById(R.id.pop_edit)).setText("好啊");
        Phone.popup().findViewById(R.id.confirmButton).performClick();
        Phone.waitFor("the reply", () -> Backend.table("o_letter").stream().anyMatch(l -> "好啊".equals(l.get("letter"))));
        letters.findViewById(R.id.rl).performLongClick();
        Phone.tap(Phone.dialog(), "确定");
        Phone.waitFor("the letter deleted", () -> Backend.table("o_letter").stream().noneMatch(l -> "周末一起吃饭吗".equals(l.get("letter"))));
    }

    @Test
    public void systemMessagesTellOfMyOrders() {
        String[] me = Backend.qqUser("system-messages", "收消息的人");
        Phone.remember(me);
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
        String[][] pages = {{"item_my3", "userhelp.html"}, {"item_my2", "comAward.html"}};
        for (String[] page : pages) {
            mine.findViewById(mine.getResources().getIdentifier(page[0], "id", mine.getPackageName())).performClick();
            Activity help = phone.follow();
            assertTrue(help instanceof XieYiActivity);
            WebView web = (WebView) help.findViewById(R.id.webView);
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(page[1]));
        }

        File junk = new File(mine.getCacheDir(), "junk.bin");
        java.nio.file.Files.write(junk.toPath(), new byte[300 * 1024]);
        mine.findViewById(R.id.item_my1).performClick();
        Phone.tap(Phone.dialog(), "确定");
        assertFalse(junk.exists());
        assertTrue(Phone.texts(screen(mine)).contains("0MB"));

        mine.findViewById(R.id.item_my4).performClick();
        assertTrue(phone.follow() instanceof AboutActivity);
    }
}
