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

    /** Types into a field as a user would: the field gets the focus, then the text. */
    public static void type(Activity activity, int id, String text) {
        TextView field = (TextView) activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /** The view showing a text in a view and its children, or null. */
    public static View find(View view, String text) {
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

    /**
     * Taps what shows a text as a finger would: the nearest view around it with a click listener (a row of a
     * list takes it as an item click), else the nearest clickable one (a radio button, a check box).
     */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + ": " + texts(root));
        }
        View clickable = null;
        for (View child = view; child != null; child = child.getParent() instanceof View ? (View) child.getParent() : null) {
            if (child.hasOnClickListeners()) {
                child.performClick();
                settle();
                return;
            }
            if (child.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) child.getParent();
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            if (clickable == null && child.isClickable()) {
                clickable = child;
            }
        }
        if (clickable == null) {
            throw new AssertionError(text + " takes no tap");
        }
        clickable.performClick();
        settle();
    }

    /** Waits for the app to ask for an activity and starts it, as the phone would. */
    public Activity next() {
        waitFor("the next screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return follow();
    }

    /**
     * With -Dclassic.snap=true, draws a screen (and a dialog over it) to target/snap-NAME.png, to look at
     * once; the test class needs @GraphicsMode(NATIVE) for a real picture.
     */
    public static void snap(Activity activity, String name) {
        if (!Boolean.getBoolean("classic.snap")) {
            return;
        }
        View window = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        window.draw(canvas);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View box = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - box.getWidth()) / 2f, (bitmap.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        try (java.io.OutputStream out = new java.io.FileOutputStream(
                new java.io.File(System.getProperty("basedir", "."), "target/snap-" + name + ".png"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the last toast, a plain one or one with a layout of its own. */
    public static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        return view == null || texts(view).isEmpty() ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : texts(view).get(0);
    }

    /** Waits for a toast. */
    public static void toast(String text) {
        waitFor("the toast " + text, () -> text.equals(toastText()));
    }

    /**
     * Picks "相册" in the picture dialog the screen shows; the gallery gives a picture and the crop app
     * writes it where the screen asks, as the phone's apps would.
     */
    public static void picture(Activity screen) {
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(screen);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        java.io.File out = new java.io.File(((android.net.Uri) crop.getParcelableExtra("output")).getPath());
        out.getParentFile().mkdirs();
        try (java.io.OutputStream png = new java.io.FileOutputStream(out)) {
            android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xff3a7bd5);
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** Hands the result of a finished screen to the screen that started it for a result. */
    public static void result(Activity from, Activity to, Intent started) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
