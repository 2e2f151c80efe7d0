/*
 * Robolectric tests of the order screens against a backend started once for the whole class, so
 * each test registers its own telephone number. Each test seeds a shopper and orders through the
 * Trans helpers and opens pages by route. It then taps rows, waits on texts or toasts, and checks
 * both the screens and the order rows in the backend's store. The orders are store rows, so a test
 * can set their status directly instead of going through the API.
 */
package com.beltetia.kuaidian.aitucao.trans;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.Backend;
import com.beltetia.kuaidian.aitucao.Phone;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.GoodsPayInfoBean;
import com.beltetia.kuaidian.aitucao.mvp.trans.cancel.ApplyOrderCancelFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.order.OrderActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.refund.ApplyOrderRefundFragment;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

import static com.beltetia.kuaidian.aitucao.R.id.*;
import static com.beltetia.kuaidian.aitucao.trans.Trans.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the lists by state, confirming receipt, paying again, cancelling and applying for a refund with a reason. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Phone; next() gives the
     * page started last.
     */
    private final Phone phone = new Phone();

    @BeforeClass
    public static void start() throws IOException {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /**
     * Lets 1000 ms pass before routing, as Trans.open does with 1500 ms, and then gives the page
     * the router opened.
     */
    private Activity orders() {
        Phone.pass(1000);
        RouterUtils.navigate("/transaction/order");
        return phone.next();
    }

    /** The view of a tab of my orders. */
    private static View tab(Activity orders, int index) {
        ViewPager pager = orders.findViewById(activity_order_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void theGiftOrderIsListedAReceiptIsConfirmedAndAWaitingOrderIsPaidAgain() {
        JSONObject me = shopper("13800001301", 100);
        // Money only, so the helper sends payType 2 and the order stays unpaid; the row is kept to
        // check its status after paying again.
        JSONObject waiting = order(me, 1, 0, 30);
        // An all-points order whose status is set on the store row itself, bypassing the API.
        order(me, 1, 30, 0).put("status", 2);
        // The third order is bought through the pay page for 30 of the shopper's 100 points.
        GoodsPayInfoBean bean = new GoodsPayInfoBean();
        bean.setGoodsId(1L);
        bean.setNeedPayPoint(new BigDecimal(30));
        RouterUtils.navigate("/transaction/pay_goods", bean);
        Activity pay = phone.next();
        Phone.waitFor("the address", () -> text(pay.findViewById(fragment_goods_pay_address_text)).endsWith("长安街1号"));
        pay.findViewById(fragment_goods_pay_contract_check_box).performClick();
        tap(pay.findViewById(fragment_goods_pay_submit_btn));
        Activity result = phone.next();
        tap(result.findViewById(fragment_pay_result_right_text));

        Activity orders = phone.next();
        assertTrue(orders instanceof OrderActivity);
        // Waits for three rows: the two seeded orders plus the one just bought.
        RecyclerView all = list(tab(orders, 0), fragment_order_recycler_view, 3);
        assertEquals("保温杯", text(row(all, 0, recycler_item_trans_order_goods_name_text)));
        assertEquals("取消订单", text(row(all, 0, recycler_item_trans_order_option_1_text)));
        assertEquals(2, rows(list(tab(orders, 1), fragment_order_recycler_view, 2)).size());

        // The first option of row 1 confirms receipt; the reply is asynchronous, so the status
        // text is polled.
        tap(row(all, 1, recycler_item_trans_order_option_1_text));
        Phone.waitFor("the receipt", () -> "已完成".equals(text(row(all, 1, recycler_item_trans_order_status_text))));
        assertEquals(View.GONE, row(all, 1, recycler_item_trans_order_option_1_text).getVisibility());

        assertEquals("继续支付", text(row(all, 2, recycler_item_trans_order_option_1_text)));
        // Paying again shows a toast and moves the stored row of the money order to status 7.
        tap(row(all, 2, recycler_item_trans_order_option_1_text));
        Phone.waitFor("the payment", () -> "正在发起支付, 请等待".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, waiting.getIntValue("status"));
    }

    @Test
    public void anOrderIsCancelledWithAReasonOnceAndItsPointsComeBack() {
        JSONObject me = shopper("13800001302", 100);
        // Spends 30 of the shopper's 100 points, leaving 70 until the cancel.
        JSONObject order = order(me, 1, 30, 0);
        Activity orders = orders();
        Activity cancel = open(phone, row(list(tab(orders, 0), fragment_order_recycler_view, 1), 0, recycler_item_trans_order_option_1_text));
        WebView web = cancel.findViewById(fragment_common_html_web_view);
        // The reasons reach the web view inside the loaded URL, so the wait polls that URL for one
        // of them.
        Phone.waitFor("the reasons on the page", () -> shadowOf(web).getLastLoadedUrl().contains("不想要了"));

        ApplyOrderCancelFragment page = (ApplyOrderCancelFragment) fragment(cancel);
        // Calls the page's callback directly, as the web page would, with index 4 and typed text.
        page.onApplyOrderCancel(4, "买错了");
        Phone.waitFor("the answer", () -> cancel.isFinishing());
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, order.getIntValue("status"));
        // The stored reason is the listed "不想要了", not the text passed in.
        assertEquals("不想要了", order.getString("cancelReason"));
        // Back to 100: the 30 points spent on the order are returned.
        assertEquals(100, Backend.server().store().find("n_user", "userId", me.get("userId")).getIntValue("point"));

        // The page is reused after it finished; a second cancel of the same order is refused.
        page.onApplyOrderCancel(4, "再取消一次");
        Phone.waitFor("the refusal", () -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReceivedOrderPaidInMoneyTakesARefundWithAReasonListedUnderReturns() {
        JSONObject me = shopper("13800001303", 100);
        JSONObject order = order(me, 1, 0, 30);
        order.put("status", 1);
        JSONObject receive = Backend.auth(me);
        receive.put("orderId", order.get("payOrderId"));
        Backend.call("order/receiveOrder.do", receive);
        // Backdates the receipt by 3 × 86,400,000 ms = 259,200,000 ms, three days before now.
        order.put("receiveTime", new Date(System.currentTimeMillis() - 3 * 86400000L));
        // A points-only order of goods 2 with status 3, the other row in the received tab.
        order(me, 2, 10, 0).put("status", 3);

        Activity orders = orders();
        RecyclerView received = list(tab(orders, 2), fragment_order_recycler_view, 2);
        assertEquals(View.GONE, row(received, 0, recycler_item_trans_order_option_1_text).getVisibility());
        assertEquals("申请退货", text(row(received, 1, recycler_item_trans_order_option_1_text)));
        Activity apply = open(phone, row(received, 1, recycler_item_trans_order_option_1_text));
        WebView web = apply.findViewById(fragment_common_html_web_view);
        Phone.waitFor("the reasons on the page", () -> shadowOf(web).getLastLoadedUrl().contains("商品有质量问题"));
        ApplyOrderRefundFragment page = (ApplyOrderRefundFragment) fragment(apply);
        page.onApplyOrderRefund(2, "杯盖漏水");
        Phone.waitFor("the answer", () -> apply.isFinishing());
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        page.onApplyOrderRefund(2, "再申请一次");
        Phone.waitFor("the refusal", () -> "该订单不能申请退货".equals(ShadowToast.getTextOfLatestToast()));

        ((PtrFrameLayout) tab(orders, 3).findViewById(activity_base_frame_ptr)).autoRefresh();
        RecyclerView returns = list(tab(orders, 3), fragment_order_refund_recycler_view, 1);
        assertEquals("保温杯", text(row(returns, 0, recycler_item_trans_order_refund_goods_name_text)));
        // The refund shows the money part of the order, 30.
        assertEquals("30", text(row(returns, 0, recycler_item_trans_order_refund_rmb_text)));
    }

    @Test
    public void ordersComePageByPage() {
        JSONObject me = shopper("13800001304", 200);
        for (int i = 0; i < 12; i++) {
            // 12 orders at 10 points each use 120 of the 200 points.
            order(me, 2, 10, 0);
        }
        RecyclerView all = list(tab(orders(), 0), fragment_order_recycler_view, 10);
        // Each poll scrolls to and lays out the last row, which lets the adapter's load-more fetch
        // the next page; the wait ends once all 12 rows are held.
        Phone.waitFor("the second page", () -> row(all, rows(all).size() - 1, 0) != null && rows(all).size() == 12);
    }
}
