package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import android.app.AlertDialog;
import android.os.Looper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: log in, third-party log in, register, forgotten password, profile, fan profile, invite, log out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        phone.close();
    }

    private Activity open(Class<? extends Activity> screen) {
        return phone.start(new Intent(Phone.app(), screen));
    }

    private static SharedPreferences prefs() {
        return Phone.app().getSharedPreferences("aitucao", Context.MODE_PRIVATE);
    }

    private static Map<String, Object> user(String key, String value) {
        for (Map<String, Object> row : Backend.table("o_user")) {
            if (value.equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        throw new AssertionError("no user with " + key + " " + value);
    }

    private static void toast(String text) {
        Phone.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logsInWithNameAndPasswordAfterAWrongOne() {
        String[] member = Backend.member("login-user", "pass123", "13800000001");
        Activity login = open(LoginActivity.class);
        login.findViewById(R.id.rl_login).performClick();
        assertEquals("请填写用户名", ShadowToast.getTextOfLatestToast());
        Phone.type(login, R.id.et_yonghuming, "login-user");
        Phone.type(login, R.id.et_mima, "wrong");
        login.findViewById(R.id.rl_login).performClick();
        toast("用户名或密码错误");
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_login).getVisibility());

        Phone.type(login, R.id.et_mima, "pass123");
        login.findViewById(R.id.rl_login).performClick();
        Activity main = phone.next();
        assertTrue(main instanceof MainActivity);
        assertTrue(login.isFinishing());
        String verifyCode = prefs().getString("verifyCode", "");
        assertEquals(member[0], prefs().getString("userId", ""));
        assertEquals(user("userId", member[0]).get("verifyCode"), verifyCode);
        assertNotEquals(member[1], verifyCode);
        Phone.settle();
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream().anyMatch(log -> log.msg.startsWith("setAliasAndTags " + verifyCode)));
        Phone.pass(1000);
        Phone.snap(main, "login");
    }

    @Test
    public void logsInWithQqWeChatAndWeibo() {
        String[][] ways = {{"qq", "1"}, {"wechat", "2"}, {"weibo", "3"}};
        int[] buttons = {R.id.iv_qq, R.id.iv_wechat, R.id.iv_weibo};
        for (int i = 0; i < ways.length; i++) {
            String key = "aitucao." + ways[i][0] + ".";
            System.setProperty(key + "openid", "open-" + ways[i][0]);
            System.setProperty(key + "nickname", "来自" + ways[i][0]);
            System.setProperty(key + "gender", "f");
            try {
                Activity login = open(LoginActivity.class);
                login.findViewById(buttons[i]).performClick();
                Activity main = phone.next();
                assertTrue(main instanceof MainActivity);
                Phone.snap(main, "login-" + ways[i][0]);
                Map<String, Object> user = user("uId", "open-" + ways[i][0]);
                assertEquals(ways[i][1], user.get("registerType"));
                assertEquals("来自" + ways[i][0], user.get("nickName"));
                assertEquals(1, user.get("sex"));
                assertEquals(String.valueOf(user.get("userId")), prefs().getString("userId", ""));
            } finally {
                System.clearProperty(key + "openid");
                System.clearProperty(key + "nickname");
                System.clearProperty(key + "gender");
            }
        }
    }

    @Test
    public void registersWithAnSmsCodeThenPicksIdentityAndTag() {
        String[] inviter = Backend.member("inviter", "pass123", "13800000002");
        String shareCode = String.valueOf(user("userId", inviter[0]).get("shareCode"));
        Activity register = open(RegisterActivity.class);
        Phone.type(register, R.id.et_yonghuming, "inviter");
        Phone.type(register, R.id.et_phone, "1390000");
        toast("该用户名已被注册");
        register.findViewById(R.id.rl_yanzhengma).performClick();
        assertEquals("请填写正确的电话号码", ShadowToast.getTextOfLatestToast());

        Phone.type(register, R.id.et_yonghuming, "newcomer");
        Phone.type(register, R.id.et_phone, "13900000003");
        register.findViewById(R.id.rl_yanzhengma).performClick();
        toast("发送成功");
        TextView countdown = (TextView) register.findViewById(R.id.tv_huoqu);
        assertTrue(countdown.getText().toString().endsWith("秒"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新验证", countdown.getText().toString());

        Phone.type(register, R.id.et_yanzhengma, Backend.smsCode("13900000003"));
        Phone.type(register, R.id.et_mima, "pass456");
        Phone.type(register, R.id.et_yaoqingma, shareCode);
        register.findViewById(R.id.rl_regitser).performClick();
        Activity identity = phone.next();
        assertTrue(identity instanceof ShenFenActivity);
        View grid = identity.findViewById(R.id.gridview);
        Phone.waitFor("the identities", () -> Phone.texts(grid).contains("学生"));
        Phone.tap(grid, "学生");
        Activity tag = phone.next();
        assertTrue(tag instanceof GeXingActivity);
        View tags = tag.findViewById(R.id.gridview);
        Phone.waitFor("the tags", () -> Phone.texts(tags).contains("吃货"));
        Phone.snap(tag, "register");
        Phone.tap(tags, "吃货");
        toast("注册成功");
        assertTrue(tag.isFinishing() && identity.isFinishing());
        Map<String, Object> newcomer = user("userName", "newcomer");
        assertEquals("1", newcomer.get("sdId"));
        assertEquals("1", newcomer.get("tagId"));
        assertEquals(user("userId", inviter[0]).get("userId"), newcomer.get("inviterId"));
    }

    @Test
    public void resetsAForgottenPasswordInTwoSteps() {
        Backend.member("forgetful", "old-pass", "13800000004");
        Activity forget = open(ForgetActivity.class);
        Phone.type(forget, R.id.et_phone, "13800000004");
        forget.findViewById(R.id.rl_yanzhengma).performClick();
        Phone.waitFor("the code", () -> Backend.table("o_sms_code").stream().anyMatch(row -> "13800000004".equals(row.get("phone"))));
        Phone.type(forget, R.id.et_yanzhengma, "000000".equals(Backend.smsCode("13800000004")) ? "111111" : "000000");
        forget.findViewById(R.id.rl_bottom).performClick();
        toast("验证码错误");
        Phone.type(forget, R.id.et_yanzhengma, Backend.smsCode("13800000004"));
        forget.findViewById(R.id.rl_bottom).performClick();
        Phone.waitFor("the password fields", () -> forget.findViewById(R.id.rl_mima1).getVisibility() == View.VISIBLE);
        Phone.type(forget, R.id.et_mima1, "new-pass");
        Phone.type(forget, R.id.et_mima2, "new-pass2");
        forget.findViewById(R.id.rl_bottom).performClick();
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        Phone.type(forget, R.id.et_mima1, "new-pass");
        Phone.type(forget, R.id.et_mima2, "new-pass");
        Phone.snap(forget, "forget");
        forget.findViewById(R.id.rl_bottom).performClick();
        Phone.waitFor("the screen to close", forget::isFinishing);
        Backend.post("user/login.do", "loginName", "forgetful", "loginPwd", "new-pass");
    }

    @Test
    public void editsTheProfileWithANewAvatar() throws IOException {
        String[] member = Backend.member("profiled", "pass123", "13800000005");
        Phone.remember(member);
        CaoActivity cao = (CaoActivity) open(CaoActivity.class);
        Phone.waitFor("the user's name", () -> Phone.texts(cao.getWindow().getDecorView()).contains("profiled"));
        cao.findViewById(R.id.rl_tou).performClick();
        Intent toProfile = shadowOf(cao).peekNextStartedActivityForResult().intent;
        Activity profile = phone.next();
        assertTrue(profile instanceof PersonalActivity);
        Phone.waitFor("the profile", () -> "13800000005".equals(((TextView) profile.findViewById(R.id.et_phone)).getText().toString()));

        // The avatar: the gallery gives a picture, the crop app writes it where asked.
        profile.findViewById(R.id.rl_tou_iv).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choose).clickOnItem(0);
        ShadowActivity shadow = shadowOf(profile);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        File out = new File(((Uri) crop.intent.getParcelableExtra("output")).getPath());
        try (FileOutputStream png = new FileOutputStream(out)) {
            Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        Phone.type(profile, R.id.et_nicheng, "改过的名字");
        Phone.type(profile, R.id.et_qianming, "今天也要开心");
        Phone.type(profile, R.id.et_mail, "me@mail.example");
        Phone.type(profile, R.id.et_name, "张三");
        profile.findViewById(R.id.rl_xingbie).performClick();
        Phone.tap(shadowOf(Phone.app()).getLatestPopupWindow().getContentView(), "女");
        profile.findViewById(R.id.rl_right).performClick();
        Phone.waitFor("the save", profile::isFinishing);
        Map<String, Object> user = user("userId", member[0]);
        assertEquals("改过的名字", user.get("nickName"));
        assertEquals("今天也要开心", user.get("signName"));
        assertEquals("me@mail.example", user.get("email"));
        assertEquals("张三", user.get("realName"));
        assertEquals(1, user.get("sex"));
        assertTrue(String.valueOf(user.get("headPath")).startsWith("upload/"));

        ShadowActivity profileShadow = shadowOf(profile);
        shadowOf(cao).receiveResult(toProfile, profileShadow.getResultCode(), profileShadow.getResultIntent());
        assertEquals("改过的名字", ((TextView) cao.findViewById(R.id.tv_user)).getText().toString());
        assertEquals("今天也要开心", ((TextView) cao.findViewById(R.id.tv_user1)).getText().toString());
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
        Phone.waitFor("the fan profile", () -> "请填写职业".contentEquals(((TextView) fan.findViewById(R.id.et_phone)).getHint()));
        Phone.type(fan, R.id.et_phone, "程序员");
        fan.findViewById(R.id.rl_right).performClick();
        assertEquals("请填写年龄", ShadowToast.getTextOfLatestToast());
        Phone.type(fan, R.id.et2, "28");
        Phone.type(fan, R.id.et3, "8000");
        Phone.snap(fan, "fan");
        fan.findViewById(R.id.rl_right).performClick();
        Phone.waitFor("the save", fan::isFinishing);
        Map<String, Object> user = user("userId", member[0]);
        assertEquals("程序员", user.get("profession"));
        assertEquals("28", user.get("age"));
        assertEquals("8000", user.get("income"));
        assertTrue(shadowOf(Phone.app()).getBroadcastIntents().stream().anyMatch(sent -> "task".equals(sent.getAction())));
    }

    @Test
    public void invitesFriendsWithTheShareCode() {
        String[] member = Backend.member("host", "pass123", "13800000007");
        Phone.remember(member);
        String shareCode = String.valueOf(user("userId", member[0]).get("shareCode"));
        CaoActivity cao = (CaoActivity) open(CaoActivity.class);
        Phone.waitFor("the user's name", () -> Phone.texts(cao.getWindow().getDecorView()).contains("host"));
        cao.findViewById(R.id.item_yaoqing).performClick();
        Activity invite = phone.next();
        assertTrue(invite instanceof YaoQingActivity);
        assertEquals(shareCode, ((TextView) invite.findViewById(R.id.tv_number)).getText().toString());
        invite.findViewById(R.id.rl_duanxin).performClick();
        Intent sms = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertEquals("smsto:", sms.getDataString() == null ? "smsto:" : sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("'" + shareCode + "'"));
        invite.findViewById(R.id.rl_weixin).performClick();
        toast("微信分享成功");
        Phone.snap(invite, "invite");
    }

    @Test
    public void logsOut() {
        Phone.remember(Backend.member("leaver", "pass123", "13800000008"));
        MainActivity main = (MainActivity) open(MainActivity.class);
        main.findViewById(R.id.frame_cao).performClick();
        CaoActivity cao = (CaoActivity) phone.tab();
        Phone.waitFor("the user's name", () -> Phone.texts(cao.getWindow().getDecorView()).contains("leaver"));
        cao.findViewById(R.id.rl_exit).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Phone.tap(dialog, "确定");
        Activity welcome = phone.next();
        assertTrue(welcome instanceof WelcomeActivity);
        Phone.snap(welcome, "logout");
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(cao.isFinishing() && main.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream().anyMatch(log -> "stopPush".equals(log.msg)));
    }
}
