package com.beltetia.kuaidian.aitucao.gift;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.Backend;
import com.beltetia.kuaidian.aitucao.Phone;

import java.math.BigDecimal;

import static org.robolectric.Shadows.shadowOf;

/** What the gift and props tests share: a user's points, address and props on the backend, and taps on lists and dialogs. */
final class Gifts {

    private Gifts() {
    }

    /** A logged-in user with that many points (earned elsewhere). */
    static JSONObject shopper(String telephone, int points) {
        JSONObject login = Backend.register(telephone, "secret");
        Backend.remember(login);
        user(login).put("point", new BigDecimal(points));
        return login;
    }

    /** That user's first address, the default one. */
    static JSONObject address(JSONObject login, String telephone) {
        JSONObject address = Backend.auth(login);
        address.put("name", "张三");
        address.put("telephone", telephone);
        address.put("areaId", 2);
        address.put("address", "长安街1号");
        Backend.call("address/insert.do", address);
        return Backend.server().store().find("n_address", "userId", login.get("userId"));
    }

    static JSONObject user(JSONObject login) {
        return Backend.server().store().find("n_user", "userId", login.get("userId"));
    }

    /** That user buys the props with points, as from the props shop. */
    static void buyProps(JSONObject login, int propsId, int point) {
        JSONObject form = Backend.auth(login);
        form.put("propsId", propsId);
        form.put("point", point);
        form.put("payType", 0);
        Backend.call("trans/purchaseProps.do", form);
    }

    /** Taps the view of that id (0: the row) in the list row at that position, once the row is shown. */
    static void tapInRow(Activity activity, int recyclerId, int position, int viewId) {
        RecyclerView list = activity.findViewById(recyclerId);
        Phone.waitFor("the list", () -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        Phone.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        Phone.settle();
    }

    /** The page comes to the front again once the one on top of it has closed. */
    static void backTo(Activity activity) {
        Phone.settle();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        Phone.settle();
    }

    /** The dialog on screen: types the text, if any, into its field and taps its button of that id. */
    static void answerDialog(String text, int editId, int buttonId) {
        PopupWindow dialog = shadowOf(Phone.app()).getLatestPopupWindow();
        View content = dialog.getContentView();
        if (text != null) {
            ((TextView) content.findViewById(editId)).setText(text);
        }
        content.findViewById(buttonId).performClick();
        Phone.settle();
    }
}
