package com.beltetia.kuaidian.aitucao;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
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
        Backend.start();
        System.setProperty("aitucao.location", "30.2741,120.1551,杭州,西湖文化广场,中山北路");
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
        System.clearProperty("aitucao.location");
    }

    /** A logged-in user on the feed. */
    static Activity feed(Phone phone, String telephone) {
        Backend.remember(Backend.register(telephone, "secret"));
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return phone.start(new Intent(Phone.app(), MainActivity.class));
    }

    /** Taps the right of a title bar and goes to the page it opens. */
    static Activity right(Phone phone, Activity activity, int titleBar) {
        activity.findViewById(titleBar).findViewById(R.id.title_bar_base_frame_right_wrap).performClick();
        Phone.waitFor("the next page", () -> phone.follow() != null);
        return phone.foreground();
    }

    /** The result of a finished page reaches the page that asked for it, as on the phone. */
    static void back(Activity caller, Activity done) {
        Phone.waitFor("the page to close", done::isFinishing);
        ShadowActivity shadow = shadowOf(done);
        shadowOf(caller).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        Phone.settle();
    }

    static List<?> rows(Activity activity, int id) {
        return ((BaseQuickAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter()).getData();
    }

    static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        Phone.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        Phone.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void popupOk() {
        Phone.waitFor("the dialog", () -> shadowOf(Phone.app()).getLatestPopupWindow() != null
                && shadowOf(Phone.app()).getLatestPopupWindow().isShowing());
        shadowOf(Phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_popup_txt_ok_text).performClick();
        Phone.settle();
    }

    @Test
    public void postWithPictureLabelAndPlaceComesFirstInTheFeed() throws IOException {
        Phone phone = new Phone();
        Activity main = feed(phone, "13800001001");
        Activity add = right(phone, main, R.id.fragment_post_index_title_bar);
        Phone.waitFor("the quota and labels", () -> "10".equals(text(add, R.id.fragment_post_add_post_num_limit_text))
                && rows(add, R.id.fragment_post_add_label_recycler_view).size() == 3);
        assertEquals("0", text(add, R.id.fragment_post_add_post_num_current_text));
        Phone.waitFor("the place", () -> "西湖文化广场".equals(text(add, R.id.fragment_post_add_location_text)));

        row(add, R.id.fragment_post_add_label_recycler_view, 1).performClick();
        type(add, R.id.view_form_text_area_item_value_edit, "地铁又晚点了");
        row(add, R.id.view_picture_selector_recycler_view, 0).performClick();
        Phone.settle();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(Phone.app()).getNextStartedActivity();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(picture())));
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        add.findViewById(R.id.fragment_post_add_title_bar).findViewById(R.id.title_bar_base_frame_right_wrap).performClick();

        back(main, add);
        List<?> posts = rows(main, R.id.fragment_post_index_recycler_view);
        Phone.waitFor("my post first", () -> !posts.isEmpty() && "地铁又晚点了".equals(((Post) posts.get(0)).getContentPreview()));
        JSONObject stored = Backend.server().store().find("n_post", "content", "地铁又晚点了");
        assertEquals("西湖文化广场", stored.getString("location"));
        assertEquals(2L, stored.getLongValue("postLabelId"));
        assertTrue(stored.getString("imgPath").endsWith(".png\"]"));
    }

    /** A picture the test provides, as the gallery would. */
    static File picture() throws IOException {
        File file = File.createTempFile("picked", ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2196F3);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
