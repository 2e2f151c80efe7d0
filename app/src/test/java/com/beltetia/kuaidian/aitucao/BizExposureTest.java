/*
 * Drives the business-exposure screens under Robolectric against the backend replacement. It
 * covers writing an exposure for a platform, the checks that refuse an incomplete one, the select
 * pages, a platform's page with its shop board and paged exposures, reading one exposure, and the
 * search. Screens are reached through ARouter or RouterUtils and picked up with phone.next(). The
 * list helpers from PostEditTest give live adapter rows for the waits to poll. Data is seeded with
 * Backend.register and Backend.expose, and results are checked on screen or in the store's
 * n_biz_exposure rows.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static com.beltetia.kuaidian.aitucao.PostEditTest.back;
import static com.beltetia.kuaidian.aitucao.PostEditTest.logIn;
import static com.beltetia.kuaidian.aitucao.PostEditTest.right;
import static com.beltetia.kuaidian.aitucao.PostEditTest.row;
import static com.beltetia.kuaidian.aitucao.PostEditTest.rows;
import static com.beltetia.kuaidian.aitucao.PostEditTest.text;
import static com.beltetia.kuaidian.aitucao.PostEditTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exposing a business, reading an exposure, a platform's page and the exposure search. */
@RunWith(RobolectricTestRunner.class)
public class BizExposureTest {

    /**
     * A new Phone for each test, as JUnit builds a fresh instance per test method.
     */
    private final Phone phone = new Phone();

