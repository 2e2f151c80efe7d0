package com.beltetia.kuaidian.aitucao.trans;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.Backend;
import com.beltetia.kuaidian.aitucao.Phone;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.List;

/** What the order and address tests share: a shopper with an address, orders on the backend, taps on pages and lists. */
final class Trans {

    private Trans() {
    }

    /** A logged-in user with that many points and one (default) address. */
    static JSONObject shopper(String telephone, int points) {
        JSONObject login = Backend.register(telephone, "secret");
        Backend.remember(login);
        Backend.server().store().find("n_user", "userId", login.get("userId")).put("point", new BigDecimal(points));
        address(login, "张三", telephone);
        return login;
    }

    static void address(JSONObject login, String name, String telephone) {
        JSONObject form = Backend.auth(login);
        form.put("name", name);
        form.put("telephone", telephone);
        form.put("areaId", 2);
        form.put("address", "长安街1号");
        Backend.call("address/insert.do", form);
    }

    /** An order of that goods, the money part by WeChat (left unpaid); gives its row in the store. */
    static JSONObject order(JSONObject login, int goodsId, int point, int money) {
        List<JSONObject> addresses = Backend.server().store().where("n_address", "userId", login.get("userId"));
        JSONObject form = Backend.auth(login);
        form.put("goodsId", goodsId);
        form.put("addressId", addresses.get(0).get("addressId"));
        form.put("point", point);
        form.put("money", money);
        form.put("payType", money > 0 ? 2 : 0);
        Backend.call("trans/purchaseGoods.do", form);
        List<JSONObject> orders = Backend.server().store().where("n_order", "userId", login.get("userId"));
        return orders.get(orders.size() - 1);
    }

    /** Taps a view that opens a page, once the pull-to-refresh headers have closed (one still moving would hang the start). */
    static Activity open(Phone phone, View view) {
        Phone.pass(1500);
        tap(view);
        return phone.next();
    }

    /** The list of that id in the page or tab, once it holds that many rows. */
    static RecyclerView list(View page, int id, int rows) {
        RecyclerView list = page.findViewById(id);
        Phone.waitFor(rows + " rows", () -> rows(list).size() >= rows);
        return list;
    }

    static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    /** The view of that id (0: the row) in a list row, laid out now. */
    static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps a view; RxView lets one tap through in 300 ms. */
    static void tap(View view) {
        view.performClick();
        Phone.pass(500);
    }

    /** The page's first fragment. */
    static Fragment fragment(Activity page) {
        return ((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0);
    }

}
