package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.beltetia.kuaidian.aitucao.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start of the older app (not part of the test run: its name is outside surefire's default includes;
 * the README's start command names it with -Dtest=ClassicStart): the backend
 * replacement on a free loopback port, the Application and the launcher activity of the manifest under
 * Robolectric, then the activities the app asks for, as a phone would. A new user presses "随便看看"
 * (look around) on the welcome screen; -Dclassic.returning=true starts as a user who logged in before.
 * -Dclassic.tab=1..5 presses that button of the bottom bar. Prints the screen reached with its texts (and
 * those of a dialog above it, and the last toast) and writes it to target/classic-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClassicStart {
    private static final int[] BOTTOM_BAR = {R.id.frame_jinri, R.id.frame_beltetia, R.id.frame_home,
            R.id.frame_zhongxin, R.id.frame_cao};

    @Test
    public void start() throws IOException {
        System.out.println("backend replacement on " + Backend.start());
        // The feed shows what people post: someone posted today from another phone.
        Backend.complain(Backend.qqUser("start-neighbour", "隔壁老王"), "楼下的广场舞又开始了",
                "晚上十点还在放音乐，邻居们都睡不着。");
        if (Boolean.getBoolean("classic.returning")) {
            Phone.remember(Backend.qqUser("start-returning", "回头客"));
        }
        Phone phone = new Phone();
        Activity screen = phone.launch();
        for (Activity next = phone.follow(); next != null; next = phone.follow()) {
            screen = next;
        }
        if (screen instanceof WelcomeActivity) {
            screen.findViewById(R.id.rl_suibian).performClick();
            screen = phone.follow();
        }
        Activity content = screen;
        if (screen instanceof TabActivity) {
            int tab = Integer.getInteger("classic.tab", 1);
            if (tab != 1) {
                screen.findViewById(BOTTOM_BAR[tab - 1]).performClick();
            }
            content = phone.tab();
        }
        // The replies of the backend and the images arrive on worker threads.
        Phone.pass(2500);
        View window = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // A first frame starts the images' cross-fades (they count from the first time they are drawn).
        window.draw(new Canvas(bitmap));
        Phone.pass(500);
        System.out.println("screen: " + screen.getClass().getSimpleName()
                + (content != screen ? " showing tab " + content.getClass().getSimpleName() : ""));
        System.out.println("texts: " + Phone.textsOnScreen(window));
        File png = new File(System.getProperty("basedir", "."), "target/classic-start.png");
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // A dialog is a window of its own above the screen, the screen dimmed below it.
            View box = dialog.getWindow().getDecorView();
            System.out.println("dialog: " + Phone.textsOnScreen(box));
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - box.getWidth()) / 2f, (bitmap.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
