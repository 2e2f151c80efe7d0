/*
 * Drives the app's post pages through Phone against Backend. Each test registers its own user and
 * sets up backend state directly, such as earlier posts, points or a saved draft. It then taps
 * through the compose page, label board, label filter or map page, and checks both the screen and
 * the rows in Backend's store. The static helpers are also used by other test classes: they tap or
 * type, wait through Phone.waitFor, and settle the main thread after each action. Phone only
 * brings pages to the front, so back() passes a finished page's result to its caller by hand.
 */
package com.beltetia.kuaidian.aitucao;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabel;
import com.beltetia.kuaidian.aitucao.data.repository.PostRepository;
import com.beltetia.kuaidian.aitucao.data.repository.UserInfoRepository;
import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.add.PostAddActivity;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a post: compose with a picture, label and place; the label board; the feed's label filter. */
@RunWith(RobolectricTestRunner.class)
public class PostEditTest {

    @BeforeClass
    public static void start() throws IOException {
        // Backend starts once for the class, and every test registers a different telephone
        // number, so the tests share it without clashing on users.
        Backend.start();
        // This property is the place the app sees as the phone's location; its fourth field,
        // 西湖文化广场, is what the compose page is expected to show.
        System.setProperty("aitucao.location", "30.2741,120.1551,杭州,西湖文化广场,中山北路");
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
        // Cleared so this place does not carry over into other test classes run in the same JVM.
        System.clearProperty("aitucao.location");
    }

    /** A logged-in user on the feed. */
    static Activity feed(Phone phone, JSONObject login) {
        logIn(login);
        return phone.start(new Intent(Phone.app(), MainActivity.class));
    }

