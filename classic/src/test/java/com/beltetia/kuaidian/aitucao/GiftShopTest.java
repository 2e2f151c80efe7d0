/*
 * Robolectric tests that walk the gift shop screens through Phone and then check both what the
 * screens show and the rows Backend holds afterwards. Phone starts activities, follows the ones
 * the app asks for, taps views by their text and waits on texts. Each test seeds a logged-in
 * shopper with a camel balance through shopper, and some prepare exchanges, addresses or orders
 * straight through Backend.post before the UI walk. Each test gets a new Phone, which is closed
 * after the test, so one test's screens and late HTTP replies do not reach the next. The class
 * runs under a 360dp by 1200dp configuration.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.activity.AddActivity;
import com.beltetia.kuaidian.aitucao.activity.DingdanActivity;
import com.beltetia.kuaidian.aitucao.activity.FaHuoActivity;
import com.beltetia.kuaidian.aitucao.activity.FengShouActivity;
import com.beltetia.kuaidian.aitucao.activity.HomeActivity;
import com.beltetia.kuaidian.aitucao.activity.JiaJuActivity;
import com.beltetia.kuaidian.aitucao.activity.MiaoShaActivity;
import com.beltetia.kuaidian.aitucao.activity.MyDuiHuanActivity;
import com.beltetia.kuaidian.aitucao.activity.OrderDetailActivity;
import com.beltetia.kuaidian.aitucao.activity.ShopDetailActivity;
import com.beltetia.kuaidian.aitucao.activity.ZheKouActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gift shop: goods lists, exchanging points for a gift, shipping it to an address, the orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class GiftShopTest {
    /**
     * JUnit builds a new instance for each test method, so this Phone only tracks the controllers
     * of the running test.
     */
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        // close pauses, stops and destroys every started screen and tab, then sleeps at least 300
        // ms and up to 2 s while OkHttp calls are still running.
        phone.close();
    }

    /**
     * The decor view is the root of the whole window, so texts, find and tap over it reach the
     * title bar and the content alike.
     */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Returns the user array: [0] is the userId and [1] the verifyCode, which remember writes to
     * the "aitucao" prefs and Backend.post sends as credentials. The camel entry set here is the
     * balance the exchange tests read back.
     */
    private String[] shopper(String id, double camel) {
        String[] user = Backend.qqUser(id, "买礼品的人");
        Phone.remember(user);
        Backend.user(user).put("camel", camel);
        return user;
    }

    /** The user exchanges goods through the API (plain fields are taken as they are); gives their exchange id. */
    private static String exchanged(String[] user, String goodsId) {
        // This goes straight to the backend with no screen involved. The new exchange is taken to
        // be the last row of o_exchange, so nothing else may add an exchange in between.
        Backend.post("order/exchangeProduct.do", "userId", user[0], "verifyCode", user[1], "useLight", "0",
                "goodsId", goodsId, "qgId", "0");
        List<Map<String, Object>> exchanges = Backend.table("o_exchange");
        return String.valueOf(exchanges.get(exchanges.size() - 1).get("orderId"));
    }

    /**
     * The pillow costs 30: the balance goes from 100 to 70, and my exchanges lists 30 beside 抱枕.
     */
    @Test
    public void browseTheShopAndExchangePointsForAGift() {
        String[] user = shopper("shop-exchange", 100);
        View home = screen(phone.start(new Intent(Phone.app(), HomeActivity.class)));
        Phone.waitFor("goods classes", () -> Phone.texts(home).contains("家居"));
        Phone.tap(home, "家居");
        View list = screen(phone.follow());
        Phone.waitFor("the goods of 家居", () -> Phone.texts(list).containsAll(Arrays.asList("抱枕", "马克杯")));
        // findViewById returns the first iv_hor in the tree, which here opens the detail of the
        // pillow.
        list.findViewById(R.id.iv_hor).performClick();
        ShopDetailActivity detail = (ShopDetailActivity) phone.follow();
        Phone.waitFor("the gift", () -> Phone.texts(screen(detail)).contains("卡通小骆驼抱枕"));

        detail.findViewById(R.id.rl_duihuan).performClick();
        Phone.waitFor("the question", () -> Phone.texts(Phone.dialog()).contains("确认进行商品兑换吗？一旦选择无法取消！"));
        Phone.tap(Phone.dialog(), "确定");
        Phone.waitFor("the way to shipping", () -> Phone.texts(Phone.popup()).contains("去发货"));
        // 100 minus the pillow's 30 gives 70. The 1e-9 delta compares the stored number as a
        // double.
        assertEquals(70, ((Number) Backend.user(user).get("camel")).doubleValue(), 1e-9);

        Phone.tap(Phone.popup(), "去发货");
        View mine = screen(phone.follow());
        // HomeActivity was started on its own, not as a tab of MainActivity, so no tab is shown.
        // Following into my exchanges must not have started a TabActivity either.
        assertTrue(phone.tab() == null);
        Phone.waitFor("my exchanges", () -> Phone.texts(mine).containsAll(Arrays.asList("抱枕", "30", "无神物")));

        // 折扣汇 and 秒杀 list the flash goods at their discount
        home.findViewById(R.id.rl_duihuan).performClick();
        // home is still alive because follow only destroys finishing activities, so its buttons
        // can be clicked after other screens opened.
        View discount = screen(phone.follow());
        Phone.waitFor("the discount goods", () -> Phone.texts(discount).containsAll(Arrays.asList("抱枕", "24.0")));
        home.findViewById(R.id.rl_duanxin).performClick();
        View flash = screen(phone.follow());
        Phone.waitFor("the flash goods", () -> Phone.texts(flash).containsAll(Arrays.asList("马克杯", "0.5")));
    }

    /**
     * With one light in the account, choosing rl_shendeng in the pay popup lowers the pillow from
     * 30 to 24.0. Paying takes 24 from 100, leaving 76, and uses the light up, so light becomes 0.
     */
    @Test
    public void theLampTakesItsDiscountAtTheFirstTap() {
        String[] user = shopper("shop-lamp", 100);
        Backend.user(user).put("light", 1);
        // The goods list is opened directly with its title1, id and showId extras, skipping home.
        View list = screen(phone.start(new Intent(Phone.app(), JiaJuActivity.class).putExtra("title1", "家居").putExtra("id", "2")
                .putExtra("showId", "26")));
        Phone.waitFor("the goods of 家居", () -> Phone.texts(list).contains("抱枕"));
        list.findViewById(R.id.iv_hor).performClick();
        ShopDetailActivity detail = (ShopDetailActivity) phone.follow();
        detail.findViewById(R.id.rl_duihuan).performClick();
        Phone.waitFor("the question", () -> Phone.texts(Phone.dialog()).contains("确认进行商品兑换吗？一旦选择无法取消！"));
        Phone.tap(Phone.dialog(), "确定");
        // popup waits until a popup exists and returns the content of the latest one, which here
        // is the pay popup.
        View pay = Phone.popup();
        pay.findViewById(R.id.rl_shendeng).performClick();
        assertEquals("24.0", ((TextView) pay.findViewById(R.id.tv_pop_jifen)).getText().toString());
        pay.findViewById(R.id.rl_sure).performClick();
        // Each poll calls popup again and gets the latest popup, so the wait ends once the
        // shipping popup replaces the pay one.
        Phone.waitFor("the way to shipping", () -> Phone.texts(Phone.popup()).contains("去发货"));
        assertEquals(76, ((Number) Backend.user(user).get("camel")).doubleValue(), 1e-9);
        assertEquals(0, ((Number) Backend.user(user).get("light")).intValue());
    }

    @Test
    public void aGiftTooDearIsNotExchanged() {
        // A balance of 10 is below the mug's price, so the exchange is refused before any dialog
        // asks to confirm.
        String[] user = shopper("shop-poor", 10);
        View list = screen(phone.start(new Intent(Phone.app(), JiaJuActivity.class).putExtra("title1", "家居").putExtra("id", "2")
                .putExtra("showId", "26")));
        Phone.waitFor("the goods of 家居", () -> Phone.texts(list).contains("马克杯"));
        Phone.tap(list, "马克杯");
        ShopDetailActivity detail = (ShopDetailActivity) phone.follow();
        detail.findViewById(R.id.rl_duihuan).performClick();
        Phone.waitFor("the refusal", () -> Phone.texts(Phone.dialog()).contains("您的神兽币不足，无法兑换！"));
        // goodsInventory for goodsId 4 is still 3 after the refusal, so the refused exchange took
        // no stock.
        assertEquals(3, ((Number) Backend.row("o_goods", "goodsId", "4").get("goodsInventory")).intValue());
    }

    @Test
    public void shipExchangedGiftsToANewAddressAndPay() {
        String[] user = shopper("shop-ship", 1000);
        // The pillow's exchange id is kept so that its o_exchange row can later be matched to the
        // order. The second exchange is the 蓝牙耳机.
        String pillow = exchanged(user, "3");
        exchanged(user, "1");
        MyDuiHuanActivity mine = (MyDuiHuanActivity) phone.start(new Intent(Phone.app(), MyDuiHuanActivity.class));
        Phone.waitFor("my exchanges", () -> Phone.texts(screen(mine)).containsAll(Arrays.asList("抱枕", "蓝牙耳机")));
        Phone.tap(screen(mine), "抱枕");
        Phone.tap(screen(mine), "蓝牙耳机");
        // Both rows were tapped first, so rl_sure sends both exchanges to the shipping screen.
        // Their postage shows as 13.00.
        mine.findViewById(R.id.rl_sure).performClick();
        FaHuoActivity ship = (FaHuoActivity) phone.follow();
        Phone.waitFor("the postage", () -> Phone.texts(screen(ship)).contains("13.00"));
        ship.findViewById(R.id.rl_fukuan).performClick();
        // Paying with no address chosen stops at this toast.
        assertEquals("请设置收货地址", Phone.toast());

        // no address yet: add one and pick it
        Phone.tap(screen(ship), "设置地址");
        FengShouActivity addresses = (FengShouActivity) phone.follow();
        addresses.findViewById(R.id.rl_right).performClick();
        AddActivity add = (AddActivity) phone.follow();
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) add.findViewById(R.id.et_address)).setText("北京市朝阳区一号");
        add.findViewById(R.id.rl_right).performClick();
        // AddActivity finishes once the address is saved. Robolectric does not deliver its result,
        // so returnResult hands the result code and intent to the caller through receiveResult.
        Phone.waitFor("the address saved", add::isFinishing);
        Phone.returnResult(add, addresses);
        Phone.waitFor("the new address", () -> Phone.texts(screen(addresses)).contains("北京市朝阳区一号"));
        Phone.tap(screen(addresses), "李四");
        // Tapping a row finishes the address list with that address, which is handed to the
        // shipping screen the same way.
        Phone.returnResult(addresses, ship);
        assertTrue(Phone.texts(screen(ship)).containsAll(Arrays.asList("李四", "13800000000", "北京市朝阳区一号")));

        Phone.tap(screen(ship), "微信支付");
        ship.findViewById(R.id.rl_fukuan).performClick();
        Phone.waitFor("the order placed", ship::isFinishing);
        // row finds the o_order row for this userId; the user has placed only one order.
        Map<String, Object> order = Backend.row("o_order", "userId", user[0]);
        // With 微信支付 chosen, payType is "2"; the Alipay test below gets "1". realPostage keeps the
        // 13.00 that was shown.
        assertEquals(Arrays.asList("1", "13.00", "李四", "2"), Arrays.asList(order.get("orderStatus"), order.get("realPostage"),
                order.get("name"), order.get("payType")));
        // The pillow's exchange row now carries the new order's orderNum, which ties the exchange
        // to the order.
        assertEquals(order.get("orderNum"), Backend.row("o_exchange", "orderId", pillow).get("orderNum"));
    }

    @Test
    public void shippingPaidWithAlipayFailsAndTheOrderWaitsUnpaid() {
        String[] user = shopper("shop-alipay", 100);
        Backend.post("user/userAddress.do", "userId", user[0], "verifyCode", user[1], "type", "1", "name", "李四",
                "telePhone", "13800000000", "address", "北京市朝阳区一号");
        // exchanged runs before the Intent is built, so the strs extra holds the one pillow
        // exchange. Its postage alone shows as 10.00.
        FaHuoActivity ship = (FaHuoActivity) phone.start(new Intent(Phone.app(), FaHuoActivity.class).putExtra("strs", new String[] {exchanged(user, "3")}));
        Phone.waitFor("the address and postage", () -> Phone.texts(screen(ship)).containsAll(Arrays.asList("李四", "10.00")));
        ship.findViewById(R.id.rl_fukuan).performClick();
        // toast(text) waits up to 10 s for the latest toast, plain or with its own layout, to read
        // exactly that text.
        Phone.toast("支付失败");
        assertTrue(ship.isFinishing());
        // After the failure, the shipping screen finishes and the app asks for the order list.
        assertTrue(phone.follow() instanceof DingdanActivity);
        Map<String, Object> order = Backend.row("o_order", "userId", user[0]);
        // The order was still written: orderStatus "1" with payType "1".
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(order.get("orderStatus"), order.get("payType")));
    }

    @Test
    public void addressesAreAddedAndDeleted() {
        String[] user = shopper("shop-addresses", 0);
        Backend.post("user/userAddress.do", "userId", user[0], "verifyCode", user[1], "type", "1", "name", "李四",
                "telePhone", "13800000000", "address", "北京市朝阳区一号");
        // The biaozhi extra is "0" here; one address already exists from the direct post above.
        FengShouActivity addresses = (FengShouActivity) phone.start(new Intent(Phone.app(), FengShouActivity.class).putExtra("biaozhi", "0"));
        addresses.findViewById(R.id.rl_right).performClick();
        AddActivity add = (AddActivity) phone.follow();
        ((EditText) add.findViewById(R.id.et_address)).setText("上海市");
        add.findViewById(R.id.rl_right).performClick();
        // An address with no receiver name is refused with this toast, and the screen stays open.
        Phone.waitFor("a refusal", () -> "请填写收货人".equals(Phone.toast()));
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000000");
        add.findViewById(R.id.rl_right).performClick();
        Phone.waitFor("the address saved", add::isFinishing);
        Phone.returnResult(add, addresses);
        Phone.waitFor("the addresses", () -> Phone.texts(screen(addresses)).containsAll(Arrays.asList("李四", "王五", "上海市")));

        // the first row's delete (李四's); the list is reloaded after it
        addresses.findViewById(R.id.action).performClick();
        // Both conditions must hold at once, so the wait also ends only after the reload has
        // dropped 李四.
        Phone.waitFor("one address listed", () -> Phone.texts(screen(addresses)).contains("王五") && !Phone.texts(screen(addresses)).contains("李四"));
        // The only o_address row left for this user is 王五's.
        assertEquals("王五", Backend.row("o_address", "userId", user[0]).get("name"));
    }

    @Test
    public void myOrdersArePaidCancelledAndSigned() {
        String[] user = shopper("shop-orders", 100);
        String[] orders = new String[2];
        for (int i = 0; i < 2; i++) {
            // Each order is built on a fresh pillow exchange. Its orderNum is taken from the last
            // o_order row, so orders[0] and orders[1] are the two orders in the order they were
            // placed.
            Backend.post("order/addUserOrder.do", "userId", user[0], "verifyCode", user[1], "orderId", exchanged(user, "3"),
                    "useNoPostage", "0", "name", "赵六", "address", "广州", "telePhone", "13700000000", "payType", "2");
            List<Map<String, Object>> all = Backend.table("o_order");
            orders[i] = String.valueOf(all.get(all.size() - 1).get("orderNum"));
        }
        // paid and shipped, as only the tests may say
        Backend.row("o_order", "orderNum", orders[1]).put("orderStatus", "3");

        // Only orders[0] is left in the unpaid list, because orders[1] was moved to status "3"
        // above.
        View unpaid = screen(phone.start(new Intent(Phone.app(), DingdanActivity.class)));
        Phone.waitFor("the unpaid order", () -> Phone.texts(unpaid).contains("抱枕"));
        Phone.tap(unpaid, "抱枕");
        OrderDetailActivity detail = (OrderDetailActivity) phone.follow();
        detail.findViewById(R.id.rl_right_di).performClick();
        // The WeChat pay button finishes the detail screen. orderStatus stays "1", so asking to
        // pay changes nothing in the row.
        Phone.waitFor("WeChat asked to pay", detail::isFinishing);
        assertEquals("1", Backend.row("o_order", "orderNum", orders[0]).get("orderStatus"));

        // The detail is reopened with the finished one's extras, so it shows the same order again.
        detail = (OrderDetailActivity) phone.start(new Intent(Phone.app(), OrderDetailActivity.class).putExtras(detail.getIntent()));
        detail.findViewById(R.id.rl_left_di).performClick();
        Phone.tap(Phone.dialog(), "确定");
        // detail is reassigned, so it is not effectively final; the lambda needs this final copy.
        OrderDetailActivity cancelled = detail;
        Phone.waitFor("the order cancelled", cancelled::isFinishing);
        // Cancelling deletes the o_order row, rather than only changing its status.
        assertTrue(Backend.table("o_order").stream().noneMatch(o -> orders[0].equals(o.get("orderNum"))));

        // the list starts itself again
        View orders2 = screen(phone.follow());
        // The third tab lists orders[1], whose status was set to "3".
        orders2.findViewById(R.id.id_tab3).performClick();
        Phone.waitFor("the order on its way", () -> Phone.texts(orders2).contains("抱枕"));
        Phone.tap(orders2, "抱枕");
        OrderDetailActivity shipped = (OrderDetailActivity) phone.follow();
        shipped.findViewById(R.id.rl_right_di).performClick();
        Phone.tap(Phone.dialog(), "确定");
        Phone.waitFor("the order signed", shipped::isFinishing);
        // Signing for the shipped order moves it from "3" to "4".
        assertEquals("4", Backend.row("o_order", "orderNum", orders[1]).get("orderStatus"));
    }

    @Test
    public void theFlashSalePageShowsAsItsCodeHasIt() {
        Activity page = phone.start(new Intent(Phone.app(), MiaoShaActivity.class));
        // The flash sale screen is only checked to come up with its window shown.
        assertTrue(screen(page).isShown());
    }

    @Test
    public void anOrderPlacedWhileTheListWasEmptyShowsWhenPulled() {
        String[] user = shopper("shop-late-order", 100);
        DingdanActivity orders = (DingdanActivity) phone.start(new Intent(Phone.app(), DingdanActivity.class));
        View page = null;
        // The loop keeps the view of the fragment whose tcType argument is "1"; if several match,
        // the last one wins.
        for (android.support.v4.app.Fragment status : orders.getSupportFragmentManager().getFragments()) {
            page = "1".equals(status.getArguments().getString("tcType")) ? status.getView() : page;
        }
        // page is assigned in the loop, so the lambda needs this final copy.
        View unpaid = page;
        android.widget.ListView list = (android.widget.ListView) page.findViewById(R.id.mylistview);
        Phone.waitFor("the empty list", () -> unpaid.findViewById(R.id.rl).getVisibility() == View.GONE);
        // The order is added only after the list has loaded, so it can only appear through a
        // reload.
        Backend.post("order/addUserOrder.do", "userId", user[0], "verifyCode", user[1], "orderId", exchanged(user, "3"),
                "useNoPostage", "0", "name", "赵六", "address", "广州", "telePhone", "13700000000", "payType", "2");
        long now = android.os.SystemClock.uptimeMillis();
        // A down at y 5 and an up at y 300, 300 ms later, make a 295 px downward drag on the list,
        // a pull from the top.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 5, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 300, android.view.MotionEvent.ACTION_UP, 100, 300, 0));
        Phone.waitFor("the order", () -> Phone.texts(list).contains("抱枕"));
    }
}
