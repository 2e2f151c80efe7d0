package com.beltetia.kuaidian.aitucao.post;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.Backend;
import com.beltetia.kuaidian.aitucao.Phone;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;


import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** What a finger does on the post screens, and what other phones do on the backend. */
public final class PostSteps {

    private PostSteps() {
    }

    static Activity main(Phone phone, int tab) {
        return phone.start(new Intent(Phone.app(), MainActivity.class).putExtra(MainActivity.KEY_SELECT_TAB_INDEX, tab));
    }

    /** Waits until the screen's pull-to-refresh, once its list has loaded, has closed. */
    public static void still(Activity screen) {
        PtrFrameLayout ptr = screen.findViewById(R.id.activity_base_frame_ptr);
        Phone.waitFor("the refresh to close", () -> ptr == null || !ptr.isRefreshing() && ptr.getContentView().getTop() == 0);
        Phone.pass(300);
    }

    static List<?> rows(Activity screen, int recyclerId) {
        return ((BaseQuickAdapter) ((RecyclerView) screen.findViewById(recyclerId)).getAdapter()).getData();
    }

    /** Taps the view that shows the text, or the nearest clickable view around it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + Phone.texts(root));
        }
        while (!view.isClickable() && !view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Phone.settle();
    }

    static void longTap(View root, String text) {
        View view = find(root, text);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        Phone.settle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The popup shown last (option lists, the share panel), laid out. */
    static View popup() {
        Phone.settle();
        return Shadows.shadowOf(Phone.app()).getLatestPopupWindow().getContentView();
    }

    /** The next page of a list: scrolled to its end. */
    static void scrollToEnd(Activity screen, int recyclerId) {
        RecyclerView list = screen.findViewById(recyclerId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Phone.settle();
    }

    static JSONObject comment(JSONObject login, Object postId, String content) {
        JSONObject form = Backend.auth(login);
        form.put("postId", postId);
        form.put("content", content);
        return ((JSONObject) Backend.call("post/comment/comment.do", form)).getJSONObject("commentInfo");
    }

    static void reply(JSONObject login, Object commentId, String content) {
        JSONObject form = Backend.auth(login);
        form.put("postCommentId", commentId);
        form.put("content", content);
        Backend.call("post/comment/replyComment.do", form);
    }

    static JSONObject stored(String table, String key, Object value) {
        return Backend.server().store().find(table, key, value);
    }

    /** The page closed: its result goes back to the page that opened it, as the phone hands it on. */
    static void back(Activity closed, Activity opener) {
        Phone.settle();
        ShadowActivity shadow = Shadows.shadowOf(closed);
        Shadows.shadowOf(opener).receiveResult(Shadows.shadowOf(opener).getNextStartedActivityForResult().intent,
            shadow.getResultCode(), shadow.getResultIntent());
        Phone.settle();
    }
}