    static void logIn(JSONObject login) {
        // Backend is handed the login, and location and storage permissions are granted up front,
        // so no permission request stops the pages.
        Backend.remember(login);
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the right of a title bar and goes to the page it opens. */
    static Activity right(Phone phone, Activity activity, int titleBar) {
        // Goes through open(), so a second passes before the tap and Phone.next() waits for the
        // page the tap starts.
        return open(phone, activity.findViewById(titleBar).findViewById(R.id.title_bar_base_frame_right_wrap));
    }

    static void right(Activity activity, int titleBar) {
        // This overload only taps and runs what is due; it is for taps whose outcome is a toast, a
        // save or a closing page rather than a new page.
        activity.findViewById(titleBar).findViewById(R.id.title_bar_base_frame_right_wrap).performClick();
        Phone.settle();
    }

    /** The result of a finished page reaches the page that asked for it, as on the phone. */
    static void back(Activity caller, Activity done) {
        // The page must have finished before its result is read, so that the code and data it set
        // are final.
        Phone.waitFor("the page to close", done::isFinishing);
        ShadowActivity shadow = shadowOf(done);
        // The finished page's own launching intent is passed as the request, and its result code
        // and data go to the caller's onActivityResult.
        shadowOf(caller).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        Phone.settle();
    }

    static List<?> rows(Activity activity, int id) {
        // The cast requires the list's adapter to be a BaseQuickAdapter; several tests keep the
        // returned list and poll its size and entries.
        return ((BaseQuickAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter()).getData();
    }

    static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        // A row has no view holder until the list has bound and laid it out, so this waits,
        // running main-thread work, instead of failing at once.
        Phone.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Settling runs what the text change posts to the main thread before the next step.
        Phone.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void popupOk() {
        // The popup must be both created and showing, since it can appear some steps after the
        // action that causes it.
        Phone.waitFor("the dialog", () -> shadowOf(Phone.app()).getLatestPopupWindow() != null
                && shadowOf(Phone.app()).getLatestPopupWindow().isShowing());
        shadowOf(Phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_popup_txt_ok_text).performClick();
        Phone.settle();
    }

    @Test
    public void postWithPictureLabelAndPlaceComesFirstInTheFeed() throws IOException {
        // The user is logged in with no page open, so the draft below exists before the compose
        // page is created, and that page has to restore it.
        logIn(Backend.register("13800001001", "secret"));
        draft().savePostContent("上回没写完");
        Phone phone = new Phone();
        Activity add = phone.start(new Intent(Phone.app(), PostAddActivity.class));
        // The draft is checked right after start, before any waiting.
        assertEquals("上回没写完", text(add, R.id.view_form_text_area_item_value_edit));
        // The limit of 10 and the three labels arrive through the backend, so they are polled; the
        // current count reads 0 for a user with no posts.
        Phone.waitFor("the quota and labels", () -> "10".equals(text(add, R.id.fragment_post_add_post_num_limit_text))
                && rows(add, R.id.fragment_post_add_label_recycler_view).size() == 3);
        assertEquals("0", text(add, R.id.fragment_post_add_post_num_current_text));
        Phone.waitFor("the place", () -> "西湖文化广场".equals(text(add, R.id.fragment_post_add_location_text)));

        // The second label row; the stored post below records it as label id 2.
        row(add, R.id.fragment_post_add_label_recycler_view, 1).performClick();
        type(add, R.id.view_form_text_area_item_value_edit, "地铁又晚点了");
        pickPicture(add, picture());
        publish(add);

        Phone.waitFor("the page to close", add::isFinishing);
        // Starting the feed covers the finished compose page; the feed loads from the backend, so
        // its first row is polled rather than read.
        Activity main = phone.start(new Intent(Phone.app(), MainActivity.class));
        List<?> posts = rows(main, R.id.fragment_post_index_recycler_view);
        Phone.waitFor("my post first", () -> !posts.isEmpty() && "地铁又晚点了".equals(((Post) posts.get(0)).getContentPreview()));
        JSONObject stored = Backend.server().store().find("n_post", "content", "地铁又晚点了");
        assertEquals("西湖文化广场", stored.getString("location"));
        assertEquals(2L, stored.getLongValue("postLabelId"));
        // imgPath is stored as JSON array text, so one picked png ends in .png followed by a quote
        // and a closing bracket.
        assertTrue(stored.getString("imgPath").endsWith(".png\"]"));
        // the avatar and the picture come from the backend
        View feed = main.findViewById(R.id.fragment_post_index_recycler_view);
        Phone.waitFor("the pictures", () -> {
            ImageView avatar = feed.findViewById(R.id.recycler_item_post_user_img);
            ViewGroup pictures = feed.findViewById(R.id.recycler_item_post_img_box_layout);
            // Each picture cell is a group whose first child is the ImageView; a null drawable
            // means it has not loaded yet.
            return avatar != null && avatar.getDrawable() != null && pictures.getChildCount() > 0
                    && ((ImageView) ((ViewGroup) pictures.getChildAt(0)).getChildAt(0)).getDrawable() != null;
        });
    }

    @Test
    public void aPictureGoneBeforePublishingIsReportedAndNothingIsPosted() throws IOException {
        Phone phone = new Phone();
        Activity add = compose(phone, Backend.register("13800001009", "secret"));
        // Waiting for the quota ensures the page has finished loading before the picture is
        // picked.
        Phone.waitFor("the quota", () -> "10".equals(text(add, R.id.fragment_post_add_post_num_limit_text)));
        row(add, R.id.fragment_post_add_label_recycler_view, 0).performClick();
        type(add, R.id.view_form_text_area_item_value_edit, "图片被删了");
        File gone = picture();
        pickPicture(add, gone);
        // The file is removed between picking and publishing, so the page holds a path with
        // nothing behind it.
        assertTrue(gone.delete());
        publish(add);

        Phone.waitFor("the report", () -> "图片处理失败, 请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // The page stays open and the store has no post with that content.
        assertEquals(null, Backend.server().store().find("n_post", "content", "图片被删了"));
    }

    /** Taps the first picture slot and picks file in the gallery. */
    static void pickPicture(Activity add, File file) {
        row(add, R.id.view_picture_selector_recycler_view, 0).performClick();
        Phone.settle();
        // The activity's own shadow holds the request it made for a result.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // The same start is also taken off the application's queue, so a later Phone.follow() does
        // not open the gallery as a page.
        shadowOf(Phone.app()).getNextStartedActivity();
        Intent picked = new Intent();
        // The gallery's answer is a clip holding the file's uri, delivered as RESULT_OK.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, picked);
    }

    /** The compose page, opened first on this phone. */
    static Activity compose(Phone phone, JSONObject login) {
        logIn(login);
        Activity add = phone.start(new Intent(Phone.app(), PostAddActivity.class));
        // Non-empty labels mark the page as loaded; tests that need the quota wait for it
        // themselves.
        Phone.waitFor("the labels", () -> !rows(add, R.id.fragment_post_add_label_recycler_view).isEmpty());
        return add;
    }

    static void publish(Activity add) {
        // No settle here: each caller waits for the outcome it expects.
        add.findViewById(R.id.fragment_post_add_title_bar).findViewById(R.id.title_bar_base_frame_right_wrap).performClick();
    }

    static String popupText() {
        // The list's toString gives the bracketed, comma-separated form the assertions compare
        // against.
        return Phone.texts(shadowOf(Phone.app()).getLatestPopupWindow().getContentView()).toString();
    }

    @Test
    public void emptyPostIsRefusedOnScreenAndTheDraftComesBack() {
        Phone phone = new Phone();
        Activity add = compose(phone, Backend.register("13800001002", "secret"));
        // A label is picked, so the missing content is the only reason left to refuse.
        row(add, R.id.fragment_post_add_label_recycler_view, 0).performClick();
        publish(add);
        Phone.waitFor("the refusal", () -> "请输入吐槽内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        type(add, R.id.view_form_text_area_item_value_edit, "写了一半");
        // The left of the title bar leaves the page; what was typed is expected to be kept as the
        // draft.
        add.findViewById(R.id.title_bar_base_frame_left_wrap).performClick();
        Phone.waitFor("the page to close", add::isFinishing);
        assertEquals("写了一半", draft().getPostContent());
    }

    @Test
    public void pastTheDailyQuotaAPostIsPaidAndAnonymityIsFreeThisMonth() {
        JSONObject me = Backend.register("13800001003", "secret");
        // Ten posts reach the limit of 10 shown on the compose page, so opening it asks at once
        // whether to pay for an eleventh.
        for (int i = 1; i <= 10; i++) {
            Backend.post(me, "今天第" + i + "条");
        }
        Phone phone = new Phone();
        Activity add = compose(phone, me);
        Phone.waitFor("the dialog", () -> shadowOf(Phone.app()).getLatestPopupWindow() != null);
        assertTrue(popupText().contains("花费5金豆继续吐槽吗？"));
        popupOk();
        // Anonymity asks with its own dialog, whose texts say this one is free under the monthly
        // allowance.
        add.findViewById(R.id.fragment_post_add_anon_wrap).performClick();
        Phone.settle();
        assertEquals("[花费10金豆匿名发布吗？, 每月5次免费机会, 本次免费, 再逛逛, 开始发]", popupText());
        popupOk();
        row(add, R.id.fragment_post_add_label_recycler_view, 0).performClick();
        type(add, R.id.view_form_text_area_item_value_edit, "第十一条");
        publish(add);

        Phone.waitFor("the page to close", add::isFinishing);
        JSONObject stored = Backend.server().store().find("n_post", "content", "第十一条");
        assertEquals(1, stored.getIntValue("isAnonymous"));
        assertEquals(1, stored.getIntValue("isPayPost"));
        JSONObject user = Backend.server().store().find("n_user", "userId", me.get("userId"));
        // Besides anonymous and paid, the user is expected at 45 points after the single 5-bean
        // charge the dialogs announced, since anonymity was free.
        assertEquals(45, user.getIntValue("point"));
    }

    @Test
    public void shortOfPointsAnonymityStaysOffAndThePaidPostIsRefused() {
        JSONObject me = Backend.register("13800001008", "secret");
        for (int i = 1; i <= 10; i++) {
            Backend.post(me, "今天第" + i + "条");
        }
        JSONObject user = Backend.server().store().find("n_user", "userId", me.get("userId"));
        // Three points is below both the 5 for a paid post and the 10 the anonymity dialog asks
        // for this month.
        user.put("point", new BigDecimal(3));
        Phone phone = new Phone();
        Activity add = compose(phone, me);
        Phone.waitFor("the dialog", () -> shadowOf(Phone.app()).getLatestPopupWindow() != null);
        popupOk();
        add.findViewById(R.id.fragment_post_add_anon_wrap).performClick();
        Phone.settle();
        assertEquals("[您的金币不够哒, 本月免费已用完，此次需要10金豆, 不匿名, 赚金币]", popupText());
        // Cancel keeps the post not anonymous, but it is still a paid post, being past the limit.
        shadowOf(Phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_popup_txt_cancel_text).performClick();
        row(add, R.id.fragment_post_add_label_recycler_view, 0).performClick();
        type(add, R.id.view_form_text_area_item_value_edit, "没钱也想说");
        publish(add);

        Phone.waitFor("the refusal", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(null, Backend.server().store().find("n_post", "content", "没钱也想说"));
        // After the refusal the page stays, nothing is stored, and the points are still 3.
        assertEquals(3, user.getIntValue("point"));
    }

    /** Taps a view and goes to the page it opens. */
    static Activity open(Phone phone, View view) {
        // A pull to refresh still scrolling back would hold the next page's start (Phone.work).
        Phone.pass(1000);
        view.performClick();
        return phone.next();
    }

    @Test
    public void labelBoardTakesEightLabelsThenTheComposeScreenShowsThem() {
        Phone phone = new Phone();
        Activity add = compose(phone, Backend.register("13800001004", "secret"));
        Activity board = open(phone, add.findViewById(R.id.fragment_post_add_label_more_wrap));
        List<?> items = rows(board, R.id.fragment_post_label_recycler_view);
        // The board lists eleven labels in all.
        Phone.waitFor("the labels", () -> items.size() == 11);
        right(board, R.id.fragment_post_label_title_bar);
        // Saving with only three labels shown is refused until eight are filled in.
        assertEquals("请填充显示标签栏位中的剩余标签。", ShadowToast.getTextOfLatestToast());

        for (int shown = 3; shown < 8; shown++) {
            // For shown 3 to 7 this taps the option icon on rows 5 to 9; that is five labels, and
            // three plus five makes eight.
            row(board, R.id.fragment_post_label_recycler_view, shown + 2).findViewById(R.id.recycler_item_post_label_option_img).performClick();
            Phone.settle();
        }
        // Time passes before saving, as open() does before its tap.
        Phone.pass(1000);
        right(board, R.id.fragment_post_label_title_bar);
        // The board saves and closes, and its result reaches the compose page, which then lists
        // eight labels.
        back(add, board);
        Phone.waitFor("eight labels to post under", () -> rows(add, R.id.fragment_post_add_label_recycler_view).size() == 8);
        JSONObject user = Backend.server().store().find("n_user", "telephone", "13800001004");
        // The user's labelBoard in the store holds all eight.
        assertEquals(8, user.getJSONArray("labelBoard").size());
    }

    @Test
    public void filteringALabelFromAPostTakesItsPostsOffTheFeed() {
        // A post by another user gives the feed something for the filter to take off.
        Backend.post(Backend.register("13800001005", "secret"), "生活标签下的吐槽");
        logIn(Backend.register("13800001006", "secret"));
        JSONObject label = Backend.server().store().find("n_label", "labelId", 1);
        // The router is asked for the filter page with label 1; no page is open, so Phone.follow()
        // starts it as the first page.
        RouterUtils.navigate("/post/label_filter", JSON.toJavaObject(label, PostLabel.class));
        Phone phone = new Phone();
        Phone.waitFor("the filter page", () -> phone.follow() != null);
        Activity filter = phone.foreground();
        Phone.waitFor("the labels", () -> rows(filter, R.id.fragment_post_label_filer_recycler_view).size() == 10);
        View mark = filter.findViewById(R.id.header_post_label_filter_curr_status_img);
        // The header's mark is visible before the tap on the current label and gone after it.
        assertEquals(View.VISIBLE, mark.getVisibility());

        filter.findViewById(R.id.header_post_label_filter_curr_label_wrap).performClick();
        Phone.settle();
        assertEquals(View.GONE, mark.getVisibility());
        right(filter, R.id.fragment_post_label_filer_title_bar);
        // The save is confirmed by labelFilter appearing on the user in the store.
        Phone.waitFor("the filter saved", () -> Backend.server().store().find("n_user", "telephone", "13800001006").get("labelFilter") != null);
        filter.findViewById(R.id.title_bar_base_frame_left_wrap).performClick();
        Phone.waitFor("the page to close", filter::isFinishing);
        Activity main = phone.start(new Intent(Phone.app(), MainActivity.class));
        // The feed's popup shows that its load has answered; the list is then empty, with the
        // filtered post left out.
        Phone.waitFor("the feed's answer", () -> shadowOf(Phone.app()).getLatestPopupWindow() != null);
        assertTrue(rows(main, R.id.fragment_post_index_recycler_view).isEmpty());
    }

    @Test
    public void placePickedOnTheMapComesBackToTheComposeScreen() {
        Phone phone = new Phone();
        Activity add = compose(phone, Backend.register("13800001007", "secret"));
        // The first place must be on screen before the property changes, or the compose page could
        // show the second place.
        Phone.waitFor("where the phone is", () -> "西湖文化广场".equals(text(add, R.id.fragment_post_add_location_text)));
        // The map page sees this other place; the property is set back at the end for the class's
        // other tests.
        System.setProperty("aitucao.location", "31.2304,121.4737,上海,人民广场,人民大道120号");
        Activity map = open(phone, add.findViewById(R.id.fragment_post_add_location_wrap));
        Phone.waitFor("the places near", () -> "人民广场".equals(text(map, R.id.fragment_locate_location_text)));
        // Only one place is listed near it.
        assertEquals(1, rows(map, R.id.fragment_locate_recycler_view).size());
        right(map, R.id.fragment_locate_title_bar);
        // The map page saves and closes, and its result carries the picked place back to the
        // compose page.
        back(add, map);
        assertEquals("人民广场", text(add, R.id.fragment_post_add_location_text));
        System.setProperty("aitucao.location", "30.2741,120.1551,杭州,西湖文化广场,中山北路");
    }

    static PostRepository draft() {
        // Reads and writes the same draft the compose page restores and saves, as the first and
        // third tests rely on.
        return new PostRepository(Phone.app(), new UserInfoRepository(Phone.app()));
    }

    /** A picture the test provides, as the gallery would. */
    static File picture() throws IOException {
        // A temp file with a .png name, holding a 64 by 48 bitmap of one colour, compressed to PNG
        // at quality 100.
        File file = File.createTempFile("picked", ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2196F3);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
