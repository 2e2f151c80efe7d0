/*
 * Robolectric tests of the account screens with native graphics. Each test seeds users through
 * Backend.member, which gets an SMS code, registers and logs in over HTTP, and then drives the
 * screens through the shared Phone. The tests assert on toasts, the backend's o_user and
 * o_sms_code rows, the "aitucao" preferences and the JPush log lines. The backend server is one
 * per JVM and its store is never cleared, so every test uses its own user name and phone number.
 * Phone is closed after each test.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.activity.CaoActivity;
import com.beltetia.kuaidian.aitucao.activity.CaoFenActivity;
import com.beltetia.kuaidian.aitucao.activity.ForgetActivity;
import com.beltetia.kuaidian.aitucao.activity.GeXingActivity;
import com.beltetia.kuaidian.aitucao.activity.LoginActivity;
import com.beltetia.kuaidian.aitucao.activity.MainActivity;
import com.beltetia.kuaidian.aitucao.activity.MyTaskActivity;
import com.beltetia.kuaidian.aitucao.activity.PersonalActivity;
import com.beltetia.kuaidian.aitucao.activity.RegisterActivity;
import com.beltetia.kuaidian.aitucao.activity.ShenFenActivity;
import com.beltetia.kuaidian.aitucao.activity.WelcomeActivity;
import com.beltetia.kuaidian.aitucao.activity.YaoQingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: log in, third-party log in, register, forgotten password, profile, fan profile, invite, log out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    /**
     * JUnit makes a new instance for each test, so this Phone lives for one test and is closed in
     * tearDown.
     */
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Starts the screen by an explicit intent on the application context; Phone tracks it like any
     * page it opens.
     */
    private Activity open(Class<? extends Activity> screen) {
        return phone.start(new Intent(Phone.app(), screen));
    }

    /**
     * The preferences file where a login keeps userId and verifyCode, and which logging out
     * empties.
     */
    private static SharedPreferences prefs() {
        return Phone.app().getSharedPreferences("aitucao", Context.MODE_PRIVATE);
    }

    /**
     * Backend.row compares values as text, so a String id matches a numeric column; it gives null
     * when no row has it.
     */
    private static Map<String, Object> user(String userId) {
        return Backend.row("o_user", "userId", userId);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Scans every line logged under the JPushInterface tag for one whose message starts with the
     * given prefix.
     */
    private static boolean pushLog(String start) {
        return ShadowLog.getLogsForTag("JPushInterface").stream().anyMatch(log -> log.msg.startsWith(start));
    }

    /** The "我的" tab of a user, once it shows the user's name. */
    private CaoActivity mine(String[] user, String name) {
        // Remembering the user before the screen opens is what makes it load that user; the name
        // arrives asynchronously, hence the wait.
        Phone.remember(user);
        CaoActivity cao = (CaoActivity) open(CaoActivity.class);
        Phone.waitFor("the user's name", () -> name.equals(text(cao, R.id.tv_user)));
        return cao;
    }

    @Test
    public void logsInWithNameAndPasswordAfterAWrongOne() {
        String[] member = Backend.member("login-user", "pass123", "13800000001");
        Activity login = open(LoginActivity.class);
        login.findViewById(R.id.rl_login).performClick();
        // The empty-name check needs no server, so the toast is read at once; the wrong password
        // needs the reply, so Phone.toast waits.
        assertEquals("请填写用户名", Phone.toastText());
        Phone.type(login, R.id.et_yonghuming, "login-user");
        Phone.type(login, R.id.et_mima, "wrong");
        login.findViewById(R.id.rl_login).performClick();
        Phone.toast("用户名或密码错误");
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_login).getVisibility());

        Phone.type(login, R.id.et_mima, "pass123");
        login.findViewById(R.id.rl_login).performClick();
        Activity main = phone.next();
        assertTrue(main instanceof MainActivity && login.isFinishing());
        // The login on this screen issued a new verifyCode: it matches the o_user row but differs
        // from the code from member's own login.
        String verifyCode = prefs().getString("verifyCode", "");
        assertEquals(member[0], prefs().getString("userId", ""));
        assertEquals(user(member[0]).get("verifyCode"), verifyCode);
        assertNotEquals(member[1], verifyCode);
        // Settles before reading the push log, since the alias is set after the main page starts.
        Phone.settle();
        assertTrue(pushLog("setAliasAndTags " + verifyCode));
        Phone.pass(1000);
        Phone.snap(main, "login");
    }

    @Test
    public void logsInWithQqWeChatAndWeibo() {
        String[] ways = {"qq", "wechat", "weibo"};
        int[] buttons = {R.id.iv_qq, R.id.iv_wechat, R.id.iv_weibo};
        for (int i = 0; i < ways.length; i++) {
            // The keys aitucao.<way>.openid, nickname and gender carry the account the button's
            // login reports; the asserts check that these reach o_user.
            String key = "aitucao." + ways[i] + ".";
            System.setProperty(key + "openid", "open-" + ways[i]);
            System.setProperty(key + "nickname", "来自" + ways[i]);
            System.setProperty(key + "gender", "f");
            try {
                open(LoginActivity.class).findViewById(buttons[i]).performClick();
                Phone.snap(phone.next(), "login-" + ways[i]);
                Map<String, Object> user = Backend.row("o_user", "uId", "open-" + ways[i]);
                // registerType follows the button order: qq gives "1", wechat "2", weibo "3".
                assertEquals(String.valueOf(i + 1), user.get("registerType"));
                assertEquals("来自" + ways[i], user.get("nickName"));
                // Gender "f" is stored as sex 1, the same value that picking 女 stores in the
                // profile test.
                assertEquals(1, user.get("sex"));
                assertEquals(String.valueOf(user.get("userId")), prefs().getString("userId", ""));
            } finally {
                // System properties are JVM-wide, so they are cleared even when an assert fails,
                // and no later login sees them.
                for (String name : new String[] {"openid", "nickname", "gender"}) {
                    System.clearProperty(key + name);
                }
            }
        }
    }

    @Test
    public void registersWithAnSmsCodeThenPicksIdentityAndTag() {
        String[] inviter = Backend.member("inviter", "pass123", "13800000002");
        Activity register = open(RegisterActivity.class);
        Phone.type(register, R.id.et_yonghuming, "inviter");
        // The taken name is reported by a server check, so that toast is awaited; the 7-digit
        // phone is refused locally when a code is asked for.
        Phone.type(register, R.id.et_phone, "1390000");
        Phone.toast("该用户名已被注册");
        register.findViewById(R.id.rl_yanzhengma).performClick();
        assertEquals("请填写正确的电话号码", Phone.toastText());

        Phone.type(register, R.id.et_yonghuming, "newcomer");
        Phone.type(register, R.id.et_phone, "13900000003");
        register.findViewById(R.id.rl_yanzhengma).performClick();
        Phone.toast("发送成功");
        assertTrue(text(register, R.id.tv_huoqu).endsWith("秒"));
        // Advances the main looper's clock by 61 s, after which the countdown text is back to
        // 重新验证.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新验证", text(register, R.id.tv_huoqu));

        // Reads the code from the backend's store instead of an SMS.
        Phone.type(register, R.id.et_yanzhengma, Backend.smsCode("13900000003"));
        Phone.type(register, R.id.et_mima, "pass456");
        // The inviter's shareCode as the invitation code links the two users through inviterId.
        Phone.type(register, R.id.et_yaoqingma, String.valueOf(user(inviter[0]).get("shareCode")));
        register.findViewById(R.id.rl_regitser).performClick();
        Activity identity = phone.next();
        assertTrue(identity instanceof ShenFenActivity);
        Phone.waitFor("the identities", () -> Phone.find(identity.findViewById(R.id.gridview), "学生") != null);
        Phone.tap(identity.findViewById(R.id.gridview), "学生");
        Activity tag = phone.next();
        assertTrue(tag instanceof GeXingActivity);
        Phone.waitFor("the tags", () -> Phone.find(tag.findViewById(R.id.gridview), "吃货") != null);
        Phone.snap(tag, "register");
        Phone.tap(tag.findViewById(R.id.gridview), "吃货");
        Phone.toast("注册成功");
        assertTrue(tag.isFinishing() && identity.isFinishing());
        Map<String, Object> newcomer = Backend.row("o_user", "userName", "newcomer");
        // Picking 学生 and 吃货 stores sdId "1" and tagId "1".
        assertEquals("1", newcomer.get("sdId"));
        assertEquals("1", newcomer.get("tagId"));
        assertEquals(user(inviter[0]).get("userId"), newcomer.get("inviterId"));
    }

    @Test
    public void resetsAForgottenPasswordInTwoSteps() {
        Backend.member("forgetful", "old-pass", "13800000004");
        Activity forget = open(ForgetActivity.class);
        Phone.type(forget, R.id.et_phone, "13800000004");
        forget.findViewById(R.id.rl_yanzhengma).performClick();
        // Waits for a stored code whose purpose is password before reading it by phone.
        Phone.waitFor("the code", () -> Backend.row("o_sms_code", "purpose", "password") != null);
        String code = Backend.smsCode("13800000004");
        // Always types a code unlike the real one: "111111" when the code is "000000", and
        // "000000" for any other code.
        Phone.type(forget, R.id.et_yanzhengma, code.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.rl_bottom).performClick();
        Phone.toast("验证码错误");
        Phone.type(forget, R.id.et_yanzhengma, code);
        forget.findViewById(R.id.rl_bottom).performClick();
        Phone.waitFor("the password fields", () -> forget.findViewById(R.id.rl_mima1).getVisibility() == View.VISIBLE);
        Phone.type(forget, R.id.et_mima1, "new-pass");
        Phone.type(forget, R.id.et_mima2, "new-pass2");
        forget.findViewById(R.id.rl_bottom).performClick();
        // The mismatch is checked locally, so the toast is read at once.
        assertEquals("两次输入的密码不一致，请重新输入", Phone.toastText());
        Phone.type(forget, R.id.et_mima1, "new-pass");
        Phone.type(forget, R.id.et_mima2, "new-pass");
        Phone.snap(forget, "forget");
        forget.findViewById(R.id.rl_bottom).performClick();
        Phone.waitFor("the screen to close", forget::isFinishing);
        // Backend.post throws unless the reply code is "2000", so this login with the new password
        // is the test's final assertion.
        Backend.post("user/login.do", "loginName", "forgetful", "loginPwd", "new-pass");
    }

    @Test
    public void resetsTheForgottenPasswordAfterLookingAtTheEmailTab() {
        Backend.member("tab-switcher", "old-pass", "13800000018");
        Activity forget = open(ForgetActivity.class);
        Phone.type(forget, R.id.et_phone, "13800000018");
        forget.findViewById(R.id.rl_yanzhengma).performClick();
        Phone.toast("发送成功");
        Phone.type(forget, R.id.et_yanzhengma, Backend.smsCode("13800000018"));
        forget.findViewById(R.id.rl_bottom).performClick();
        Phone.waitFor("the password fields", () -> forget.findViewById(R.id.rl_mima1).getVisibility() == View.VISIBLE);
        // Switches to the email tab after the password fields appear; the reset is expected to go
        // through anyway.
        forget.findViewById(R.id.rl_email).performClick();
        Phone.type(forget, R.id.et_mima1, "new-pass");
        Phone.type(forget, R.id.et_mima2, "new-pass");
        forget.findViewById(R.id.rl_bottom).performClick();
        Phone.waitFor("the screen to close", forget::isFinishing);
        Backend.post("user/login.do", "loginName", "tab-switcher", "loginPwd", "new-pass");
    }

    @Test
    public void editsTheProfileWithANewAvatar() {
        String[] member = Backend.member("profiled", "pass123", "13800000005");
        CaoActivity cao = mine(member, "profiled");
        cao.findViewById(R.id.rl_tou).performClick();
        // Peeked, not taken, so this intent can be handed back with the result at Phone.result.
        Intent toProfile = shadowOf(cao).peekNextStartedActivityForResult().intent;
        Activity profile = phone.next();
        assertTrue(profile instanceof PersonalActivity);
        Phone.waitFor("the profile", () -> "13800000005".equals(text(profile, R.id.et_phone)));
        profile.findViewById(R.id.rl_tou_iv).performClick();
        // Phone supplies the picture the avatar tap asks for; the saved headPath must start with
        // "upload/".
        Phone.picture(profile);
        Phone.type(profile, R.id.et_nicheng, "改过的名字");
        Phone.type(profile, R.id.et_qianming, "今天也要开心");
        Phone.type(profile, R.id.et_mail, "me@mail.example");
        Phone.type(profile, R.id.et_name, "张三");
        profile.findViewById(R.id.rl_xingbie).performClick();
        Phone.tap(shadowOf(Phone.app()).getLatestPopupWindow().getContentView(), "女");
        profile.findViewById(R.id.rl_right).performClick();
        Phone.waitFor("the save", profile::isFinishing);
        Map<String, Object> user = user(member[0]);
        assertEquals("改过的名字|今天也要开心|me@mail.example|张三|1", user.get("nickName") + "|" + user.get("signName") + "|"
                + user.get("email") + "|" + user.get("realName") + "|" + user.get("sex"));
        assertTrue(String.valueOf(user.get("headPath")).startsWith("upload/"));
        // Delivers the profile's result to the 我的 tab, which then shows the new name and
        // signature.
        Phone.result(profile, cao, toProfile);
        assertEquals("改过的名字", text(cao, R.id.tv_user));
        assertEquals("今天也要开心", text(cao, R.id.tv_user1));
        Phone.snap(cao, "profile");
    }

    @Test
    public void completesTheFanProfileFromTheTasks() {
        String[] member = Backend.member("fan", "pass123", "13800000006");
        Phone.remember(member);
        Activity tasks = open(MyTaskActivity.class);
        Phone.waitFor("the task header", () -> tasks.findViewById(R.id.rl_wanshan) != null);
        tasks.findViewById(R.id.rl_wanshan).performClick();
        Activity fan = phone.next();
        assertTrue(fan instanceof CaoFenActivity);
        // The profession is typed into the field with id et_phone, so the wait checks its hint.
        Phone.waitFor("the fan profile", () -> "请填写职业".contentEquals(((TextView) fan.findViewById(R.id.et_phone)).getHint()));
        Phone.type(fan, R.id.et_phone, "程序员");
        fan.findViewById(R.id.rl_right).performClick();
        // Saving without an age is refused locally, so the toast is read at once.
        assertEquals("请填写年龄", Phone.toastText());
        Phone.type(fan, R.id.et2, "28");
        Phone.type(fan, R.id.et3, "8000");
        Phone.snap(fan, "fan");
        fan.findViewById(R.id.rl_right).performClick();
        Phone.waitFor("the save", fan::isFinishing);
        Map<String, Object> user = user(member[0]);
        assertEquals("程序员|28|8000", user.get("profession") + "|" + user.get("age") + "|" + user.get("income"));
        // Saving the fan profile also broadcasts an intent with action "task".
        assertTrue(shadowOf(Phone.app()).getBroadcastIntents().stream().anyMatch(sent -> "task".equals(sent.getAction())));
    }

    @Test
    public void invitesFriendsWithTheShareCode() {
        String[] member = Backend.member("host", "pass123", "13800000007");
        String shareCode = String.valueOf(user(member[0]).get("shareCode"));
        mine(member, "host").findViewById(R.id.item_yaoqing).performClick();
        Activity invite = phone.next();
        assertTrue(invite instanceof YaoQingActivity);
        assertEquals(shareCode, text(invite, R.id.tv_number));
        invite.findViewById(R.id.rl_duanxin).performClick();
        Intent sms = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        // The share code appears in the SMS body in single quotes.
        assertTrue(sms.getStringExtra("sms_body").contains("'" + shareCode + "'"));
        invite.findViewById(R.id.rl_weixin).performClick();
        Phone.toast("微信分享成功");
        Phone.snap(invite, "invite");
    }

    @Test
    public void logsOut() {
        Phone.remember(Backend.member("leaver", "pass123", "13800000008"));
        MainActivity main = (MainActivity) open(MainActivity.class);
        main.findViewById(R.id.frame_cao).performClick();
        // The tab's activity comes from phone.tab(), not next(), since tapping frame_cao switches
        // a tab rather than starting a page.
        CaoActivity cao = (CaoActivity) phone.tab();
        Phone.waitFor("the user's name", () -> "leaver".equals(text(cao, R.id.tv_user)));
        cao.findViewById(R.id.rl_exit).performClick();
        Phone.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Activity welcome = phone.next();
        assertTrue(welcome instanceof WelcomeActivity);
        // Logging out empties the whole preferences file, not only userId and verifyCode.
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(cao.isFinishing() && main.isFinishing());
        assertTrue(pushLog("stopPush"));
        Phone.snap(welcome, "logout");
    }
}
