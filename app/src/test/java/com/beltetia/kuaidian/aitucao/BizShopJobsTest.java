/*
 * Drives the business-shop screens under Robolectric against a Backend started once for the class:
 * a shop's page, claiming a shop, the owner's claimed-shop page, appeals, and paying to revoke an
 * exposure. Each test seeds its data first. It registers users, adds exposures through Backend
 * calls, or writes straight into rows taken from the backend's store. It then opens a screen by
 * router path or intent and checks both the views and the stored rows. The Phone field hands each
 * test the activity its last step started. Picture picking is faked by answering the picker's
 * pending request with a file Uri.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureRevokePayInfo;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.mvp.biz.claim.BizShopClaimActivity;
import com.beltetia.kuaidian.aitucao.mvp.biz.revoke.BizExposureRevokeActivity;
import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.beltetia.kuaidian.aitucao.PostEditTest.row;
import static com.beltetia.kuaidian.aitucao.PostEditTest.rows;
import static com.beltetia.kuaidian.aitucao.PostEditTest.text;
import static com.beltetia.kuaidian.aitucao.PostEditTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's page, claiming it, my claimed shop with its exposures, revokes and appeals, appealing, paying to revoke, the revoke page. */
@RunWith(RobolectricTestRunner.class)
public class BizShopJobsTest {
    /**
     * Built again for each test method, as JUnit makes a new instance per test; open, mine and the
     * tests take each newly started activity from it.
     */
    private final Phone phone = new Phone();

    @BeforeClass
    public static void start() throws IOException {
        // A single backend serves the whole class, so each test keeps to its own telephone numbers
        // and shop names and looks rows up by values only it wrote.
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }


    /**
     * Routes to path with one long extra, the way the shop and appeal pages take their id, then
     * takes the activity that navigation started; the router call must come before phone.next()
     * for there to be a page to return.
     */
    private Activity open(String path, String key, long id) {
        ARouter.getInstance().build(path).withLong(key, id).navigation();
        return phone.next();
    }

    /** A logged-in user who may pick pictures. */
    private static JSONObject user(String telephone) {
        // The same password for every account; the returned login object is what Backend.auth and
        // the userId lookups in the tests are built from.
        JSONObject login = Backend.register(telephone, "secret");
        PostEditTest.logIn(login);
        return login;
    }

    /**
     * Returns the first stored row whose key column equals value; myShop writes into such a row to
     * stand for a finished claim.
     */
    private static JSONObject find(String table, String key, Object value) {
        return Backend.server().store().find(table, key, value);
    }

    private static JSONObject shop(String name) {
        return find("n_biz_shop", "name", name);
    }

    /** Taps that view, then gives the picker it opens a picture. */
    private static void pick(Activity activity, View tap) throws IOException {
        tap.performClick();
        Phone.settle();
        // The tap starts the picker for a result, so the request to answer is read from the
        // activity's shadow; the same start is also taken off the application's started-activity
        // queue so later checks of that queue don't find the picker.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(Phone.app()).getNextStartedActivity();
        Intent picked = new Intent();
        // One raw file Uri in the clip data stands for a single picked picture, using
        // PostEditTest's picture file.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(PostEditTest.picture())));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        Phone.settle();
    }

    private static void submit(Activity activity, int titleBar) {
        Phone.pass(350); // taps closer together count once
        // The submit control is the right-hand frame inside the given title bar, so the bar's id
        // is what tells one page's submit from another's.
        activity.findViewById(titleBar).findViewById(R.id.title_bar_base_frame_right_wrap).performClick();
        Phone.settle();
    }

