/*
 * Robolectric tests of the points screens, each run as a fresh user that Backend.qqUser creates
 * and Phone.remember makes the signed-in one. Backend.user returns that user's row as a map: tests
 * write to it to set balances before a screen opens, and read it afterwards to check what the
 * screen changed. Screens load asynchronously, so every check of their texts goes through
 * Phone.waitFor. tearDown closes each test's phone.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.beltetia.kuaidian.aitucao.activity.BaoXiangActivity;
import com.beltetia.kuaidian.aitucao.activity.DuiHuanQiActivity;
import com.beltetia.kuaidian.aitucao.activity.JiFenActivity;
import com.beltetia.kuaidian.aitucao.activity.MyTaskActivity;
import com.beltetia.kuaidian.aitucao.activity.QianDaoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Points: tasks and their rewards, the daily check-in, the backpack, the currency converter and the ranking. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets a phone of its own.
     */
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so the phone that test used is closed.
        phone.close();
    }

    private View open(Class<? extends Activity> screen) {
        // Returns the decor view, the root of the whole window, so that Phone.texts and
        // findViewById search the entire screen.
        return phone.start(new Intent(Phone.app(), screen)).getWindow().getDecorView();
    }

    private static double balance(String[] user, String key) {
        // Goes through Number because a row can hold a Double such as 1000.0 or an Integer such as
        // 2, and both must compare as doubles.
        return ((Number) Backend.user(user).get(key)).doubleValue();
    }

    @Test
    public void tasksDoneGiveTheirRewardsOnce() {
        String[] user = Backend.qqUser("task-done", "做任务的人");
        Phone.remember(user);
        // Completing the profile, updating it, checking in, posting a complaint and commenting on
        // a post make both the basic and the advanced task reach 100%.
        Backend.post("user/completeUserInfo.do", "userId", user[0], "verifyCode", user[1], "type", "2", "profession", "教师",
                "age", "30", "income", "5000", "speciality", "画画", "hobby", "跑步");
        Backend.post("user/updateUserInfo.do", "userId", user[0], "verifyCode", user[1], "realName", "张三",
                "email", "z@example.com", "signName", "天天向上");
        Backend.post("task/signIn.do", "userId", user[0], "verifyCode", user[1]);
        Backend.complain(user, "任务里的吐槽", "为了进阶任务");
        // Comments on the post whose rtId is in the last row of o_post.
        Backend.post("tc/commentBelteTia.do", "beltetiaId", String.valueOf(Backend.table("o_post").get(Backend.table("o_post").size() - 1).get("rtId")),
                "commentUserId", user[0], "verifyCode", user[1], "commentContent", "说得对");
        // Read after the check-in, which itself adds one sheep, so the asserts below measure only
        // the task rewards.
        double camel = balance(user, "camel");
        double sheep = balance(user, "sheep");

        View screen = open(MyTaskActivity.class);
        // The two reward labels together promise 20 camel and 2 sheep, which the asserts at 70 and
        // 71 expect after both claims.
        Phone.waitFor("the rewards to claim", () -> Phone.texts(screen).containsAll(Arrays.asList("100%", "(20驼钞)", "(2羊元)")));
        View basic = screen.findViewById(R.id.rl_xinshou);
        View advance = screen.findViewById(R.id.rl_jinjie);
        assertTrue(Phone.texts(basic).contains("领取奖励"));
        basic.performClick();
        Phone.waitFor("the basic reward", () -> Phone.texts(basic).contains("已领取"));
        advance.performClick();
        Phone.waitFor("the advance reward", () -> Phone.texts(advance).contains("已领取"));
        assertEquals(camel + 20, balance(user, "camel"), 1e-9);
        assertEquals(sheep + 2, balance(user, "sheep"), 1e-9);

        // A second tap on the claimed basic task only shows a toast, and the camel balance stays
        // at its earlier value plus 20.
        basic.performClick();
        assertEquals("您已经领取了奖励", Phone.toast());
        assertEquals(camel + 20, balance(user, "camel"), 1e-9);
    }

    @Test
    public void checkInOncePerDay() {
        String[] user = Backend.qqUser("check-in", "签到的人");
        Phone.remember(user);
        View screen = open(QianDaoActivity.class);
        // A new user shows a count of 0 and the check-in button text 签到.
        Phone.waitFor("the check-in state", () -> Phone.texts(screen).containsAll(Arrays.asList("签到的人", "0", "签到")));
        screen.findViewById(R.id.rl_qiandao_btn).performClick();
        Phone.waitFor("checked in", () -> Phone.texts(screen).containsAll(Arrays.asList("1", "已签到")));
        // One check-in pays 1 sheep, starting from 0.
        assertEquals(1, balance(user, "sheep"), 1e-9);
        // another phone of the same user: the server refuses a second check-in today
        View again = open(QianDaoActivity.class);
        Phone.waitFor("checked in already", () -> Phone.texts(again).contains("已签到"));
    }

    @Test
    public void backpackShowsTheCurrenciesAndTheConverterExchangesAtTheServersRate() {
        String[] user = Backend.qqUser("converter", "换币的人");
        Phone.remember(user);
        // Writes straight into the user's row before the backpack opens, so the screen shows these
        // values: 1000 camel and 2 light.
        Map<String, Object> row = Backend.user(user);
        row.put("camel", 1000.0);
        row.put("light", 2);
        View backpack = open(BaoXiangActivity.class);
        Phone.waitFor("the backpack", () -> Phone.texts(backpack).containsAll(Arrays.asList("1000.0", "0.0", "2")));

        backpack.findViewById(R.id.rl_duihuanqi).performClick();
        // follow returns the activity that the tap started.
        DuiHuanQiActivity converter = (DuiHuanQiActivity) phone.follow();
        View screen = converter.getWindow().getDecorView();
        // the row, whether its arrow is tapped to swap the direction, the amount; then camel, sheep, animal after it
        Object[][] steps = {
                {R.id.rl1, null, "500", 500, 50, 0},                // 1 驼钞→羊元 (10:1)
                {R.id.rl1, R.id.iv_change1, "10", 600, 40, 0},      // 2 羊元→驼钞
                {R.id.rl3, R.id.iv_change3, "300", 300, 40, 3},     // 3 驼钞→神兽币 (100:1)
                {R.id.rl3, R.id.iv_change3, "1", 400, 40, 2},       // 4 神兽币→驼钞
                {R.id.rl2, null, "20", 400, 20, 4},                 // 5 羊元→神兽币 (10:1)
                {R.id.rl2, R.id.iv_change2, "1", 400, 30, 3}};      // 6 神兽币→羊元
        // Balances traced through the table: 1000/0/0 becomes 500/50/0, then 600/40/0 (10 sheep
        // give 100 camel), 300/40/3, 400/40/2, 400/20/4 and finally 400/30/3.
        for (Object[] step : steps) {
            screen.findViewById((Integer) step[0]).performClick();
            if (step[1] != null) {
                screen.findViewById((Integer) step[1]).performClick();
            }
            // Clears the previous step's 兑换成功 toast so that waitFor only passes on this exchange's
            // own result.
            ShadowToast.reset();
            exchange(converter, (String) step[2]);
            Phone.waitFor("the exchange", () -> "兑换成功".equals(Phone.toast()));
            assertEquals(Arrays.asList(step[3], step[4], step[5]), Arrays.asList(
                    (int) balance(user, "camel"), (int) balance(user, "sheep"), (int) balance(user, "animal")));
        }

        screen.findViewById(R.id.rl1).performClick();
        screen.findViewById(R.id.iv_change1).performClick();
        ShadowToast.reset();
        exchange(converter, "15");
        // 15 is refused with a toast right away, since it is not a multiple of 10, so no waiting
        // is needed.
        assertEquals("您输入的数字无法被10整除", Phone.toast());
        exchange(converter, "");
        assertEquals("兑换不能为空！", Phone.toast());
        ShadowToast.reset();
        // 5000 is more than the 400 camel left, and the refusal arrives later, hence waitFor and
        // the unchanged balance.
        exchange(converter, "5000");
        Phone.waitFor("the refusal", () -> "您的驼钞不足".equals(Phone.toast()));
        assertEquals(400, balance(user, "camel"), 1e-9);

        converter.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        // Back on the backpack, the texts must show the final balances of step 6.
        Phone.waitFor("the backpack again", () -> Phone.texts(backpack).containsAll(Arrays.asList("400.0", "30.0", "3.0")));
    }

    @Test
    public void theConverterRefusesAnAmountTooLongForANumber() {
        Phone.remember(Backend.qqUser("converter-long", "输很长数字的人"));
        DuiHuanQiActivity converter = (DuiHuanQiActivity) phone.start(new Intent(Phone.app(), DuiHuanQiActivity.class));
        // Eleven nines is larger than Integer.MAX_VALUE, 2147483647.
        exchange(converter, "99999999999");
        assertEquals("请输入正确的数字", Phone.toast());
    }

    /** Types the amount in the converter's input popup and confirms it in the dialog that asks. */
    private static void exchange(DuiHuanQiActivity converter, String amount) {
        converter.findViewById(R.id.pinglun_comment).performClick();
        // Lets the popup appear before it is looked up.
        Phone.settle();
        EditText edit = (EditText) Phone.popup().findViewById(R.id.pop_edit);
        edit.setText(amount);
        Phone.popup().findViewById(R.id.confirmButton).performClick();
        Phone.settle();
        List<String> dialog = Phone.texts(Phone.dialog());
        // Taps 确定 only when the dialog offers it, so an input that is refused before any
        // confirmation leaves nothing to tap.
        if (dialog.contains("确定")) {
            Phone.tap(Phone.dialog(), "确定");
        }
    }

    @Test
    public void rankingListsTheRichestFirst() {
        String[] first = Backend.qqUser("rank-1", "驼钞大王");
        String[] second = Backend.qqUser("rank-2", "驼钞二王");
        // These balances are far above anything the other tests set, so these two users lead the
        // list.
        Backend.user(first).put("camel", 900000.0);
        Backend.user(second).put("camel", 800000.0);
        View screen = open(JiFenActivity.class);
        Phone.waitFor("the ranking", () -> Phone.texts(screen).containsAll(Arrays.asList("驼钞大王", "900000", "驼钞二王", "800000")));
        List<String> texts = Phone.texts(screen);
        // Order in the screen's text list stands for order in the ranking: the larger balance must
        // come first.
        assertTrue(texts.indexOf("驼钞大王") < texts.indexOf("驼钞二王"));
    }
}
