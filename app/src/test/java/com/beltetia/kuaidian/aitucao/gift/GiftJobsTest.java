/*
 * End-to-end Robolectric tests of the gift and props screens against the backend, which is started
 * once for the whole class. Each test seeds users, addresses, orders or props through Backend and
 * the Gifts helpers. It then opens a screen by router path, drives it with clicks, and checks both
 * the views and the rows left in the backend store. The phone field supplies the activity opened
 * after each navigation, so pages are read in the order the app opens them. Since the backend
 * outlives single tests, every test registers its users under its own telephone numbers.
 */
package com.beltetia.kuaidian.aitucao.gift;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.Backend;
import com.beltetia.kuaidian.aitucao.Phone;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.goods.Goods;
import com.beltetia.kuaidian.aitucao.data.entity.props.Props;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUser;
import com.beltetia.kuaidian.aitucao.data.repository.UserInfoRepository;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.GoodsPayInfoBean;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.GoodsPayActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.PayResultActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.PropsPayActivity;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.wxapi.WXPayEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The gift and props jobs: a gift's detail and buying it, paying for goods, the pay result, the props shop and paying for props, my props. */
@RunWith(RobolectricTestRunner.class)
public class GiftJobsTest {
    /**
     * JUnit builds the class afresh for each test method, so every test gets its own Phone.
     */
    private final Phone phone = new Phone();

