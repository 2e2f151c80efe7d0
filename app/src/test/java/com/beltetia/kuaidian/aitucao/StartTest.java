/*
 * Drives the app's start under Robolectric against the Backend helper's server. A first launch is
 * expected to go from the splash to the guide, and then to the main screen's first tab with the
 * neighbour's post loaded. A launch after the guide has been recorded as shown is expected to skip
 * straight to the main screen. The class setup starts the server and posts one item from a
 * registered neighbour, and the teardown stops the server.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.beltetia.kuaidian.aitucao.data.repository.AppConfigRepository;
import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.guide.GuideActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.splash.SplashActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: splash, the guide on the first run only, then the feed tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs once for the whole class, so both tests share the same server and its single post.
     */
    @BeforeClass
    public static void neighbourPosts() throws IOException {
        Backend.start();
        Backend.post(Backend.register("13800000011", "secret1"), "菜市场的鱼今天特别新鲜");
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void firstRunPassesTheGuideToTheFeed() {
        Phone phone = new Phone();
        assertTrue(phone.launch() instanceof SplashActivity);
        Activity guide = phone.run(1500);
        assertTrue(guide instanceof GuideActivity);

        ViewPager pager = guide.findViewById(R.id.fragment_guide_viewPager);
        // Jumps to the third guide page (index 2) with no animation, so its view exists before the
        // last child is clicked to leave the guide.
        pager.setCurrentItem(2, false);
        Phone.settle();
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        Activity main = phone.run(1500);

        assertTrue(main instanceof MainActivity);
        assertTrue(guide.isFinishing());
        // Position 0 is the feed tab, where the main screen is expected to open after the guide.
        assertEquals(0, ((TabLayout) main.findViewById(R.id.fragment_main_tab_layout)).getSelectedTabPosition());
        RecyclerView feed = main.findViewById(R.id.fragment_post_index_recycler_view);
        // The feed loads asynchronously, so the test polls until exactly the one post from the
        // class setup is in the adapter.
        Phone.waitFor("the feed", () -> ((BaseQuickAdapter) feed.getAdapter()).getData().size() == 1);
        assertTrue(Phone.texts(feed).contains("菜市场的鱼今天特别新鲜"));
        // Passing the guide must have stored that it was shown, or every later launch would show
        // it again.
        assertFalse(new AppConfigRepository(Phone.app()).shouldShowGuide());
    }

    @Test
    public void laterRunsGoStraightToTheMainScreen() {
        // Marking the guide as shown first means the splash must lead straight to MainActivity
        // within 3500 ms.
        new AppConfigRepository(Phone.app()).updateGuideShown();
        Phone phone = new Phone();
        Activity splash = phone.launch();

        Activity main = phone.run(3500);

        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }
}