    /**
     * One backend serves the whole class and rows pile up across tests, so each test registers its
     * own number.
     */
    @BeforeClass
    public static void start() throws IOException {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /** The exposure page, once it shows the platforms in the strip. */
    private Activity exposePage(JSONObject login) {
        // Logs in, opens the page by its route and waits until the strip holds two platforms. rows
        // gives the adapter's live list, so its size can be polled.
        logIn(login);
        ARouter.getInstance().build("/biz/exposure").navigation();
        Activity expose = phone.next();
        Phone.waitFor("the platforms", () -> rows(expose, R.id.fragment_biz_exposure_recycler_view).size() == 2);
        return expose;
    }

    private static void awaitTemplate(Activity expose) {
        // A chosen platform fills the template with six rows. The tests use row 1 as the shop name
        // and row 5 as a select row.
        LinearLayout template = expose.findViewById(R.id.fragment_biz_exposure_template_wrap);
        Phone.waitFor("the template", () -> template.getChildCount() == 6);
    }

    /** Picks a picture for the platform's example slot, as the gallery would. */
    private void pickPicture(Activity expose) throws IOException {
        // The first slot of the picture selector starts the gallery for a result, and that request
        // is also taken off the application's started list. The answer carries the file as
        // ClipData rather than as the Intent's data.
        row(expose, R.id.view_picture_selector_recycler_view, 0).performClick();
        Phone.settle();
        ShadowActivity.IntentForResult pick = shadowOf(expose).getNextStartedActivityForResult();
        shadowOf(Phone.app()).getNextStartedActivity();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(PostEditTest.picture())));
        shadowOf(expose).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        Phone.settle();
    }

    /** Chooses the value at that position on the select page the row opens. */
    private void choose(Activity expose, View selectRow, int position) {
        // Clicks the value text to open the select page, then the row and OK; back then returns to
        // the exposure page.
        selectRow.findViewById(R.id.view_form_select_item_value_text).performClick();
        Activity select = phone.next();
        row(select, R.id.activity_biz_exposure_selector_recycler_view, position).performClick();
        select.findViewById(R.id.activity_biz_exposure_selector_ok_btn).performClick();
        back(expose, select);
    }

    private static void publish(Activity expose) {
        // Lets 400 ms of clock pass before the title bar's right button, more than the 350 ms that
        // AccountTest.tap waits out for the screens' double-tap guard.
        Phone.pass(400);
        right(expose, R.id.fragment_biz_exposure_title_bar);
    }

    @Test
    public void exposingAKnownShopPutsTheExposureFirstOnItsPlatform() throws IOException {
        JSONObject me = Backend.register("13800011001", "secret");
        Activity expose = exposePage(me);
        expose.findViewById(R.id.fragment_biz_exposure_platform_more_btn).performClick();
        Activity platforms = phone.next();
        // Platform row 1 is chosen on the full platform list and confirmed with the title bar's
        // right button. The template then loads for it.
        row(platforms, R.id.fragment_biz_exposure_platform_recycler_view, 1).performClick();
        right(platforms, R.id.fragment_biz_exposure_platform_title_bar);
        back(expose, platforms);
        awaitTemplate(expose);
        // Category position 1 becomes categoryId 2 on the stored row checked below.
        choose(expose, expose.findViewById(R.id.fragment_biz_exposure_category_form_item), 1);
        LinearLayout template = expose.findViewById(R.id.fragment_biz_exposure_template_wrap);
        AutoCompleteTextView shopName = template.getChildAt(1).findViewById(R.id.view_form_text_item_value_complete_edit);
        shopName.requestFocus();
        // Typing 数码 matches one shop on the backend. Choosing it fills in the full name and
        // disables the field, and the exposure is stored with shopId 2.
        shopName.setText("数码");
        Phone.waitFor("the shop suggestion", () -> shopName.getAdapter().getCount() == 1);
        // Robolectric's window says it is gone, so the drop-down does not open by itself as on a phone.
        shopName.showDropDown();
        ListView dropDown = (ListView) shadowOf(Phone.app()).getLatestPopupWindow().getContentView();
        Phone.waitFor("the drop-down row", () -> dropDown.getChildCount() == 1);
        dropDown.performItemClick(dropDown.getChildAt(0), 0, 0);
        Phone.waitFor("the shop", () -> !shopName.isEnabled());
        assertEquals("优品数码专营店", shopName.getText().toString());
        // Position 1 of the sixth template row's choices ends up as 50-200元 in propsValueList.
        choose(expose, template.getChildAt(5), 1);
        type(expose, R.id.view_form_text_area_item_value_edit, "汤里有头发，商家不认");
        pickPicture(expose);
        publish(expose);
        Phone.waitFor("the page to close", expose::isFinishing);

        // The stored row is found by its content. imgPath holds a JSON array of names, which ends
        // with .png"] for the single picture.
        JSONObject stored = Backend.server().store().find("n_biz_exposure", "content", "汤里有头发，商家不认");
        assertEquals(2L, stored.getLongValue("shopId"));
        assertEquals(2L, stored.getLongValue("categoryId"));
        assertTrue(stored.getString("propsValueList").contains("50-200元"));
        assertTrue(stored.getString("imgPath").endsWith(".png\"]"));
        // platformPage(1) opens the platform at index 1 of the backend's list, where the new
        // exposure must come first.
        Activity platform = platformPage(1);
        List<?> exposures = rows(platform, R.id.fragment_biz_platform_recycler_view);
        Phone.waitFor("the exposures", () -> !exposures.isEmpty());
        assertEquals("汤里有头发，商家不认", ((BizExposure) exposures.get(0)).getContent());
        // The platform used last comes first next time.
        assertEquals("网购平台", ((BizPlatform) rows(exposePage(me), R.id.fragment_biz_exposure_recycler_view).get(0)).getName());
    }

    @Test
    public void missingPictureOrShopNameIsRefusedOnScreenAndTheServerRefusesNoCategory() throws IOException {
        Activity expose = exposePage(Backend.register("13800011002", "secret"));
        // Row 0 of the strip picks a platform directly.
        row(expose, R.id.fragment_biz_exposure_recycler_view, 0).performClick();
        awaitTemplate(expose);
        type(expose, R.id.view_form_text_area_item_value_edit, "没有店名");
        // The picture and shop-name checks run on screen, so their toasts are already there when
        // publish returns and are asserted at once. The missing category is refused by the server,
        // so that toast is waited for.
        publish(expose);
        assertEquals("请上传必选图片", ShadowToast.getTextOfLatestToast());
        pickPicture(expose);
        publish(expose);
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());
        LinearLayout template = expose.findViewById(R.id.fragment_biz_exposure_template_wrap);
        ((EditText) template.getChildAt(1).findViewById(R.id.view_form_text_item_value_complete_edit)).setText("新开的小店");
        publish(expose);
        Phone.waitFor("the refusal", () -> "请选择曝光类型".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(expose.isFinishing());
    }

    @Test
    public void confirmingAChoicePageWithNothingChosenLeavesTheRowEmpty() {
        Activity expose = exposePage(Backend.register("13800011006", "secret"));
        row(expose, R.id.fragment_biz_exposure_recycler_view, 0).performClick();
        awaitTemplate(expose);
        LinearLayout template = expose.findViewById(R.id.fragment_biz_exposure_template_wrap);
        // Both the category row and the sixth template row are opened and confirmed with nothing
        // selected. The row text must stay empty and the page must stay open.
        for (View selectRow : new View[]{expose.findViewById(R.id.fragment_biz_exposure_category_form_item), template.getChildAt(5)}) {
            TextView value = selectRow.findViewById(R.id.view_form_select_item_value_text);
            value.performClick();
            Activity select = phone.next();
            select.findViewById(R.id.activity_biz_exposure_selector_ok_btn).performClick();
            back(expose, select);
            assertEquals("", value.getText().toString());
        }
        assertFalse(expose.isFinishing());
    }

    /** The page of the platform at that position, as the index opens it. */
    private Activity platformPage(int index) {
        // Fetches the platform list from the backend and opens the page at that index through
        // RouterUtils, passing the BizPlatform object.
        BizPlatform platform = ((JSONArray) Backend.call("biz/listPlatform.do", new JSONObject())).getJSONObject(index).toJavaObject(BizPlatform.class);
        RouterUtils.navigate("/biz/platform", platform);
        return phone.next();
    }

    @Test
    public void aPlatformShowsItsShopBoardAndItsExposuresPageByPage() {
        JSONObject author = Backend.register("13800011003", "secret");
        // Twelve exposures: each i divisible by 3 (3, 6, 9, 12) goes to 老王烧烤, and the other eight
        // go to 张记麻辣烫.
        for (int i = 1; i <= 12; i++) {
            Backend.expose(author, i % 3 == 0 ? "老王烧烤" : "张记麻辣烫", "第" + i + "次踩雷");
        }
        Backend.remember(author);
        Activity platform = platformPage(0);
        RecyclerView board = platform.findViewById(R.id.header_biz_platform_recycler_view);
        Phone.waitFor("the shop board", () -> board.getAdapter().getItemCount() > 0);
        List<?> exposures = rows(platform, R.id.fragment_biz_platform_recycler_view);
        // A page holds 10 exposures, newest first, so the first is the twelfth.
        Phone.waitFor("the first page", () -> exposures.size() == 10);
        assertEquals("第12次踩雷", ((BizExposure) exposures.get(0)).getContent());
        // the board goes on scrolling by itself after a scroll to its top
        board.scrollToPosition(0);
        Phone.pass(500);
        assertTrue(board.computeVerticalScrollOffset() > 0);
        RecyclerView list = platform.findViewById(R.id.fragment_biz_platform_recycler_view);
        // Scrolling to position 10 reaches the end of the first page and loads the remaining two.
        list.scrollToPosition(10);
        Phone.waitFor("the next page", () -> exposures.size() >= 12);
        assertTrue(Phone.texts(board).contains("张记麻辣烫"));
    }

    @Test
    public void readingAnExposureFromItsPlatformShowsItsShopAndText() {
        JSONObject author = Backend.register("13800011004", "secret");
        Backend.expose(author, "街角奶茶", "奶茶里全是冰");
        Backend.remember(author);
        Activity platform = platformPage(0);
        List<?> exposures = rows(platform, R.id.fragment_biz_platform_recycler_view);
        Phone.waitFor("the exposures", () -> !exposures.isEmpty());
        // Position 1 is clicked for the only exposure; the list carries the shop-board header
        // ahead of it.
        row(platform, R.id.fragment_biz_platform_recycler_view, 1).performClick();
        Activity info = phone.next();
        assertEquals("街角奶茶", text(info, R.id.view_biz_shop_info_title_text));
        assertEquals("奶茶里全是冰", text(info, R.id.recycler_item_biz_exposure_content_text));
        // Backend.expose always sends categoryId 1, which is shown here as 虚假宣传.
        assertEquals("虚假宣传", text(info, R.id.recycler_item_biz_exposure_cate_text));
    }

    @Test
    public void searchSuggestsThenListsMatchingExposuresAndShops() {
        JSONObject author = Backend.register("13800011005", "secret");
        Backend.expose(author, "老李面馆", "面馆的面是坨的");
        Backend.remember(author);
        // platformId 1 is the platform Backend.expose posts under.
        ARouter.getInstance().build("/biz/search").withLong("platformId", 1L).navigation();
        Activity search = phone.next();
        type(search, R.id.title_bar_search_edit, "面馆");
        List<?> suggestions = rows(search, R.id.fragment_biz_search_suggest_recycler_view);
        // Suggestions are plain strings, and the shop's row is clicked by its index among them.
        Phone.waitFor("the suggestions", () -> suggestions.contains("老李面馆"));
        row(search, R.id.fragment_biz_search_suggest_recycler_view, suggestions.indexOf("老李面馆")).performClick();
        Phone.settle();
        ViewPager pager = search.findViewById(R.id.activity_biz_search_result_view_pager);
        // The result pager's first page lists exposures and the second lists shops.
        List<?> exposures = pageRows(pager.getChildAt(0), R.id.fragment_biz_search_result_recycler_view);
        List<?> shops = pageRows(pager.getChildAt(1), R.id.fragment_biz_search_result_recycler_view);
        Phone.waitFor("the results", () -> exposures.size() == 1 && shops.size() == 1);
        assertEquals("面馆的面是坨的", ((BizExposure) exposures.get(0)).getContent());
        assertEquals("老李面馆", ((BizShop) shops.get(0)).getName());
    }

    private static List<?> pageRows(View page, int id) {
        // getData is the list the adapter holds, so each poll of a wait reads it again.
        return ((BaseQuickAdapter) ((RecyclerView) page.findViewById(id)).getAdapter()).getData();
    }
}
