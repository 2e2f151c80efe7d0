/*
 * Works through the user centre's pages as a logged-in user against the Backend helper's server.
 * The pages covered are profile editing with an avatar crop, renaming with a rename card, paging
 * the points record, invite codes, rewarding fans, red envelopes, blocked posters and the
 * blacklist, another user's page, and the centre's check-in. Each test registers fresh users
 * through user(), which writes the point balance straight into the server's store row. row() reads
 * store rows by userId, so assertions check server state. open() lets a second pass, remembers the
 * login and starts the page, and tap() clicks and lets 500 ms pass. Dialogs are read from the
 * latest popup window.
 */
package com.beltetia.kuaidian.aitucao;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.active.UserActiveActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.attention.UserAttentionActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.blocked.UserBlockedActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.funs.UserFunsActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.info.UserInfoActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.invite.UserInviteActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.point.PointRecordActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.redenvelope.RedEnvelopeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import static com.beltetia.kuaidian.aitucao.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre's pages against the backend replacement, worked by the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * Counts registrations in this class so that each user() call gets a phone number not used
     * before.
     */
    private static int phones;

    @BeforeClass
    public static void start() throws IOException {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static JSONObject user(int points) {
        // The suffix is 10 plus the count: the first call registers 13900000010 and the second
        // 13900000011.
        JSONObject login = Backend.register("139000000" + (10 + phones++), "secret");
        // Sets the balance in the server's row directly; for example, user(20) can pay exactly the
        // 20 points the rename card costs below.
        row("n_user", login).put("point", new BigDecimal(points));
        return login;
    }

    private static JSONObject row(String table, JSONObject login) {
        return Backend.server().store().find(table, "userId", login.get("userId"));
    }

    private static void call(String path, JSONObject login, String key, Object value) {
        // Backend.auth(login) supplies the authenticated form, and one extra key is added before
        // the call.
        JSONObject form = Backend.auth(login);
        form.put(key, value);
        Backend.call(path, form);
    }

    private static Activity open(JSONObject me, Intent page) {
        // A pull-to-refresh header still closing would keep the start of the next page at one instant.
        Phone.pass(1000);
        Backend.remember(me);
        return new Phone().start(page);
    }

    private static Activity open(JSONObject me, Class<? extends Activity> page) {
        return open(me, new Intent(Phone.app(), page));
    }

    private static List<?> rows(Activity page, int id) {
        return ((BaseQuickAdapter) ((RecyclerView) page.findViewById(id)).getAdapter()).getData();
    }

    /** A list row as laid out now. */
    static View item(View list, int row) {
        // Measuring at an exact 1080 px width and at most 1920 px height, then laying out, makes
        // the RecyclerView bind its rows now. Only then can findViewHolderForAdapterPosition
        // return the row's holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((RecyclerView) list).findViewHolderForAdapterPosition(row).itemView;
    }

    private static void tap(Activity page, int list, int row, int id) {
        View item = item(page.findViewById(list), row);
        // An id of 0 taps the whole row instead of a view inside it.
        tap(id == 0 ? item : item.findViewById(id));
    }

    /** Taps a view; RxView lets one tap through in 300 ms. */
    private static void tap(View view) {
        view.performClick();
        // 500 ms is longer than the 300 ms throttle window, so taps made one after another all
        // reach their handlers.
        Phone.pass(500);
    }

    /** The dialog shown last (dialogs are popup windows). */
    private static View popup() {
        return shadowOf(Phone.app()).getLatestPopupWindow().getContentView();
    }

    private static void type(String text) {
        ((EditText) popup().findViewById(dialog_popup_edit_content_edit)).setText(text);
        tap(popup().findViewById(dialog_popup_edit_ok_text));
    }

    private static void toast(String text) {
        // Polls until the latest toast's text equals the expected message exactly.
        Phone.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the avatar and picks a picture in the gallery; the crop screen is asked for next. */
    private static void pickAvatar(Activity page) throws IOException {
        // The storage permission is granted before the tap, so the avatar tap can start the
        // picker.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page.findViewById(fragment_user_info_user_img));
        File picked = new File(Phone.app().getCacheDir(), "picked.png");
        // An empty file is enough, because only its Uri is handed back as the gallery result.
        new FileOutputStream(picked).close();
        // Answers the picker with RESULT_OK and the file's Uri; the page is expected to ask for a
        // crop next.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void profileSavesACroppedAvatarAndASignatureShownInTheUserCentre() throws IOException {
        JSONObject me = user(0);
        Activity page = open(me, UserInfoActivity.class);
        pickAvatar(page);
        // The crop screen writes the square picture where it is asked to.
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        // Writes one byte to the path named in EXTRA_OUTPUT, so a cropped picture exists when
        // RESULT_OK is delivered.
        new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).write(new byte[]{1});
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, null);
        ((EditText) page.findViewById(fragment_user_info_sign_name_item).findViewById(view_form_text_item_value_edit)).setText("今天也要开心");
        // Opens the area selector popup, whose list is loaded from the server.
        tap(page.findViewById(fragment_user_info_area_item).findViewById(view_form_select_item_value_text));
        View areas = popup().findViewById(dialog_area_selector_recycler_view);
        Phone.waitFor("the provinces", () -> Phone.texts(popup()).contains("北京市"));
        // The first row is tapped twice: once in the province list and once in the list expected
        // to replace it.
        tap(item(areas, 0));
        tap(item(areas, 0));
        // The title bar's right button saves the profile.
        tap(page.findViewById(title_bar_base_frame_right_wrap));

        // Saving is asynchronous, so the test waits until the store row holds an image path, the
        // new signature and an area.
        Phone.waitFor("the saved profile", () -> row("n_user", me).getString("imgPath") != null
                && "今天也要开心".equals(row("n_user", me).getString("signName")) && row("n_user", me).get("areaId") != null);
        // A fresh main screen on tab 3 must read the saved signature back into the header.
        Activity centre = new Phone().start(new Intent(Phone.app(), MainActivity.class).putExtra(MainActivity.KEY_SELECT_TAB_INDEX, 3));
        Phone.waitFor("the signature in the user centre", () -> Phone.texts(centre.findViewById(fragment_user_header_view)).contains("今天也要开心"));
    }

    @Test
    public void aCancelledCropKeepsTheAvatarAndTheSignatureStillSaves() throws IOException {
        JSONObject me = user(0);
        String avatar = row("n_user", me).getString("imgPath");
        Activity page = open(me, UserInfoActivity.class);
        pickAvatar(page);
        // Cancelling the crop must leave imgPath as it was, while the signature is still saved.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ((EditText) page.findViewById(fragment_user_info_sign_name_item).findViewById(view_form_text_item_value_edit)).setText("头像不换了");
        tap(page.findViewById(title_bar_base_frame_right_wrap));

        Phone.waitFor("the saved signature", () -> "头像不换了".equals(row("n_user", me).getString("signName")));
        assertEquals(avatar, row("n_user", me).getString("imgPath"));
    }

    @Test
    public void renameAsksForANameThenForARenameCardUntilOneIsBought() {
        // The user starts with 20 points, exactly the price of the rename card bought below.
        JSONObject me = user(20);
        Activity page = open(me, UserInfoActivity.class);
        View name = page.findViewById(fragment_user_info_name_item).findViewById(view_form_select_item_value_text);
        tap(name);
        // An empty name gets the prompt toast; a real name then asks for a rename card, since the
        // user owns none.
        type("");
        toast("请输入新昵称");
        type("小明");
        Phone.waitFor("the rename card prompt", () -> Phone.texts(popup()).contains("需要1张更名卡修改昵称"));

        // Buys prop 1 for 20 points through the server, so the next rename goes through.
        JSONObject buy = Backend.auth(me);
        buy.put("propsId", 1);
        buy.put("point", 20);
        Backend.call("trans/purchaseProps.do", buy);
        tap(name);
        type("小明");
        Phone.waitFor("the new name", () -> Phone.texts(name).contains("小明"));
        assertEquals("小明", row("n_user", me).getString("nickName"));
    }

    @Test
    public void pointsShowTheBalanceAndPageTheRecord() {
        JSONObject me = user(0);
        // Twelve new users each submit my share code, which should bring my balance to 120, that
        // is 12 × 10.
        for (int i = 0; i < 12; i++) {
            call("user/postShareCode.do", user(0), "shareCode", row("n_user", me).getString("shareCode"));
        }
        Activity page = open(me, PointRecordActivity.class);
        TextView balance = page.findViewById(fragment_point_record_point_gold_text);
        Phone.waitFor("the balance", () -> "120".equals(balance.getText().toString()));
        List<?> records = rows(page, fragment_point_record_recycler_item);
        // Records come ten to a page; scrolling to row 9 asks for the remaining two.
        Phone.waitFor("a page of records", () -> records.size() == 10);
        ((RecyclerView) page.findViewById(fragment_point_record_recycler_item)).scrollToPosition(9);
        Phone.waitFor("the next page", () -> records.size() == 12);
    }

    @Test
    public void anInviteCodeRewardsOnceAndSharingGoesThroughTheStandIn() {
        JSONObject me = user(0);
        // Another fresh user's share code, which is submitted as my invite code.
        String code = row("n_user", user(0)).getString("shareCode");
        Activity page = open(me, UserInviteActivity.class);
        assertEquals(row("n_user", me).getString("shareCode"), ((TextView) page.findViewById(fragment_invite_code_text)).getText().toString());
        View submit = page.findViewById(fragment_invite_submit_btn);
        // Submitting with the field empty must only raise the fill-in toast.
        tap(submit);
        toast("请填写邀请码");

        EditText edit = page.findViewById(fragment_invite_edit_text);
        edit.setText(code);
        tap(submit);
        // Success clears the field. Submitting the same code again is refused, and the balance
        // staying at 10 shows the reward was paid once.
        toast("成功恭喜你获得10,5!");
        assertEquals("", edit.getText().toString());
        edit.setText(code);
        tap(submit);
        toast("已经填写过邀请码");
        assertEquals(10, row("n_user", me).getIntValue("point"));

        // The share button is checked only by the toast it shows.
        tap(page.findViewById(fragment_invite_wx_btn));
        toast("分享成功");
    }

    @Test
    public void aFanIsRewardedOnceAMonthAndRemovedAndOpensTheRedEnvelope() {
        JSONObject me = user(5);
        JSONObject fan = user(0);
        // The fan follows me through the server, so they are the only row on my fans page.
        call("relationship/attention.do", fan, "attentionUserId", me.get("userId"));
        Activity page = open(me, UserFunsActivity.class);
        List<?> rows = rows(page, fragment_user_funs_recycler_view);
        Phone.waitFor("the fan", () -> rows.size() == 1);

        // Two rounds of reward and confirm: the first succeeds, and the second in the same month
        // is refused. My balance still reads 5 afterwards.
        for (String answer : new String[]{"成功", "本月已经打赏过该粉丝了"}) {
            tap(page, fragment_user_funs_recycler_view, 0, recycler_item_user_funs_donate_btn);
            tap(popup().findViewById(dialog_popup_txt_ok_text));
            toast(answer);
        }
        assertEquals(5, row("n_user", me).getIntValue("point"));
        // Deleting the fan must remove their row from the list.
        tap(page, fragment_user_funs_recycler_view, 0, recycler_item_user_funs_delete_btn);
        Phone.waitFor("the fan gone", rows::isEmpty);

        Activity envelopes = open(fan, RedEnvelopeActivity.class);
        // The reward above the newcomer's envelope.
        Phone.waitFor("the envelopes", () -> rows(envelopes, fragment_user_red_envelope_recycler_view).size() == 2);
        // Taps the first envelope's whole row (id 0), which is the reward.
        tap(envelopes, fragment_user_red_envelope_recycler_view, 0, 0);
        Phone.waitFor("the points", () -> row("n_user", fan).getIntValue("point") > 0);
        String points = row("n_user", fan).getString("point");
        // The opened reward must be a single digit from 1 to 5, and the same figure must show in
        // the dialog.
        assertTrue(points, points.matches("[1-5]"));
        Phone.waitFor("the opened envelope", () -> Phone.texts(popup()).contains(points));
    }

    @Test
    public void aBlockedPosterIsResetUnblockedAndReleasedAndTheBlacklistEmptied() {
        JSONObject me = user(0);
        // Filtering a poster with type 2 creates my block row, and blacklisting a second user
        // fills the other tab.
        JSONObject filter = Backend.auth(me);
        filter.put("postUserId", user(0).get("userId"));
        filter.put("type", 2);
        Backend.call("post/filterPost.do", filter);
        call("relationship/insertBlackList.do", me, "blackUserId", user(0).get("userId"));
        Activity page = open(me, UserBlockedActivity.class);
        List<?> blocked = rows(page, fragment_user_blocked_recycler_view);
        Phone.waitFor("the blocked poster", () -> blocked.size() == 1);
        // The waits below read this row object repeatedly and expect the server's changes to show
        // in it.
        JSONObject block = row("n_block", me);

        tap(page, fragment_user_blocked_recycler_view, 0, recycler_item_user_blocked_reset_btn);
        // Option 1 of the reset dialog hides my posts from them (isBlockedReverse 1); option 0
        // then shows their posts again (isBlocked 0).
        tap(item(popup(), 1));
        Phone.waitFor("my posts hidden from them", () -> block.getIntValue("isBlockedReverse") == 1);
        tap(page, fragment_user_blocked_recycler_view, 0, recycler_item_user_blocked_reset_btn);
        tap(item(popup(), 0));
        Phone.waitFor("their posts shown again", () -> block.getIntValue("isBlocked") == 0);
        // Releasing removes the row and must also clear isBlockedReverse.
        tap(page, fragment_user_blocked_recycler_view, 0, recycler_item_user_blocked_release_btn);
        Phone.waitFor("the poster released", blocked::isEmpty);
        assertEquals(0, block.getIntValue("isBlockedReverse"));

        ((ViewPager) page.findViewById(activity_user_blocked_view_pager)).setCurrentItem(1);
        List<?> black = rows(page, fragment_user_defriend_recycler_view);
        Phone.waitFor("the blacklist", () -> black.size() == 1);
        tap(page, fragment_user_defriend_recycler_view, 0, recycler_item_user_defriend_release_btn);
        Phone.waitFor("the blacklist emptied", black::isEmpty);
        assertNull(row("n_black", me));
    }

    @Test
    public void someonesPageShowsTheirPostsAndFollowsAndBlacklistsThemThenMyFollowingsUnfollow() {
        JSONObject me = user(0);
        JSONObject other = user(0);
        Backend.post(other, "楼下装修好吵");
        // Passes the other user's info, as the server returns it, to the page as its parameter.
        Activity page = open(me, new Intent(Phone.app(), UserActiveActivity.class)
                .putExtra("KEY_PAGE_PARAM", Backend.call("user/info.do", Backend.auth(other)).toString()));
        Phone.waitFor("their post", () -> rows(page, fragment_user_active_recycler_view).size() == 1);
        Phone.waitFor("their name", () -> Phone.texts(page.findViewById(fragment_user_active_header_view)).contains(row("n_user", other).getString("nickName")));

        View menu = page.findViewById(title_bar_user_active_right_wrap);
        // In the menu, item 0 follows the user, and reopening the menu must show that item as an
        // unfollow; item 2 then blacklists them.
        tap(menu);
        tap(item(popup(), 0));
        toast("成功");
        tap(menu);
        assertEquals("[取消关注]", Phone.texts(item(popup(), 0)).toString());
        tap(item(popup(), 2));
        Phone.waitFor("the blacklist", () -> row("n_black", me) != null);
        // The follow row must survive the blacklisting.
        assertEquals(other.getString("userId"), row("n_attention", me).getString("attentionUserId"));

        Activity followings = open(me, UserAttentionActivity.class);
        List<?> rows = rows(followings, fragment_user_attention_recycler_view);
        Phone.waitFor("the following", () -> rows.size() == 1);
        // Deleting on the followings page unfollows, so the n_attention row must disappear as
        // well.
        tap(followings, fragment_user_attention_recycler_view, 0, recycler_item_user_attention_delete_btn);
        Phone.waitFor("the row gone", rows::isEmpty);
        assertNull(row("n_attention", me));
    }

    @Test
    public void userCentreClosesTheZoneAndChecksInWithTheGiftPackage() {
        JSONObject me = user(0);
        Activity centre = open(me, new Intent(Phone.app(), MainActivity.class).putExtra(MainActivity.KEY_SELECT_TAB_INDEX, 3));
        // Opening the user centre is expected to create my gift package row.
        Phone.waitFor("the gift package", () -> row("n_gift_package", me) != null);
        Phone.pass(1000);
        tap(centre.findViewById(header_user_index_check_in_btn));
        // Checking in must open the package (status 1), store a check-in and record the package's
        // points for me.
        Phone.waitFor("the opened package", () -> row("n_gift_package", me).getIntValue("status") == 1);
        assertNotNull(row("n_checkin", me));
        assertEquals(me.getString("userId"), Backend.server().store().find("n_point_record", "action", "签到礼包").getString("userId"));

        // The switch must close the zone, which sets openZone to 0.
        tap(centre.findViewById(header_user_index_auth_switch_btn));
        Phone.waitFor("the closed zone", () -> row("n_user", me).getIntValue("openZone") == 0);
    }
}
