package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part under Robolectric, and no more: it starts the launcher activity of the manifest and
 * then each activity the app asks for, and, for a TabActivity, the current tab's content intent (as the
 * phone's TabHost and LocalActivityManager would: one activity per tab, started when the tab is chosen,
 * its window shown in the tab content, the tab left paused when another is chosen). Robolectric's
 * TabActivity hands out a TabHost of its own that records the tabs and starts no tab content.
 */
public class Phone {
    private static final long STEP = 20;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final Map<String, ActivityController<? extends Activity>> tabs = new HashMap<>();
    private ActivityController<? extends Activity> shownTab;

    /** Stores a login as LoginActivity does (prefs "aitucao": userId, verifyCode). */
    public static void remember(String[] user) {
        app().getSharedPreferences("aitucao", Context.MODE_PRIVATE).edit()
                .putString("userId", user[0]).putString("verifyCode", user[1]).commit();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity named in the manifest. */
    public Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    public Activity start(Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type(intent), intent).setup();
        started.add(controller);
        Activity activity = controller.get();
        if (activity instanceof TabActivity) {
            final TabActivity host = (TabActivity) activity;
            host.getTabHost().setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                @Override
                public void onTabChanged(String tag) {
                    showTab(host);
                }
            });
            showTab(host);
        }
        settle();
        return activity;
    }

    /** Starts the next activity the app asked for, as the phone would; finished ones go away. Null if none. */
    public Activity follow() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Activity activity = start(next);
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            if (controller.get() != activity && controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                started.remove(controller);
            }
        }
        return activity;
    }

    /**
     * Shows the current tab of a TabActivity: starts its content intent once, resumes it when chosen again.
     * Called when the TabActivity starts and whenever its current tab is set, before the app goes on, as
     * the phone's TabHost does it.
     */
    private void showTab(TabActivity host) {
        TabHost tabHost = host.getTabHost();
        ShadowTabHost shadow = Shadow.extract(tabHost);
        String tag = tabHost.getCurrentTabTag();
        ActivityController<? extends Activity> controller = tabs.get(tag);
        if (controller != null && controller == shownTab) {
            return;
        }
        if (shownTab != null) {
            shownTab.pause();
        }
        if (controller == null) {
            ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadow.getCurrentTabSpec());
            Intent intent = spec.getContentAsIntent();
            controller = Robolectric.buildActivity(type(intent), intent).create().start().postCreate(null).resume();
            tabs.put(tag, controller);
        } else {
            controller.resume();
        }
        shownTab = controller;
        ViewGroup content = (ViewGroup) host.findViewById(android.R.id.tabcontent);
        content.removeAllViews();
        View window = controller.get().getWindow().getDecorView();
        window.setVisibility(View.VISIBLE);
        content.addView(window, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        settle();
    }

    /** The activity of the tab shown last. */
    public Activity tab() {
        return shownTab == null ? null : shownTab.get();
    }

    /** Runs what is due on the main thread. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets time pass as on the phone, the clock of the app (Robolectric's) following the wall clock, while
     * the replies of the backend and the images arrive on worker threads.
     */
    public static void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /** Lets time pass until done, at most 10 s. */
    public static void waitFor(String what, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("no " + what + " within 10 s");
                }
                step();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    private static void step() {
        try {
            Thread.sleep(STEP);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
    }

    /** The texts shown in a view and its children (scrolled out of sight or not), in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, false);
        return texts;
    }

    /** The texts on screen in a view and its children, in layout order. */
    public static List<String> textsOnScreen(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, true);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, onScreen);
            }
        }
    }

    /** Taps the view that shows the text, or the nearest clickable one around it, as a finger would. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the result of a finished activity back to the one that started it for a result, as the phone does. */
    public static void returnResult(Activity finished, Activity caller) {
        org.robolectric.shadows.ShadowActivity done = shadowOf(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
        settle();
    }

    /** The content of the popup window shown last, once there is one. */
    public static View popup() {
        waitFor("a popup", () -> shadowOf(app()).getLatestPopupWindow() != null);
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** The window of the dialog shown last (Nifty dialogs, progress dialogs), once there is one. */
    public static View dialog() {
        waitFor("a dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The text of the last toast. */
    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * The phone puts the activities away: tabs and screens are paused, stopped and destroyed. Replies still
     * on their way are let land, without running them, in the main looper's queue, which Robolectric empties
     * after the test (else they would run in the next test, on activities of this one).
     */
    public void close() {
        List<ActivityController<? extends Activity>> all = new ArrayList<>(tabs.values());
        all.addAll(started);
        for (ActivityController<? extends Activity> controller : all) {
            if (controller != shownTab && tabs.containsValue(controller)) {
                controller.stop().destroy();
            } else {
                controller.pause().stop().destroy();
            }
        }
        tabs.clear();
        started.clear();
        shownTab = null;
        long end = System.currentTimeMillis() + 2000;
        long quiet = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < quiet
                || OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(STEP);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> type(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
