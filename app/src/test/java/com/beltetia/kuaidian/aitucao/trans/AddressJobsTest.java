/*
 * Robolectric tests of the address screens, opened through RouterUtils.navigate, against a backend
 * started once for the class. They use the helpers imported from Trans to create users and
 * addresses, and to read and tap list rows. Each test checks its screens against the n_address
 * rows of its user. A picked address travels back to the pay page through an activity result that
 * the test delivers by hand.
 */
package com.beltetia.kuaidian.aitucao.trans;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.Backend;
import com.beltetia.kuaidian.aitucao.Phone;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.GoodsPayInfoBean;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import static com.beltetia.kuaidian.aitucao.R.id.*;
import static com.beltetia.kuaidian.aitucao.trans.Trans.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My addresses: the list, the default one, deleting, picking one for a pay; adding and editing with the area picker; the bare picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test drives its own Phone.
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
     * Waits a second before routing, then returns the page the phone opens next.
     */
    private Activity page(String path) {
        Phone.pass(1000);
        RouterUtils.navigate(path);
        return phone.next();
    }

    /**
     * Rows come back in store order. The tests rely on this when they index get(0) and get(1).
     */
    private static List<JSONObject> addresses(JSONObject login) {
        return Backend.server().store().where("n_address", "userId", login.get("userId"));
    }

    private static String title(Activity page) {
        return text(page.findViewById(title_bar_base_frame_title_text));
    }

    @Test
    public void addressesAreMadeDefaultDeletedAndOnePickedForThePay() {
        JSONObject me = shopper("13800001311", 100);
        address(me, "李四", "13800001312");
        GoodsPayInfoBean bean = new GoodsPayInfoBean();
        bean.setGoodsId(1L);
        bean.setNeedPayPoint(new BigDecimal(30));
        RouterUtils.navigate("/transaction/pay_goods", bean);
        Activity pay = phone.next();
        // Before anything changes, the pay page shows 张三 as the contact. 李四 is the address added
        // just above.
        Phone.waitFor("the default address", () -> text(pay.findViewById(fragment_goods_pay_contact_text)).contains("张三"));
        tap(pay.findViewById(fragment_goods_pay_address_wrap));
        Activity manage = phone.next();
        assertEquals("选择地址", title(manage));

        // The list shows the added address first: row 0 is 李四, while the store has 张三 at index 0
        // and 李四 at index 1.
        RecyclerView list = list(manage.getWindow().getDecorView(), fragment_address_manage_recycler_view, 2);
        assertEquals("收货人：李四", text(row(list, 0, recycler_item_address_name_text)));
        tap(row(list, 0, recycler_item_address_default_check_box_wrap));
        Phone.waitFor("the new default", () -> ((CompoundButton) row(list, 0, recycler_item_address_default_check_box)).isChecked());
        // Ticking row 0 makes 李四 the default, at store index 1, and clears the default on 张三, at
        // index 0.
        assertEquals(1, addresses(me).get(1).getIntValue("isDefault"));
        assertEquals(0, addresses(me).get(0).getIntValue("isDefault"));

        // Row 1 is 张三. Deleting it leaves one row on screen and one in the store.
        tap(row(list, 1, recycler_item_address_delete_wrap));
        Phone.waitFor("the deleted row", () -> rows(list).size() == 1);
        assertEquals(1, addresses(me).size());

        // Tapping a row on the choose-address page finishes that page. Its result is passed to the
        // pay page, which then shows 李四.
        tap(row(list, 0, 0));
        assertTrue(manage.isFinishing());
        shadowOf(pay).receiveResult(manage.getIntent(), shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        Phone.settle();
        assertTrue(text(pay.findViewById(fragment_goods_pay_contact_text)).contains("李四"));
    }

    private static void type(Activity page, int item, int edit, String text) {
        ((EditText) page.findViewById(item).findViewById(edit)).setText(text);
    }

    /**
     * Submits the form and expects the latest toast to be the given message.
     */
    private static void submit(Activity page, String toast) {
        tap(page.findViewById(fragment_address_edit_submit_btn));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddressIsAddedWithTheAreaPickerOnlyWhenCompleteAndEdited() {
        // The new user already has one stored address, so the address added here is at store index
        // 1.
        JSONObject me = shopper("13800001313", 0);
        Activity manage = page("/transaction/address_manage");
        assertEquals("地址管理", title(manage));
        Activity edit = open(phone, manage.findViewById(fragment_address_manage_add_address_btn));
        assertEquals("添加地址", title(edit));

        // Checks on the form run in order: area first, then recipient, phone number and detailed
        // address. Each submit below fills one more field.
        submit(edit, "请选择地址");
        tap(edit.findViewById(fragment_address_edit_area_select_item).findViewById(view_form_select_item_value_text));
        View dialog = shadowOf(Phone.app()).getLatestPopupWindow().getContentView();
        RecyclerView areas = dialog.findViewById(dialog_area_selector_recycler_view);
        // Province, city and district are picked in turn, waiting for each level to list its name
        // before tapping it.
        for (String area : new String[]{"广东省", "深圳市", "南山区"}) {
            Phone.waitFor(area, () -> Phone.texts(areas).contains(area));
            tap(row(areas, Phone.texts(areas).indexOf(area), 0));
        }
        assertEquals("广东省深圳市南山区", text(edit.findViewById(fragment_address_edit_area_select_item).findViewById(view_form_select_item_value_text)));
        submit(edit, "请输入收件人");
        type(edit, fragment_address_edit_name_text_item, view_form_text_item_value_edit, "王五");
        // A seven-digit number is rejected as a phone number.
        type(edit, fragment_address_edit_tel_text_item, view_form_text_item_value_edit, "1380000");
        submit(edit, "请输入正确的手机号");
        type(edit, fragment_address_edit_tel_text_item, view_form_text_item_value_edit, "13800001314");
        submit(edit, "请输入详细地址");
        type(edit, fragment_address_edit_address_text_area_item, view_form_text_area_item_value_edit, "科技园2号");
        // Ticking the check box saves the address as the default, seen later as isDefault 1.
        tap(edit.findViewById(view_form_check_box_check_box));
        tap(edit.findViewById(fragment_address_edit_submit_btn));

        Phone.waitFor("the saved address", () -> edit.isFinishing());
        JSONObject added = addresses(me).get(1);
        assertEquals("王五", added.getString("name"));
        assertEquals(8, added.getIntValue("areaId"));
        assertEquals(1, added.getIntValue("isDefault"));

        Activity again = page("/transaction/address_manage");
        // Row 0 is the address just added, opened for editing.
        Activity change = open(phone, row(list(again.getWindow().getDecorView(), fragment_address_manage_recycler_view, 2), 0, recycler_item_address_edit_wrap));
        assertEquals("编辑地址", title(change));
        assertEquals("广东省深圳市南山区", text(change.findViewById(fragment_address_edit_area_select_item).findViewById(view_form_select_item_value_text)));
        type(change, fragment_address_edit_name_text_item, view_form_text_item_value_edit, "王六");
        tap(change.findViewById(fragment_address_edit_submit_btn));
        // added is the object read from the store before the edit, and the wait reads its name
        // again until it changes.
        Phone.waitFor("the changed address", () -> "王六".equals(added.getString("name")));
        // Editing keeps the count at two addresses.
        assertEquals(2, addresses(me).size());
    }

    @Test
    public void thePickerShowsItsPlaceholderRows() {
        shopper("13800001316", 0);
        Activity select = page("/transaction/address_select");
        assertEquals("选择地址", title(select));
        assertEquals("管理", text(select.findViewById(title_bar_base_frame_right_text)));
        // With this new user, the picker page lists three items.
        assertEquals(3, ((RecyclerView) select.findViewById(fragment_address_select_recycler_view)).getAdapter().getItemCount());
    }
}
