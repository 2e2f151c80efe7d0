package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The phone's part under Robolectric, and no more: it starts the launcher activity of the manifest
 * and then each activity the app asks for (an intent with CLEAR_TOP for an activity that runs
 * finishes those above it and goes to that one's onNewIntent), pausing and stopping the one it
 * covers and restarting and resuming the one that comes back to the front, and lets time pass while
 * the backend's replies arrive on worker threads.
 */
public class Phone {
    private static final long STEP = 20;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private ActivityController<? extends Activity> top;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity named in the manifest. */
    public Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Starts that activity as the phone does: the covered one pauses, the new one resumes, the covered one stops. */
    public Activity start(Intent intent) {
        ActivityController<? extends Activity> covered = top;
        ActivityController<? extends Activity> running = running(intent);
        if (covered != null) {
            covered.pause();
        }
        if (running != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (ActivityController<? extends Activity> above : started.subList(started.indexOf(running) + 1, started.size())) {
                above.get().finish();
            }
            top = (running == covered ? running : running.restart()).newIntent(intent).resume();
        } else {
            top = Robolectric.buildActivity(type(intent), intent).create().start().postCreate(null).resume();
            show(top.get());
            top.topActivityResumed(true);
            started.add(top);
        }
        if (covered != null && covered != top) {
            covered.stop();
        }
        clear();
        settle();
        return top.get();
    }

    /**
     * Starts the next activity the app asked for, as the phone would; finished ones go away, and when the
     * foreground one has finished the one below comes back to the front. Null if none was asked for.
     */
    public Activity follow() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null) {
            return start(next);
        }
        if (top != null && top.get().isFinishing()) {
            ActivityController<? extends Activity> finished = top.pause();
            top = null;
            for (ActivityController<? extends Activity> controller : started) {
                if (!controller.get().isFinishing()) {
                    top = controller;
                }
            }
            if (top != null) {
                top.restart().resume();
            }
            finished.stop();
            clear();
            settle();
        }
        return null;
    }

    /**
     * Shows the activity's window and runs what is due, as ActivityController.visible() does, but with time
     * passing while the tasks run: at visible()'s stopped clock a pull to refresh that scrolls (the feed's
     * under the new screen) posts itself for ever.
     */
    private static void show(Activity activity) {
        activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        ActivityReflector window = reflector(ActivityReflector.class, activity);
        window.setDecor(activity.getWindow().getDecorView());
        window.makeVisible();
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        while (!main.isIdle()) {
            main.runOneTask();
            advance(1);
        }
    }

    /** Destroys the finished activities behind the foreground. */
    private void clear() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            if (controller != top && controller.get().isFinishing()) {
                controller.destroy();
                started.remove(controller);
            }
        }
    }

    /** Waits for the next activity the app asks for, and starts it. */
    public Activity next() {
        waitFor("the next page", () -> follow() != null);
        return foreground();
    }

    /** Lets that much of the app's time pass, starting what the app asks for. */
    public Activity run(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            step();
            follow();
        }
        return foreground();
    }

    public Activity foreground() {
        return top == null ? null : top.get();
    }

    private ActivityController<? extends Activity> running(Intent intent) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get().getClass().getName().equals(intent.getComponent().getClassName())
                    && !controller.get().isFinishing()) {
                return controller;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> type(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main thread. */
    public static void settle() {
        work(STEP);
    }

    /**
     * Lets time pass as on the phone, the app's clock (Robolectric's) following the wall clock, while
     * the backend's replies arrive on worker threads.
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
        work(STEP);
    }

    /**
     * Runs the main thread's tasks for that long. As on a phone, time passes while a task runs (a
     * millisecond each here): a view that posts itself again until its scroller ends (the pull to
     * refresh does) would keep Robolectric's idle() at one instant for ever.
     */
    private static void work(long millis) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        while (true) {
            long next = main.getNextScheduledTaskTime().toMillis();
            if (next == 0 || next > end) {
                break;
            }
            if (next > SystemClock.uptimeMillis()) {
                advance(next - SystemClock.uptimeMillis());
            }
            main.runOneTask();
            advance(1);
        }
        if (SystemClock.uptimeMillis() < end) {
            advance(end - SystemClock.uptimeMillis());
        }
    }

    private static void advance(long millis) {
        try {
            Method advance = ShadowPausedSystemClock.class.getDeclaredMethod("internalAdvanceBy", Duration.class);
            advance.setAccessible(true);
            advance.invoke(null, Duration.ofMillis(millis));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts shown in a view and its children, in layout order. */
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
}
