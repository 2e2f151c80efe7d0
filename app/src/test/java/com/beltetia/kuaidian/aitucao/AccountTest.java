/*
 * Drives the account screens under Robolectric against the backend replacement, as a user would:
 * logging in, platform login, registering, resetting and changing the password, binding and
 * changing a phone, the More page and the contract pages. Each test seeds what it needs through
 * Backend (register, remember, call). It then opens or taps its way to a screen through Phone, and
 * checks toasts, the user-centre header and the backend's store. Codes are never typed from
 * knowledge: texted taps the request button and reads the new row from the store table n_sms or
 * n_captcha. One backend serves the whole class, so the tests keep to distinct phone numbers.
 */
package com.beltetia.kuaidian.aitucao;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.data.repository.UserInfoRepository;
import com.beltetia.kuaidian.aitucao.mvp.authentication.login.LoginActivity;
import com.beltetia.kuaidian.aitucao.mvp.authentication.login.PlatformLoginActivity;
import com.beltetia.kuaidian.aitucao.mvp.authentication.register.RegisterActivity;
import com.beltetia.kuaidian.aitucao.mvp.authentication.resetpwd.ResetPwdActivity;
import com.beltetia.kuaidian.aitucao.mvp.authentication.tel.TelBindActivity;
import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractType;
import com.beltetia.kuaidian.aitucao.mvp.user.more.UserMoreActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs from their screens; codes are read from the backend's store as off the phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A new Phone for each test, since JUnit builds a fresh instance of the class for each test
     * method; the backend, by contrast, lives for the whole class.
     */
    private final Phone phone = new Phone();

    /**
     * Backend.start stops any earlier backend, restarts on the port of the one before and sets
     * aitucao.server. It runs once per class, so rows added by one test are still there for the
     * next.
     */
    @BeforeClass
    public static void start() throws IOException {
        Backend.start();
    }

    /**
     * Backend.stop does nothing when no server runs.
     */
    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void loginFromTheUserCentreRefusesEmptyFieldsAndAWrongPasswordThenShowsTheUser() {
        // The expected name 用户0001 below matches the last four digits of this number, as 用户0003
        // and 用户0004 do in the later tests.
        Backend.register("13900000001", "secret1");
        Activity main = open(MainActivity.class);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.fragment_main_tab_layout)).getChildAt(0)).getChildAt(3).performClick();
        Phone.settle();
        assertTrue(Phone.texts(main.findViewById(R.id.fragment_user_header_view)).contains("游客"));
        // While logged out, the check-in button leads to the login page.
        main.findViewById(R.id.header_user_index_check_in_btn).performClick();
        Phone.waitFor("the login page", () -> phone.run(40) instanceof LoginActivity);
        Activity login = phone.foreground();
        // Empty or wrong fields are refused one at a time in this order: phone number, then
        // password, then the backend's refusal. The screen must stay open after the refusal.
        tap(login, R.id.fragment_login_submit_btn);
        see("请输入手机号");
        type(login, R.id.fragment_login_tel_area, "13900000001");
        tap(login, R.id.fragment_login_submit_btn);
        see("请输入密码");
        type(login, R.id.fragment_login_pwd_area, "wrong");
        tap(login, R.id.fragment_login_submit_btn);
        see("手机号或密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.fragment_login_pwd_area, "secret1");
        tap(login, R.id.fragment_login_submit_btn);
        mainShowing("用户0001");
        // Logging in returns to the same MainActivity instance rather than a new one, and the
        // token saved on the device equals the one on the backend's user row.
        assertEquals(main, phone.foreground());
        assertEquals(user("13900000001").getString("token"), stored().getToken());
    }

    @Test
    public void platformLoginCompletesANewAccountOnceThenLogsStraightIn() throws IOException {
        // The test relies on this registration to put the nickname 用户0002 in use, so the profile
        // page below refuses the WeChat nickname.
        Backend.register("13900000002", "secret2");
        // The WeChat identity is handed over through system properties, set before the tap on the
        // WeChat entry.
        System.setProperty("aitucao.wechat.openid", "wx-0002");
        System.setProperty("aitucao.wechat.nickname", "用户0002");
        tap(open(LoginActivity.class), R.id.fragment_login_platform_wx_wrap);
        Phone.waitFor("the profile page", () -> phone.run(40) instanceof PlatformLoginActivity);
        Activity profile = phone.foreground();
        TextView error = profile.findViewById(R.id.fragment_platform_login_err_msg_text);
        Phone.waitFor("the nickname refused", () -> "昵称已被使用".equals(error.getText().toString()));

        type(profile, R.id.fragment_platform_login_name_edit, "微信小明");
        // Storage is granted before the avatar tap, which then starts the picker for a result.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.fragment_platform_login_user_img).performClick();
        Phone.settle();
        // The picker is answered with a three-byte file from the app's files directory. answer
        // then returns the crop request, whose EXTRA_OUTPUT names the file the cropped picture is
        // expected in, so the test writes those bytes itself before submitting.
        File picked = new File(Phone.app().getFilesDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        answer(profile, new Intent().setData(Uri.fromFile(picked)));
        Uri cropped = answer(profile, null).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{4, 5, 6});
        tap(profile, R.id.fragment_platform_login_submit_btn);
        mainShowing("微信小明");
        // The avatar path saved on the user row must be a key of the store's image map, showing
        // the upload reached the backend.
        String avatar = Backend.server().store().find("n_user", "openId", "wx-0002").getString("imgPath");
        assertTrue(avatar, Backend.server().store().images.containsKey(avatar));

        // Only the device's saved login is cleared. The same openid tapped again now logs straight
        // in without the profile page, and the nickname chosen above is still shown.
        new UserInfoRepository(Phone.app()).clearUserAuth();
        tap(open(LoginActivity.class), R.id.fragment_login_platform_wx_wrap);
        Phone.waitFor("the login", () -> stored() != null);
        mainShowing("微信小明");
    }

    @Test
    public void registerNeedsTheTextedCodeThenLogsIn() {
        Activity register = open(RegisterActivity.class);
        type(register, R.id.fragment_register_tel_area, "13900000003");
        type(register, R.id.fragment_register_pwd_area, "secret3");
        tap(register, R.id.fragment_register_submit_btn);
        // Without a code the screen refuses. smsCode then taps the send button and reads the code
        // the backend stored for this number.
        see("请输入短信验证码");
        String code = smsCode(register, "13900000003");
        // Any value other than the stored code is refused; 0 serves as the wrong one.
        type(register, R.id.fragment_register_validation_code_area, "0");
        tap(register, R.id.fragment_register_submit_btn);
        see("验证码错误或已过期");

        type(register, R.id.fragment_register_validation_code_area, code);
        tap(register, R.id.fragment_register_submit_btn);
        mainShowing("用户0003");
        assertEquals(user("13900000003").getString("token"), stored().getToken());
    }

    @Test
    public void resetPasswordWithTheTextedCodeReplacesTheOldOne() {
        Backend.register("13900000004", "old4");
        Activity reset = open(ResetPwdActivity.class);
        type(reset, R.id.fragment_reset_pwd_tel_area, "13900000004");
        type(reset, R.id.fragment_reset_pwd_validation_code_area, smsCode(reset, "13900000004"));
        type(reset, R.id.fragment_reset_pwd_pwd_area, "new4");
        tap(reset, R.id.fragment_reset_pwd_submit_btn);
        // Success closes the reset screen. The logins that follow prove the old password is
        // refused and the new one accepted.
        Phone.waitFor("the reset screen closed", reset::isFinishing);

        Activity login = open(LoginActivity.class);
        type(login, R.id.fragment_login_tel_area, "13900000004");
        type(login, R.id.fragment_login_pwd_area, "old4");
        tap(login, R.id.fragment_login_submit_btn);
        see("手机号或密码错误");
        type(login, R.id.fragment_login_pwd_area, "new4");
        tap(login, R.id.fragment_login_submit_btn);
        mainShowing("用户0004");
    }

    @Test
    public void aRefusedCodeRequestAsksForTheImageCodeOfThePhone() {
        Backend.register("13900000009", "secret9");
        Activity reset = open(ResetPwdActivity.class);
        // An unregistered number (…0099 rather than the registered …0009) is refused, and that
        // refusal makes the image-code area appear.
        type(reset, R.id.fragment_reset_pwd_tel_area, "13900000099");
        tap(reset, R.id.view_validation_code_area_validation_btn);
        see("该手机号尚未注册");
        assertEquals(View.VISIBLE, reset.findViewById(R.id.fragment_reset_pwd_validation_img_area).getVisibility());

        type(reset, R.id.fragment_reset_pwd_tel_area, "13900000009");
        // Tapping the image asks for a new image code, stored in n_captcha under the phone. The
        // wrong value x then gets its own toast.
        texted(reset, R.id.view_validation_img_area_image_view, "n_captcha", "13900000009");
        type(reset, R.id.fragment_reset_pwd_validation_img_area, "x");
        tap(reset, R.id.view_validation_code_area_validation_btn);
        see("图形验证码错误");
        // A fresh image code is fetched rather than the first one reused. smsCode passes only once
        // a new n_sms row appears, which is the test's last check.
        type(reset, R.id.fragment_reset_pwd_validation_img_area,
                texted(reset, R.id.view_validation_img_area_image_view, "n_captcha", "13900000009"));
        smsCode(reset, "13900000009");
    }

    @Test
    public void changePasswordFromMoreWithACodeToTheBoundPhone() {
        Backend.remember(Backend.register("13900000005", "old5"));
        // tap returns the screen the tap opened, here the password editor.
        Activity edit = tap(open(UserMoreActivity.class), R.id.fragment_user_more_password_link_item);
        type(edit, R.id.fragment_user_pwd_edit_tel_area, "13900000005");
        type(edit, R.id.fragment_user_pwd_edit_validation_code_area, smsCode(edit, "13900000005"));
        type(edit, R.id.fragment_user_pwd_edit_password_area, "new5");
        tap(edit, R.id.fragment_user_pwd_edit_submit_btn);
        Phone.waitFor("the password screen closed", edit::isFinishing);
        // The backend row's password field is compared directly with the value typed.
        assertEquals("new5", user("13900000005").getString("password"));
    }

    @Test
    public void bindAPhoneThenChangeItThroughTheOldOnesCode() {
        // The account starts from a platform login made through the API with openId qq-0006 and
        // type 1, so it has no phone bound when the screen opens.
        JSONObject platform = new JSONObject();
        platform.put("openId", "qq-0006");
        platform.put("type", 1);
        platform.put("nickName", "QQ用户6");
        Backend.remember((JSONObject) Backend.call("authentication/platformLogin.do", platform));
        // With no phone on the account, TelBindActivity shows the bind form with number, password
        // and code.
        Activity bind = open(TelBindActivity.class);
        type(bind, R.id.fragment_user_tel_bind_tel_area, "13900000006");
        type(bind, R.id.fragment_user_tel_bind_pwd_area, "secret6");
        type(bind, R.id.fragment_user_tel_bind_validation_code_area, smsCode(bind, "13900000006"));
        tap(bind, R.id.fragment_user_tel_bind_submit_btn);
        Phone.waitFor("the bind screen closed", bind::isFinishing);

        // Opened again after binding, the same activity shows the change form with the bound
        // number. The old number's code must pass before the new phone's step appears inside the
        // same screen.
        Activity change = open(TelBindActivity.class);
        assertTrue(Phone.texts(change.getWindow().getDecorView()).contains("13900000006"));
        type(change, R.id.fragment_user_tel_change_tel_area, "13900000006");
        type(change, R.id.fragment_user_tel_change_validation_code_area, smsCode(change, "13900000006"));
        tap(change, R.id.fragment_user_tel_change_submit_btn);
        Phone.waitFor("the new phone's step", () -> change.findViewById(R.id.fragment_user_tel_bind_tel_area) != null);
        type(change, R.id.fragment_user_tel_bind_tel_area, "13900000066");
        type(change, R.id.fragment_user_tel_bind_validation_code_area, smsCode(change, "13900000066"));
        tap(change, R.id.fragment_user_tel_bind_submit_btn);
        Phone.waitFor("the change screen closed", change::isFinishing);
        // The openId on the row found under the new number shows that the same account moved to
        // it.
        assertEquals("qq-0006", user("13900000066").getString("openId"));
    }

    @Test
    public void aRecreatedChangePhoneScreenStillLeadsToTheNewPhonesStep() {
        Backend.remember(Backend.register("13900000008", "secret8"));
        // The screen is built through an ActivityController so it can be recreated, as on a
        // configuration change. controller.get() is read only after recreate, which swaps in a new
        // activity instance.
        ActivityController<TelBindActivity> controller = Robolectric.buildActivity(TelBindActivity.class,
                new Intent(Phone.app(), TelBindActivity.class).putExtras(new Bundle())).create().start().postCreate(null).resume();
        controller.recreate();
        Phone.settle();
        Activity change = controller.get();
        type(change, R.id.fragment_user_tel_change_tel_area, "13900000008");
        type(change, R.id.fragment_user_tel_change_validation_code_area, smsCode(change, "13900000008"));
        tap(change, R.id.fragment_user_tel_change_submit_btn);
        Phone.waitFor("the new phone's step", () -> change.findViewById(R.id.fragment_user_tel_bind_tel_area) != null);
    }

    @Test
    public void moreClearsTheCacheOpensTheLawChecksForUpdatesAndLogsOut() throws IOException {
        Backend.remember(Backend.register("13900000007", "secret7"));
        // An empty file in the cache directory, which clearing the cache must delete.
        File cached = new File(Phone.app().getCacheDir(), "picture.jpg");
        assertTrue(cached.createNewFile());
        Activity more = open(UserMoreActivity.class);
        tap(more, R.id.fragment_user_more_check_update_link_item);
        tap(more, R.id.fragment_user_more_clear_cache_link_item);
        // Clearing first asks in a popup window. Its OK text is clicked there, found through the
        // application's latest popup.
        shadowOf(Phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_popup_txt_ok_text).performClick();
        see("清理成功");
        assertFalse(cached.exists());
        Activity law = tap(more, R.id.fragment_user_more_readme_link_item);
        assertTrue(law instanceof ContractActivity && Phone.texts(law.getWindow().getDecorView()).contains("爱吐槽基本法"));

        // Logging out clears both the device's saved login and the token on the backend's user
        // row, and lands on the login page.
        tap(more, R.id.fragment_user_more_logout_btn);
        Phone.waitFor("the login page", () -> phone.run(40) instanceof LoginActivity);
        assertNull(stored());
        assertNull(user("13900000007").getString("token"));
    }

    @Test
    public void contractPagesAreTheLocalHtmlPages() throws IOException {
        tap(open(LoginActivity.class), R.id.fragment_login_contract_wrap);
        Phone.waitFor("the contract page", () -> phone.run(40) instanceof ContractActivity);
        Activity page = phone.foreground();
        assertTrue(Phone.texts(page.getWindow().getDecorView()).contains("服务协议"));
        WebView web = page.findViewById(R.id.fragment_common_html_web_view);
        // The web view loads the service contract's own path, and each ContractType's page must
        // exist as an asset.
        assertEquals(ContractType.SERVICE.getHtmlPath(), shadowOf(web).getLastLoadedUrl());
        for (ContractType type : ContractType.values()) {
            // substring(22) drops the first 22 characters of the path, leaving a name AssetManager
            // can open. read() gives -1 on an empty file, so > 0 also fails for an empty asset.
            assertTrue(Phone.app().getAssets().open(type.getHtmlPath().substring(22)).read() > 0);
        }
    }

    private Activity open(Class<? extends Activity> screen) {
        // putExtras with an empty Bundle makes getExtras() non-null for the screen that is
        // started.
        return phone.start(new Intent(Phone.app(), screen).putExtras(new Bundle()));
    }

    /** Types into the field, or the field inside an input area. */
    private static void type(Activity screen, int id, String text) {
        edit(screen.findViewById(id)).setText(text);
    }

    /**
     * Searches depth-first in child order and stops at the first EditText; a plain EditText
     * returns itself. When the subtree has none the result is null, and type then fails with a
     * NullPointerException.
     */
    private static EditText edit(View view) {
        EditText found = view instanceof EditText ? (EditText) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = edit(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** Taps, then waits out the screens' double-tap guard. */
    private Activity tap(Activity screen, int id) {
        // Returns what phone.run(40) reaches. A tap that opens a screen gives that screen, and one
        // that does not gives the current one.
        screen.findViewById(id).performClick();
        Phone.pass(350);
        return phone.run(40);
    }

    private static void see(String toast) {
        // Only the latest toast counts, so the wait ends as soon as it carries this text.
        Phone.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String smsCode(Activity screen, String tel) {
        return texted(screen, R.id.view_validation_code_area_validation_btn, "n_sms", tel);
    }

    /** Taps for a new code (SMS or image) and reads it. */
    private String texted(Activity screen, int button, String table, String tel) {
        // before is kept by reference, and the wait ends only when find returns a different row
        // object. A first request (before null) passes on any row, and a repeat needs the backend
        // to store a new row.
        JSONObject before = Backend.server().store().find(table, "tel", tel);
        tap(screen, button);
        Phone.waitFor("a code in " + table, () -> {
            JSONObject code = Backend.server().store().find(table, "tel", tel);
            return code != null && code != before;
        });
        // The code is read from whichever row is current after the wait.
        return Backend.server().store().find(table, "tel", tel).getString("code");
    }

    /** Plays the app a screen started for a result (picker, crop): answers OK with data. */
    private static Intent answer(Activity screen, Intent data) {
        // The request is also taken off the application's list of started activities, so it does
        // not reach later checks of that list. The asked Intent is returned so the caller can read
        // its extras, such as the crop's EXTRA_OUTPUT.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(Phone.app()).getNextStartedActivity();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, data);
        Phone.settle();
        return asked;
    }

    private static JSONObject user(String tel) {
        // n_user keeps the phone under telephone, while the code tables use tel.
        return Backend.server().store().find("n_user", "telephone", tel);
    }

    private static com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo stored() {
        // Null when no login is stored, as after logout.
        return new UserInfoRepository(Phone.app()).selectUserAuth();
    }

    private void mainShowing(String text) {
        // Waits for MainActivity in front first, then for the text in its user-centre header,
        // which may fill in later than the screen appears.
        Phone.waitFor("the main screen", () -> phone.run(40) instanceof MainActivity);
        View header = phone.foreground().findViewById(R.id.fragment_user_header_view);
        Phone.waitFor(text + " in the user centre", () -> Phone.texts(header).contains(text));
    }
}
