package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start of the newer app (not part of the test run; the README's start command runs it): the
 * backend replacement on a free loopback port, where a neighbour has posted from another phone; the
 * Application and the launcher activity of the manifest under Robolectric; then the activities the
 * app asks for, as a phone would. A first start passes the guide (its last page is tapped). Prints
 * the screen reached with its texts and writes it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        System.out.println("backend replacement on " + Backend.server().baseUrl());
        Phone phone = new Phone();
        Activity screen = phone.launch();
        screen = phone.run(1500);
        System.out.println("after the splash: " + screen.getClass().getSimpleName());
        if (screen.findViewById(R.id.fragment_guide_viewPager) != null) {
            android.support.v4.view.ViewPager pager = screen.findViewById(R.id.fragment_guide_viewPager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            Phone.settle();
            pager.getChildAt(pager.getChildCount() - 1).performClick();
        }
        screen = phone.run(3500);
        Phone.pass(1000);
        View window = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.println("texts: " + Phone.textsOnScreen(window));
        File png = new File(System.getProperty("basedir", "."), "target/app-start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    @BeforeClass
    public static void neighbourPosts() {
        try {
            Backend.start();
            JSONObject neighbour = Backend.register("13800000001", "secret1");
            Backend.post(neighbour, "楼下的广场舞又开始了，晚上十点还在放音乐");
            Backend.post(neighbour, "小区门口新开了一家面馆，味道不错");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