    @Test
    public void shopPageShowsTheShopAndItsExposuresPageByPageAndOffersTheClaim() {
        JSONObject author = Backend.register("13800001101", "secret");
        for (int i = 1; i <= 12; i++) {
            // The index keeps every exposure's content distinct, e.g. the third ends in 3.
            Backend.expose(author, "李记炸鸡", "油是黑的" + i);
        }
        user("13800001102");
        Activity shop = open("/biz/shop", "shopId", shop("李记炸鸡").getLongValue("shopId"));
        // The exposure count text is polled until it reflects all twelve exposures from the loop
        // above.
        Phone.waitFor("the shop", () -> "被曝光12次".equals(text(shop, R.id.view_biz_shop_info_exposure_num_text)));
        assertEquals("李记炸鸡", text(shop, R.id.view_biz_shop_info_title_text));
        Phone.waitFor("a page", () -> rows(shop, R.id.fragment_biz_shop_recycler_view).size() == 10);
        RecyclerView list = shop.findViewById(R.id.fragment_biz_shop_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Phone.waitFor("the next page", () -> rows(shop, R.id.fragment_biz_shop_recycler_view).size() == 12);

        // Scrolling back to the top lays row 0 out again, so the header with the claim button can
        // be found in it.
        list.scrollToPosition(0);
        row(shop, R.id.fragment_biz_shop_recycler_view, 0).findViewById(R.id.header_biz_shop_claim_btn).performClick();
        assertTrue(phone.next() instanceof BizShopClaimActivity);
    }

    @Test
    public void claimNeedsTheTextAndBothPicturesThenTheShopIsMine() throws IOException {
        JSONObject me = user("13800001103");
        // Shop 2 is fetched from the backend's selectShop call and converted to BizShop as the
        // page parameter, which is why its name shows in the header.
        RouterUtils.navigate("/biz/shop_claim", ((JSONObject) Backend.call("biz/selectShop.do", JSONObject.parseObject("{\"shopId\":2}"))).toJavaObject(BizShop.class));
        Activity claim = phone.next();
        assertEquals("优品数码专营店", text(claim, R.id.view_biz_shop_info_title_text));
        submit(claim, R.id.fragment_biz_shop_claim_title_bar);
        assertEquals("请填写申请说明", ShadowToast.getTextOfLatestToast());
        type(claim, R.id.view_form_text_area_item_value_edit, "我是店主");
        submit(claim, R.id.fragment_biz_shop_claim_title_bar);
        assertEquals("请选择营业执照图片", ShadowToast.getTextOfLatestToast());
        pick(claim, claim.findViewById(R.id.fragment_biz_shop_claim_license_upload_wrap));
        pick(claim, claim.findViewById(R.id.fragment_biz_shop_claim_admin_upload_wrap));
        submit(claim, R.id.fragment_biz_shop_claim_title_bar);

        // A successful claim shows no checked toast; the page finishing is the sign it went
        // through.
        Phone.waitFor("the page to close", claim::isFinishing);
        // The claim lands in two places: the shop row names this user as claimant, and a claim row
        // for shop 2 holds the typed text; mine then checks the user centre opens that shop.
        assertEquals(me.getString("userId"), shop("优品数码专营店").getString("claimUserId"));
        assertEquals("我是店主", find("n_biz_claim", "shopId", 2).getString("content"));
        mine("优品数码专营店");
    }

    /** My claimed shop as the user reaches it: the user centre's 我的认领 entry. */
    private Activity mine(String name) {
        // Tab index 3 of the main screen is the user centre; its function list is awaited at 9
        // items so that item 7, the claim entry, is there to tap.
        Activity centre = phone.start(new Intent(Phone.app(), MainActivity.class).putExtra(MainActivity.KEY_SELECT_TAB_INDEX, 3));
        RecyclerView list = centre.findViewById(R.id.fragment_user_normal_function_recycler_view);
        Phone.waitFor("the claim entry", () -> list.getAdapter().getItemCount() == 9);
        View entry = UserJobsTest.item(list, 7);
        assertTrue(Phone.texts(entry).contains("我的认领"));
        entry.performClick();
        Activity mine = phone.next();
        Phone.waitFor("the shop", () -> name.equals(text(mine, R.id.view_biz_shop_info_title_text)));
        return mine;
    }

    /** I have claimed that shop, which someone else exposed twice. */
    private JSONObject myShop(String telephone, String name) {
        // The author's number swaps 138 for 139 so it never equals the owner's, e.g. 13800001104
        // gives 13900001104.
        JSONObject author = Backend.register(telephone.replace("138", "139"), "secret");
        Backend.expose(author, name, name + "等了两个小时");
        Backend.expose(author, name, name + "菜里有头发");
        JSONObject me = user(telephone);
        // Writing claimUserId into the stored shop row makes this user the claimant without going
        // through the claim screen.
        shop(name).put("claimUserId", me.get("userId"));
        return me;
    }

    private static long exposure(String content) {
        // Every exposure's content starts with its shop's name, and each test uses its own shop,
        // so the lookup lands on that test's exposure.
        return find("n_biz_exposure", "content", content).getLongValue("exposureId");
    }

    @Test
    public void myShopListsItsExposuresRevokesAndAppealsAndARevokeGoesToPay() {
        JSONObject me = myShop("13800001104", "王记面馆");
        JSONObject appeal = Backend.auth(me);
        appeal.put("exposureId", exposure("王记面馆菜里有头发"));
        appeal.put("content", "这是同行");
        Backend.call("biz/exposure/appeal.do", appeal);
        Backend.call("biz/exposure/revoke.do", appeal);

        Activity mine = mine("王记面馆");
        // Two exposure rows together with the pending-review text from another tab show that every
        // list has loaded.
        Phone.waitFor("the three lists", () -> rows(mine, R.id.fragment_biz_shop_exposure_recycler_view).size() == 2
                && Phone.texts(mine.getWindow().getDecorView()).contains("待审核"));
        Phone.pass(1500); // the tabs' pull to refresh closes
        row(mine, R.id.fragment_biz_shop_exposure_recycler_view, 1).findViewById(R.id.recycler_item_biz_exposure_approval_img).performClick();
        Phone.settle();
        shadowOf(Phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_biz_shop_handle_exposure_revoke_item_wrap).performClick();
        Activity pay = phone.next();
        assertEquals("10", text(pay, R.id.view_pay_amount_rmb_text));
    }

    @Test
    public void revokePayNeedsAWayToPayAndTheUnpaidOrderIsSaidSo() {
        // The revoke call itself returns the pay info, converted into the pay page's parameter.
        // Submitting with no payment method is refused. After choosing Alipay, the result page
        // reports the order unpaid, and the revoke row keeps status 0.
        JSONObject me = myShop("13800001105", "赵记饺子");
        JSONObject form = Backend.auth(me);
        form.put("exposureId", exposure("赵记饺子等了两个小时"));
        RouterUtils.navigate("/transaction/exposure_revoke_pay", ((JSONObject) Backend.call("biz/exposure/revoke.do", form)).toJavaObject(BizExposureRevokePayInfo.class));
        Activity pay = phone.next();
        pay.findViewById(R.id.fragment_biz_exposure_revoke_pay_submit_wrap).performClick();
        Phone.waitFor("the refusal", () -> "请选择支付方式".equals(ShadowToast.getTextOfLatestToast()));

        pay.findViewById(R.id.view_pay_alipay_wrap).performClick();
        // A pause between the two taps on the submit button so the second one is handled.
        Phone.pass(400);
        pay.findViewById(R.id.fragment_biz_exposure_revoke_pay_submit_wrap).performClick();
        Activity result = phone.next();
        assertEquals("订单尚未支付", text(result, R.id.fragment_pay_result_message_text));
        assertEquals(0, find("n_biz_revoke", "userId", me.get("userId")).getIntValue("status"));
    }

    @Test
    public void appealNeedsAPictureAndASecondOneWaitsForTheFirst() throws IOException {
        JSONObject me = myShop("13800001106", "钱记包子");
        long exposureId = exposure("钱记包子等了两个小时");
        Activity appeal = open("/biz/exposure_appeal", "exposureId", exposureId);
        submit(appeal, R.id.fragment_biz_exposure_appeal_title_bar);
        assertEquals("请提供申诉凭证", ShadowToast.getTextOfLatestToast());
        type(appeal, R.id.view_form_text_area_item_value_edit, "当天没有这单");
        // Row 0 of the picture selector is the slot whose tap opens the picker.
        pick(appeal, row(appeal, R.id.view_picture_selector_recycler_view, 0));
        submit(appeal, R.id.fragment_biz_exposure_appeal_title_bar);
        Phone.waitFor("the page to close", appeal::isFinishing);
        JSONObject stored = find("n_biz_appeal", "userId", me.get("userId"));
        assertEquals("当天没有这单", stored.getString("content"));
        assertNotNull(stored.getString("imgPath"));

        Activity again = open("/biz/exposure_appeal", "exposureId", exposureId);
        type(again, R.id.view_form_text_area_item_value_edit, "再申诉");
        pick(again, row(again, R.id.view_picture_selector_recycler_view, 0));
        submit(again, R.id.fragment_biz_exposure_appeal_title_bar);
        Phone.waitFor("the refusal", () -> "该曝光已有申诉在审核中".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isFinishing());
    }

    @Test
    public void revokePageOpensEmpty() {
        user("13800001107");
        Activity revoke = phone.start(new Intent(Phone.app(), BizExposureRevokeActivity.class));
        assertNotNull(((FragmentActivity) revoke).getSupportFragmentManager().findFragmentById(R.id.activity_common_content_frame));
        assertFalse(revoke.isFinishing());
    }
}
