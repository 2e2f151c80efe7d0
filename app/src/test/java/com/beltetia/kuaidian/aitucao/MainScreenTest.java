/*
 * Checks how MainActivity handles its intent extras: the tab to select on start and on a later
 * CLEAR_TOP navigation, and the page named by the router extras. It also checks the page is not
 * opened again after the activity is recreated, and that a page parameter sent through RouterUtils
 * comes back as JSON the router's JSON service can parse.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.mvp.goods.index.GoodsFragment;
import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.guide.GuideActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.index.UserFragment;
import com.beltetia.kuaidian.aitucao.router.JsonServiceImpl;
import com.beltetia.kuaidian.aitucao.router.RouterConst;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's intents: the tab to select, the page to open on top; and the page parameter. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void start() throws IOException {
        // Started for the class because the main screen's tabs load from it.
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static Intent main() {
        return new Intent(Phone.app(), MainActivity.class);
    }

    private static Fragment tab(Activity main, int index) {
        // The tab fragments live in the content fragment's child manager, not the activity's, and
        // are tagged by index, e.g. index 2 looks for tab2.
        FragmentManager tabs = ((MainActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.activity_common_content_frame).getChildFragmentManager();
        return tabs.findFragmentByTag("tab" + index);
    }

    @Test
    public void tabIndexSelectsTheTabOnStartAndOnANewIntent() {
        Phone phone = new Phone();
        Activity main = phone.start(main().putExtra(MainActivity.KEY_SELECT_TAB_INDEX, 2));
        TabLayout tabBar = main.findViewById(R.id.fragment_main_tab_layout);
        assertEquals(2, tabBar.getSelectedTabPosition());
        assertTrue(tab(main, 2) instanceof GoodsFragment);
        assertFalse(tab(main, 2).isHidden());
        assertTrue(tab(main, 0).isHidden());

        // As BaseFragment.navigateToMainTab asks for it.
        ARouter.getInstance().build(RouterConst.ROUTER_CORE_MAIN).withInt("KEY_SELECT_TAB_INDEX", 3)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(main);
        // Waits until the phone has a started activity to follow before the tab is checked.
        Phone.waitFor("the main screen's new intent", () -> phone.follow() != null);

        assertEquals(main, phone.foreground());
        assertEquals(3, tabBar.getSelectedTabPosition());
        assertTrue(tab(main, 3) instanceof UserFragment);
        assertFalse(tab(main, 3).isHidden());
        assertTrue(tab(main, 2).isHidden());
    }

    @Test
    public void routerNavOpensThatPageWithTheExtra() {
        Phone phone = new Phone();
        phone.start(main().putExtra(RouterConst.KEY_ROUTER_NAV, RouterConst.ROUTER_SYSTEM_GUIDE)
                .putExtra(RouterConst.KEY_ROUTER_NAV_EXTRA, "{\"messageId\":7}"));

        Phone.waitFor("the page named", () -> phone.follow() != null);

        assertTrue(phone.foreground() instanceof GuideActivity);
        assertEquals("{\"messageId\":7}", phone.foreground().getIntent().getStringExtra(RouterConst.KEY_ROUTER_NAV_EXTRA));
    }

    @Test
    public void aRecreatedMainScreenKeepsItsTabAndOpensTheNamedPageOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, main()
                .putExtra(MainActivity.KEY_SELECT_TAB_INDEX, 2)
                .putExtra(RouterConst.KEY_ROUTER_NAV, RouterConst.ROUTER_SYSTEM_GUIDE))
                .create().start().postCreate(null).resume();
        Phone.waitFor("the page named", () -> shadowOf(Phone.app()).getNextStartedActivity() != null);

        main.recreate();
        Phone.pass(500);

        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
        assertEquals(2, ((TabLayout) main.get().findViewById(R.id.fragment_main_tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void pageParamArrivesAsTheJsonTheInjectorsRead() {
        Post post = new Post();
        post.setPostId(42L);
        post.setTitle("标题");

        RouterUtils.navigate(RouterConst.ROUTER_SYSTEM_GUIDE, post);
        // peek leaves the started intent queued, so getNextStartedActivity below still reads it.
        Phone.waitFor("the page", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null);

        String json = shadowOf(Phone.app()).getNextStartedActivity().getStringExtra(RouterConst.KEY_PAGE_PARAM);
        Post arrived = new JsonServiceImpl().parseObject(json, Post.class);
        assertEquals(Long.valueOf(42L), arrived.getPostId());
        assertEquals("标题", arrived.getTitle());
    }
}