    /**
     * Backend is static and runs for all tests here, which is why each test uses telephone numbers
     * no other test uses.
     */
    @BeforeClass
    public static void start() throws IOException {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /**
     * Reads a view's current text; the id must belong to a TextView, or the cast throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a gift as the gift centre does (its order marquee would keep Robolectric's idle() busy, so not from there). */
    private Activity info(int index) {
        // Fetches the goods list straight from the backend and converts the entry at index into
        // Goods, the object the detail route is given; index 0 is the cup checked by name in the
        // first test.
        Goods goods = ((JSONArray) Backend.call("goods/list.do", new JSONObject())).getJSONObject(index).toJavaObject(Goods.class);
        RouterUtils.navigate("/goods/info", goods);
        Activity info = phone.next();
        // The page is returned only once the local user info is readable, not merely once the
        // activity exists.
        Phone.waitFor("the user info", () -> new UserInfoRepository(Phone.app()).selectUserInfo() != null);
        return info;
    }

    /** The pay page as the detail page opens it, once the address and points are shown. */
    private Activity pay(long goodsId, int point) {
        GoodsPayInfoBean bean = new GoodsPayInfoBean();
        bean.setGoodsId(goodsId);
        // The point amount is what the pay page charges. With 30 against a 100-point shopper,
        // points cover it. With 300, the test expects 200 due in money.
        bean.setNeedPayPoint(new BigDecimal(point));
        RouterUtils.navigate("/transaction/pay_goods", bean);
        Activity pay = phone.next();
        // A non-empty point text shows the amounts have loaded; the extra pass lets pending
        // updates finish before any click.
        Phone.waitFor("the points", () -> !text(pay, R.id.view_pay_amount_point_text).isEmpty());
        Phone.pass(200);
        return pay;
    }

    private Activity submit(Activity pay) {
        // The contract box is ticked before submit, and the next activity must be the result page.
        pay.findViewById(R.id.fragment_goods_pay_contract_check_box).performClick();
        pay.findViewById(R.id.fragment_goods_pay_submit_btn).performClick();
        Activity result = phone.next();
        assertTrue(result instanceof PayResultActivity);
        return result;
    }

    @Test
    public void giftDetailShowsOwnersTakesARecommendationAndOpensThePay() {
        // Another user first buys goods 1 for 30 points so the detail page has an owner to show;
        // the second shopper, logged in afterwards, is the one who views it.
        JSONObject owner = Gifts.shopper("13800001201", 100);
        JSONObject buy = Backend.auth(owner);
        buy.put("goodsId", 1);
        buy.put("addressId", Gifts.address(owner, "13800001201").get("addressId"));
        buy.put("point", 30);
        Backend.call("trans/purchaseGoods.do", buy);
        Gifts.shopper("13800001202", 100);

        Activity info = info(0);
        assertEquals("保温杯", text(info, R.id.fragment_goods_info_name_text));
        Phone.waitFor("the owners and the info page", () -> info.findViewById(R.id.fragment_goods_info_owner_wrap).getVisibility() == View.VISIBLE
                && info.findViewById(R.id.fragment_goods_info_web_view).getVisibility() == View.VISIBLE);

        info.findViewById(R.id.fragment_goods_info_recommend_btn).performClick();
        Phone.settle();
        // The recommend button opens an edit dialog; the URL typed there must arrive as a row in
        // n_goods_wish.
        Gifts.answerDialog("https://shop.example/cup", R.id.dialog_popup_edit_content_edit, R.id.dialog_popup_edit_ok_text);
        Phone.waitFor("the wish", () -> Backend.server().store().find("n_goods_wish", "goodsUrl", "https://shop.example/cup") != null);

        info.findViewById(R.id.fragment_goods_info_purchase_btn).performClick();
        // The purchase button is expected to open the goods pay page.
        assertTrue(phone.next() instanceof GoodsPayActivity);
    }

    @Test
    public void goodsPaidWithPointsShowsTheAddressTakesThePointsAndSaysSo() {
        JSONObject me = Gifts.shopper("13800001203", 100);
        Gifts.address(me, "13800001203");
        Activity pay = pay(1, 30);
        // With points covering all 30, the pay-type choice is expected to stay hidden.
        Phone.waitFor("the default address", () -> text(pay, R.id.fragment_goods_pay_address_text).endsWith("长安街1号"));
        assertEquals(View.GONE, pay.findViewById(R.id.view_pay_type_wrap).getVisibility());

        Activity result = submit(pay);
        assertEquals("支付成功", text(result, R.id.fragment_pay_result_message_text));
        assertEquals("查看订单", text(result, R.id.fragment_pay_result_right_text));
        // 100 - 30 = 70 points remain, and the order row is expected with status 1.
        assertEquals(70, Gifts.user(me).getIntValue("point"));
        assertEquals(1, Backend.server().store().find("n_order", "userId", me.get("userId")).getIntValue("status"));
        // The left button closes the result page.
        result.findViewById(R.id.fragment_pay_result_left_text).performClick();
        Phone.settle();
        assertTrue(result.isFinishing());
    }

    @Test
    public void goodsPaidPartlyWithMoneyStayUnpaidAndTheResultSaysSo() {
        JSONObject me = Gifts.shopper("13800001204", 100);
        Gifts.address(me, "13800001204");
        // 300 points due against 100 held leaves 200 in money, shown in the money field; a pay
        // method is picked before submitting.
        Activity pay = pay(4, 300);
        assertEquals("200", text(pay, R.id.view_pay_amount_rmb_text));
        pay.findViewById(R.id.view_pay_alipay_wrap).performClick();
        Phone.settle();

        Activity result = submit(pay);
        assertEquals("订单尚未支付", text(result, R.id.fragment_pay_result_message_text));
        assertEquals(View.VISIBLE, result.findViewById(R.id.fragment_pay_result_middle_text).getVisibility());
        // The 100 points are all used, and the order row keeps status 7, unlike status 1 after a
        // points-only purchase.
        assertEquals(0, Gifts.user(me).getIntValue("point"));
        assertEquals(7, Backend.server().store().find("n_order", "userId", me.get("userId")).getIntValue("status"));
    }

    @Test
    public void goodsPaidWithWeChatComeBackCancelledAndTheResultSaysUnpaid() {
        JSONObject me = Gifts.shopper("13800001206", 100);
        Gifts.address(me, "13800001206");
        Activity pay = pay(4, 300);
        pay.findViewById(R.id.view_pay_wxpay_wrap).performClick();
        Phone.settle();
        pay.findViewById(R.id.fragment_goods_pay_contract_check_box).performClick();
        pay.findViewById(R.id.fragment_goods_pay_submit_btn).performClick();
        // The pay entry activity is expected to finish at once; Gifts.backTo then resumes the pay
        // page, which opens the result page.
        Activity weChat = phone.next();
        assertTrue(weChat instanceof WXPayEntryActivity && weChat.isFinishing());

        Gifts.backTo(pay);
        Activity result = phone.next();
        assertEquals("订单尚未支付", text(result, R.id.fragment_pay_result_message_text));
        assertEquals(7, Backend.server().store().find("n_order", "userId", me.get("userId")).getIntValue("status"));
    }

    @Test
    public void aDoubleTapOnSubmitBuysOnce() {
        JSONObject me = Gifts.shopper("13800001207", 100);
        Gifts.address(me, "13800001207");
        Activity pay = pay(1, 30);
        Phone.waitFor("the default address", () -> text(pay, R.id.fragment_goods_pay_address_text).endsWith("长安街1号"));
        pay.findViewById(R.id.fragment_goods_pay_contract_check_box).performClick();
        pay.findViewById(R.id.fragment_goods_pay_submit_btn).performClick();
        // A second tap follows the first at once; after waiting, exactly one order exists and only
        // 30 points are taken.
        pay.findViewById(R.id.fragment_goods_pay_submit_btn).performClick();
        assertTrue(phone.next() instanceof PayResultActivity);
        Phone.pass(1000);
        assertEquals(1, Backend.server().store().where("n_order", "userId", me.get("userId")).size());
        assertEquals(70, Gifts.user(me).getIntValue("point"));
    }

    @Test
    public void submittingWithoutAnAddressSendsNothing() {
        Gifts.shopper("13800001205", 100);
        Activity pay = pay(1, 30);
        // No address was added, so submit shows the choose-address toast, and the address field
        // keeps its prompt text.
        pay.findViewById(R.id.fragment_goods_pay_submit_btn).performClick();
        Phone.settle();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals("请选择收件地址", text(pay, R.id.fragment_goods_pay_address_text));
    }

    @Test
    public void buyingWithoutABoundPhoneAsksToBindOne() {
        // A platform login without a telephone number becomes the remembered user; buying is then
        // refused with a bind-phone toast.
        Backend.remember((JSONObject) Backend.call("authentication/platformLogin.do",
                JSONObject.parseObject("{\"openId\":\"wx-1\",\"type\":1,\"nickName\":\"无号用户\"}")));
        info(1).findViewById(R.id.fragment_goods_info_purchase_btn).performClick();
        Phone.settle();
        assertEquals("绑定手机吐个畅快吧", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the adapter's live data list, so waits see rows as they arrive.
     */
    private static List<?> rows(Activity activity) {
        return ((BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.fragment_props_recycler_view)).getAdapter()).getData();
    }

    private Activity open(String path) {
        RouterUtils.navigate(path);
        Activity activity = phone.next();
        // Returns once at least one row has loaded.
        Phone.waitFor("the props", () -> !rows(activity).isEmpty());
        return activity;
    }

    /** Buys the rename card from the shop; gives the pay page once the points are shown. */
    private Activity payForRenameCard() {
        Activity shop = open("/props/index");
        // Row 1 of the shop must be the rename card; its purchase text opens the props pay page.
        assertEquals("改名卡", ((Props) rows(shop).get(1)).getName());
        Gifts.tapInRow(shop, R.id.fragment_props_recycler_view, 1, R.id.recycler_item_props_special_purchase_text);
        Activity pay = phone.next();
        assertTrue(pay instanceof PropsPayActivity);
        assertEquals("改名卡", text(pay, R.id.fragment_props_pay_title_text));
        Phone.waitFor("the points", () -> !text(pay, R.id.view_pay_amount_point_text).isEmpty());
        return pay;
    }

    @Test
    public void propsBoughtWithPointsAreMineAndTheResultSaysSo() {
        JSONObject me = Gifts.shopper("13800001211", 100);
        Activity pay = payForRenameCard();
        pay.findViewById(R.id.fragment_props_pay_submit_btn).performClick();
        Activity result = phone.next();
        assertTrue(result instanceof PayResultActivity);
        assertEquals("查看商品", text(result, R.id.fragment_pay_result_right_text));
        assertNotNull(Backend.server().store().find("n_user_props", "userId", me.get("userId")));
        // 100 - 80 = 20 points were taken for the card.
        assertEquals(80, Gifts.user(me).getIntValue("point"));
    }

    @Test
    public void propsWithMoneyDueAndNoWayToPayAreRefused() {
        // With 0 points, the card's price is due in money, and submitting without a pay method is
        // refused.
        Gifts.shopper("13800001212", 0);
        Activity pay = payForRenameCard();
        pay.findViewById(R.id.fragment_props_pay_submit_btn).performClick();
        Phone.waitFor("the refusal", () -> "请选择支付方式".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void renameCardChangesTheNicknameAndReCheckInCardMakesUpADay() {
        JSONObject me = Gifts.shopper("13800001213", 100);
        // Props 1 for 20 points and props 2 for 10 points are bought on the backend before the
        // page opens; row 2 of my props must then be the rename card.
        Gifts.buyProps(me, 1, 20);
        Gifts.buyProps(me, 2, 10);
        Activity mine = open("/props/my");
        assertEquals("改名卡", ((PropsUser) rows(mine).get(2)).getPropsInfo().getName());

        Gifts.tapInRow(mine, R.id.fragment_props_recycler_view, 2, R.id.recycler_item_props_my_special_use_text);
        // An empty nickname is refused by toast before the real one is submitted in the same
        // dialog.
        Gifts.answerDialog("", R.id.dialog_popup_edit_content_edit, R.id.dialog_popup_edit_ok_text);
        assertEquals("请输入新昵称", ShadowToast.getTextOfLatestToast());
        Gifts.answerDialog("吐槽大王", R.id.dialog_popup_edit_content_edit, R.id.dialog_popup_edit_ok_text);
        Phone.waitFor("the new nickname", () -> "吐槽大王".equals(Gifts.user(me).getString("nickName")));
        Phone.waitFor("the toast", () -> "昵称已修改为吐槽大王".equals(ShadowToast.getTextOfLatestToast()));

        Gifts.tapInRow(mine, R.id.fragment_props_recycler_view, 1, R.id.recycler_item_props_my_special_use_text);
        // The check-in card's dialog has no text field, so only its OK is tapped.
        Gifts.answerDialog(null, 0, R.id.dialog_popup_txt_ok_text);
        // Registered today, the user forgot the days before, unless today is the 1st of the month.
        String answer = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? "本月没有漏签的日子" : "已补签";
        // String.valueOf turns a missing toast (null) into text, so startsWith cannot throw while
        // waiting.
        Phone.waitFor("the made-up day", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(answer));
    }

    @Test
    public void withNoPropsMyPropsShowsTheEmptyViewNotTheErrorView() {
        Gifts.shopper("13800001215", 0);
        RouterUtils.navigate("/props/my");
        Activity mine = phone.next();
        // With no props, the empty view appears and the error view stays hidden.
        Phone.waitFor("the empty view", () -> mine.findViewById(R.id.fragment_props_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.fragment_props_error_view).getVisibility());
    }

    @Test
    public void aLongCategoryEndsInMoreWhichOpensItPageByPage() {
        Gifts.shopper("13800001214", 0);
        // Adds 13 props to category 1 in the store.
        for (int i = 1; i <= 13; i++) {
            Backend.server().store().insert("n_props", "propsId", JSONObject.parseObject(
                    "{\"propsCateId\":1,\"name\":\"标签" + i + "\",\"point\":5,\"inventory\":9,\"type\":2,\"status\":1}"));
        }
        Activity shop = open("/props/index");
        // The shop shows 19 rows once the labels are added; the last row, 18, is tapped as a whole
        // (view id 0).
        assertEquals(19, rows(shop).size());
        Gifts.tapInRow(shop, R.id.fragment_props_recycler_view, 18, 0);
        Activity labels = phone.next();
        // The category page first shows 13 rows. Scrolling to the end loads more, up to 15, so
        // category 1 held two props before the 13 added; the last added label ends the list.
        Phone.waitFor("a page of labels", () -> rows(labels).size() == 13);
        RecyclerView list = labels.findViewById(R.id.fragment_props_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Phone.waitFor("the next page", () -> rows(labels).size() == 15);
        assertEquals("标签13", ((Props) rows(labels).get(14)).getName());
    }
}
