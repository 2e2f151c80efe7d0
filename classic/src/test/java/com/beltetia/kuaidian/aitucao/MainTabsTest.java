/*
 * Robolectric tests of MainActivity as a TabActivity: Phone starts the current tab's content
 * activity and puts its window into the tab content. The four constant arrays run in parallel by
 * tab index 0 to 4: the frame to click, the label whose colour marks the selection, the broadcast
 * action expected on switching, and the activity class of that tab. The tab tags and the numbers
 * passed to tab() are one more than the index. Tests either click the bar or send "hahaha"
 * broadcasts and check the current tag, the last broadcast, the label colours and the shown tab,
 * or they wait for each tab's first texts from the backend.
 */
package com.beltetia.kuaidian.aitucao;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.activity.CaoActivity;
import com.beltetia.kuaidian.aitucao.activity.HomeActivity;
import com.beltetia.kuaidian.aitucao.activity.JinRiActivity;
import com.beltetia.kuaidian.aitucao.activity.MainActivity;
import com.beltetia.kuaidian.aitucao.activity.RenWuActivity;
import com.beltetia.kuaidian.aitucao.activity.ZhongXinActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's five tabs: the bottom bar, the "hahaha" broadcasts, and each tab's first screen from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Index i of FRAMES, LABELS, ACTIONS and TABS describes the same tab. For example, index 2 is
     * frame_home, tv_home, "home" and HomeActivity, with tag "3".
     */
    private static final int[] FRAMES = {R.id.frame_jinri, R.id.frame_beltetia, R.id.frame_home, R.id.frame_zhongxin, R.id.frame_cao};
    private static final int[] LABELS = {R.id.tv_jinri, R.id.tv_beltetia, R.id.tv_home, R.id.tv_zhongxin, R.id.tv_cao};
    private static final String[] ACTIONS = {"jinri", "beltetia", "home", "zhongxin", "cao"};
    private static final Class<?>[] TABS = {JinRiActivity.class, RenWuActivity.class, HomeActivity.class, ZhongXinActivity.class, CaoActivity.class};

    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        phone.close();
    }

    private MainActivity main() {
        return (MainActivity) phone.start(new Intent(Phone.app(), MainActivity.class));
    }

    /** Logs a user in (as LoginActivity would have) and opens MainActivity on tab number `tab`. */
    private View tab(String nickName, int tab) {
        // Each tab number gets its own QQ id, "tabs-" plus the number, and is stored as the login
        // before MainActivity starts.
        Phone.remember(Backend.qqUser("tabs-" + tab, nickName));
        MainActivity main = main();
        main.findViewById(FRAMES[tab - 1]).performClick();
        // The click must have made Phone show an activity of the expected class in the tab
        // content.
        assertTrue(TABS[tab - 1].isInstance(phone.tab()));
        return main.getWindow().getDecorView();
    }

    private String lastBroadcast() {
        // Robolectric records every broadcast the application sends; the last one is the newest.
        // get fails on an empty list, so a broadcast must have been sent.
        List<Intent> sent = shadowOf(Phone.app()).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void bottomBarSwitchesTabsAndTellsThem() {
        MainActivity main = main();
        int title = main.getResources().getColor(R.color.title);
        // For example, i = 2 clicks frame_home; the tag must be "3", the last broadcast "home",
        // and only tv_home in the title colour.
        for (int i = FRAMES.length - 1; i >= 0; i--) {
            main.findViewById(FRAMES[i]).performClick();
            assertEquals(String.valueOf(i + 1), main.getTabHost().getCurrentTabTag());
            assertEquals(ACTIONS[i], lastBroadcast());
            for (int j = 0; j < LABELS.length; j++) {
                // Exactly the label of the clicked tab has the title colour.
                assertEquals(i == j, ((TextView) main.findViewById(LABELS[j])).getCurrentTextColor() == title);
            }
            assertTrue(TABS[i].isInstance(phone.tab()));
        }
    }

    @Test
    public void hahahaBroadcastsHideAndShowTheBarOrGoBackToToday() {
        MainActivity main = main();
        View bar = main.findViewById(R.id.ll);
        main.sendBroadcast(new Intent("hahaha").putExtra("a", "up"));
        // settle runs the receiver on the main looper before the bar is checked.
        Phone.settle();
        assertEquals(View.GONE, bar.getVisibility());
        main.sendBroadcast(new Intent("hahaha").putExtra("a", "down"));
        Phone.settle();
        assertEquals(View.VISIBLE, bar.getVisibility());

        main.findViewById(R.id.frame_cao).performClick();
        // "1" switches away from the cao tab back to tag "1" and JinRiActivity, and the switch
        // sends "jinri" again.
        main.sendBroadcast(new Intent("hahaha").putExtra("a", "1"));
        Phone.settle();
        assertEquals("1", main.getTabHost().getCurrentTabTag());
        assertTrue(phone.tab() instanceof JinRiActivity);
        assertEquals("jinri", lastBroadcast());
    }

    @Test
    public void postTabOffersTheRecommendedTopics() {
        View screen = tab("发帖的人", 2);
        Phone.waitFor("recommended topics", () -> Phone.texts(screen).containsAll(Arrays.asList("这关卡也太难了", "外卖又迟到了", "说说今天的糟心事")));
    }

    @Test
    public void giftTabShowsTheGoodsClasses() {
        View screen = tab("逛礼品的人", 3);
        // textsOnScreen only counts views with a visible area, so the goods classes must actually
        // be on screen.
        Phone.waitFor("goods classes", () -> Phone.textsOnScreen(screen).containsAll(Arrays.asList("数码", "家居", "美食")));
    }

    @Test
    public void centreTabShowsTheDebates() {
        View screen = tab("看擂台的人", 4);
        Phone.waitFor("debates", () -> Phone.texts(screen).containsAll(Arrays.asList("外卖该不该收打包费", "正方：打包盒也要成本", "加班该不该有加班费")));
    }

    @Test
    public void myTabShowsTheUser() {
        View screen = tab("我自己", 5);
        // The nickname given at login is what the my tab shows.
        Phone.waitFor("the user's name", () -> Phone.textsOnScreen(screen).contains("我自己"));
    }
}
