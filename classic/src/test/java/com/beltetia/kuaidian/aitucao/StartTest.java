/*
 * Tests the launch path through the Phone helper: launch starts the app's first activity, follow
 * returns the activity it started next (null when none was started), and tab returns the activity
 * in the selected tab. Whether the welcome screen waits for a choice depends only on whether a
 * user was stored with Phone.remember beforehand.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;

import com.beltetia.kuaidian.aitucao.activity.JinRiActivity;
import com.beltetia.kuaidian.aitucao.activity.LoginActivity;
import com.beltetia.kuaidian.aitucao.activity.MainActivity;
import com.beltetia.kuaidian.aitucao.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: Welcome, then "log in" or "look around" for a new user, the tabs at once for a returning one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void newUserLooksAroundAndSeesTodaysComplaints() {
        // Posted before launch so that today's tab has a complaint to show.
        Backend.complain(Backend.qqUser("start-new", "早起的人"), "地铁又晚点了", "等了二十分钟");
        Activity welcome = phone.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        // With no stored user, the welcome screen starts nothing by itself.
        assertNull("a new user chooses first", phone.follow());

        welcome.findViewById(R.id.rl_suibian).performClick();
        MainActivity main = (MainActivity) phone.follow();
        assertTrue(welcome.isFinishing());
        // The tag "1" must be the selected tab, and the next line checks that it shows
        // JinRiActivity.
        assertEquals("1", main.getTabHost().getCurrentTabTag());
        assertTrue(phone.tab() instanceof JinRiActivity);
        Phone.waitFor("today's complaints", () -> Phone.textsOnScreen(main.getWindow().getDecorView()).contains("地铁又晚点了"));
    }

    @Test
    public void newUserChoosesToLogIn() {
        Activity welcome = phone.launch();
        welcome.findViewById(R.id.rl_login).performClick();
        assertTrue(phone.follow() instanceof LoginActivity);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void returningUserGoesStraightToTheTabs() {
        // Storing a user before launch is what makes this start a returning one.
        Phone.remember(Backend.qqUser("start-returning", "老用户"));
        Activity welcome = phone.launch();
        Activity next = phone.follow();
        assertTrue(next instanceof MainActivity);
        assertTrue(welcome.isFinishing());
        assertEquals("1", ((MainActivity) next).getTabHost().getCurrentTabTag());
        assertTrue(phone.tab() instanceof JinRiActivity);
    }
}
