/*
 * Tests the check-in rank, welcome questions, feedback, about, web and template screens against
 * the shared Backend, registering a fresh user for each test. Screens open by intent through the
 * per-test Phone, by router, or through a controller when recreation is under test. tap() waits
 * out the screens' tap guard and returns the page Phone reports next. Results are read from views,
 * toasts, the latest popup, the WebView's last loaded url, and the backend's stored rows.
 */
package com.beltetia.kuaidian.aitucao;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.data.repository.MissionRepository;
import com.beltetia.kuaidian.aitucao.data.repository.UserInfoRepository;
import com.beltetia.kuaidian.aitucao.mvp.common.image.ImagePreviewActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.web.WebActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.web.WebPageParam;
import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
import com.beltetia.kuaidian.aitucao.mvp.mission.checkin.CheckInRankActivity;
import com.beltetia.kuaidian.aitucao.mvp.mission.checkin.CheckInRankFragment;
import com.beltetia.kuaidian.aitucao.mvp.mission.welcome.WelcomeQuestionActivity;
import com.beltetia.kuaidian.aitucao.mvp.props.PropsActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.about.AboutActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.feedback.FeedbackActivity;
import com.beltetia.kuaidian.aitucao.mvp.template.TemplateActivity;
import com.beltetia.kuaidian.aitucao.mvp.template.TemplateFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.more.UserMoreActivity;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;

import static com.beltetia.kuaidian.aitucao.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check-in rank, welcome questions, feedback, about, web page, picture preview and the template screen. */
@RunWith(RobolectricTestRunner.class)
public class MissionSystemTest {
    private final Phone phone = new Phone();
    /**
     * Static, so it counts registrations across the whole class: the first user gets 13700000010,
     * the second 13700000011, keeping every number eleven digits for up to 90 users.
     */
    private static int phones;

    @BeforeClass
    public static void start() throws IOException {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static JSONObject user() {
        JSONObject login = Backend.register("137000000" + (10 + phones++), "secret");
        PostEditTest.logIn(login);
        return login;
    }

    /**
     * The user's stored row; tests write points into it before a purchase and read the balance
     * back after a reward.
     */
    private static JSONObject row(JSONObject login) {
        return Backend.server().store().find("n_user", "userId", login.get("userId"));
    }

    private Activity open(Class<? extends Activity> page) {
        return phone.start(new Intent(Phone.app(), page));
    }

    /** Taps as a user would (the screens let one tap through in 300 ms) and goes to the page it opens. */
    private Activity tap(View view) {
        // The first pause keeps this tap apart from the one before, the second lets the click's
        // work run before phone.run(40) is asked for the page it opened.
        Phone.pass(350);
        view.performClick();
        Phone.pass(350);
        return phone.run(40);
    }

    private static View popup() {
        // Only the most recently shown popup is read, so each dialog step reads it again after the
        // previous tap.
        return shadowOf(Phone.app()).getLatestPopupWindow().getContentView();
    }

    private static void see(String toast) {
        Phone.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean shows(Activity page, String text) {
        return Phone.texts(page.getWindow().getDecorView()).contains(text);
    }

    private static Object fragment(Activity page) {
        // Screens here put their single fragment in the common content frame, which is where the
        // bridge and the template fragment are found.
        return ((AppCompatActivity) page).getSupportFragmentManager().findFragmentById(activity_common_content_frame);
    }

    private static String lastScript(Activity page) {
        // String.valueOf turns a null url into text, so the startsWith and contains checks in the
        // waits don't throw before the page has loaded anything.
        return String.valueOf(shadowOf((WebView) page.findViewById(fragment_web_view)).getLastLoadedUrl());
    }

    @Test
    public void checkInRankShowsTheMonthAndAReCheckInCardMakesUpAForgottenDay() {
        JSONObject me = user();
        row(me).put("point", new BigDecimal(10));
        Backend.call("mission/checkIn.do", Backend.auth(me));
        Activity page = open(CheckInRankActivity.class);
        assertTrue(shows(page, "签到排行榜"));
        Phone.waitFor("the rank in the page", () -> lastScript(page).startsWith("javascript:setDate(") && lastScript(page).contains("\"continueTimes\":1"));
        CheckInRankFragment bridge = (CheckInRankFragment) fragment(page);

        // The page's re-check-in button calls the bridge; with no card the props shop is offered.
        bridge.showReplenishCheckInDialog();
        Phone.settle();
        assertTrue(Phone.texts(popup()).contains("要使用补签卡补签吗?"));
        tap(popup().findViewById(dialog_popup_txt_ok_text));
        // Confirming without a card replaces the dialog with the exchange offer, whose confirm
        // must open the props page.
        Phone.waitFor("the no-card prompt", () -> Phone.texts(popup()).contains("您还没有补签卡, 是否去兑换?"));
        assertTrue(tap(popup().findViewById(dialog_popup_txt_ok_text)) instanceof PropsActivity);

        JSONObject buy = Backend.auth(me);
        buy.put("propsId", 2);
        buy.put("point", 10);
        // Spends the 10 points written into the row above, so the balance covers exactly this
        // purchase.
        Backend.call("trans/purchaseProps.do", buy);
        bridge.showReplenishCheckInDialog();
        Phone.settle();
        tap(popup().findViewById(dialog_popup_txt_ok_text));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (today == 1) { // no earlier day of the month to make up: the card is refused
            Phone.waitFor("the refusal", () -> Phone.texts(popup()).contains("您还没有补签卡, 是否去兑换?"));
            return;
        }
        Phone.waitFor("the day made up", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已补签"));
        // Two check-in rows for the user: today's and the one made up.
        assertEquals(2, Backend.server().store().where("n_checkin", "userId", me.get("userId")).size());
        Phone.waitFor("the rank again", () -> lastScript(page).contains("\"checkInTimes\":2"));
        // Worked example: on the 15th the script must hold day 14 with type 2 followed by day 15
        // with type 1, so type 2 marks the made-up day.
        assertTrue(lastScript(page).contains("{\"day\":" + (today - 1) + ",\"type\":2},{\"day\":" + today + ",\"type\":1}"));
    }

    @Test
    public void theFeedOffersTheWelcomeQuestionsOnceAndRightAnswersAreRewarded() {
        JSONObject me = user();
        row(me).remove("welcomeAnswered");
        open(MainActivity.class);
        // Polls the pages the phone runs until the questionnaire is the one started.
        Phone.waitFor("the questionnaire", () -> phone.run(40) instanceof WelcomeQuestionActivity);
        Activity page = phone.foreground();
        Phone.waitFor("the points to win", () -> shows(page, "6"));
        tap(page.findViewById(fragment_mission_welcome_index_start_btn));
        for (int i = 1; i <= 3; i++) {
            String number = "第" + i + "题";
            Phone.waitFor(number, () -> shows(page, number));
            tap(PostEditTest.row(page, fragment_mission_welcome_question_recycler_view, 1));
            tap(popup().findViewById(dialog_mission_welcome_incorrect_return_btn));
            tap(PostEditTest.row(page, fragment_mission_welcome_question_recycler_view, 0));
            tap(popup().findViewById(dialog_mission_welcome_correct_next_btn));
        }
        // Only right answers count, so the wrong first tries leave the total at 3.
        Phone.waitFor("the reward", () -> "3".equals(PostEditTest.text(page, fragment_mission_welcome_reward_correct_num_text)));
        assertEquals("6", PostEditTest.text(page, fragment_mission_welcome_reward_point_text));
        assertEquals(6, row(me).getIntValue("point"));
        assertTrue(tap(page.findViewById(fragment_mission_welcome_reward_start_btn)) instanceof MainActivity);
        assertTrue(new MissionRepository(Phone.app(), new UserInfoRepository(Phone.app())).isCompleteWelcomeQues());
        assertFalse((Boolean) Backend.call("mission/shouldShowWelcomeQuestion.do", Backend.auth(me)));
    }

    @Test
    public void aRecreatedWelcomePageStillStartsTheQuestions() {
        user();
        // The full create-to-resume lifecycle is driven before recreate(), so the recreated page
        // must load the points and start the questions again on its own.
        ActivityController<WelcomeQuestionActivity> controller = Robolectric.buildActivity(WelcomeQuestionActivity.class)
                .create().start().postCreate(null).resume();
        controller.recreate();
        Activity page = controller.get();
        Phone.waitFor("the points to win", () -> shows(page, "6"));
        tap(page.findViewById(fragment_mission_welcome_index_start_btn));
        Phone.waitFor("the first question", () -> shows(page, "第1题"));
    }

    @Test
    public void skippingTheWelcomeQuestionsIsRemembered() {
        user();
        Activity page = open(WelcomeQuestionActivity.class);
        // Skipping finishes the page at once and records a skip time in the local mission
        // repository.
        tap(page.findViewById(fragment_mission_welcome_index_skip_btn));
        assertTrue(page.isFinishing());
        assertNotNull(new MissionRepository(Phone.app(), new UserInfoRepository(Phone.app())).selectWelcomeQuesSkipTime());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsAPictureSeenInThePreviewForAReward() throws IOException {
        JSONObject me = user();
        Activity page = open(FeedbackActivity.class);
        tap(page.findViewById(fragment_system_feedback_submit_btn));
        see("请输入反馈内容");
        PostEditTest.type(page, fragment_system_feedback_content_edit, "希望能按城市筛选");
        PostEditTest.row(page, view_picture_selector_recycler_view, 0).performClick();
        Phone.settle();
        // The picker started for a result is answered from the activity's shadow and also taken
        // off the application's queue, so the next tap() doesn't report it as the new page.
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(Phone.app()).getNextStartedActivity();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(PostEditTest.picture())));
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, picked);

        // With a picture chosen, the same slot now opens the preview instead of the picker.
        Activity preview = tap(PostEditTest.row(page, view_picture_selector_recycler_view, 0));
        assertTrue(preview instanceof ImagePreviewActivity);
        ViewPager pager = preview.findViewById(activity_image_preview_viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, preview.findViewById(activity_image_preview_indicator).getVisibility());
        pager.getChildAt(0).performClick();
        assertTrue(preview.isFinishing());

        tap(page.findViewById(fragment_system_feedback_submit_btn));
        see("感谢反馈，获得2金豆");
        Phone.waitFor("the page to close", page::isFinishing);
        JSONObject sent = Backend.server().store().find("n_feedback", "userId", me.get("userId"));
        assertEquals("希望能按城市筛选", sent.getString("content"));
        // The stored image path must name an image the backend actually received.
        assertNotNull(Backend.server().store().images.get(sent.getString("imgPath")));
        assertEquals(2, row(me).getIntValue("point"));
    }

    @Test
    public void feedbackWithAPictureGoneBeforeSendingIsReportedAndNothingIsSent() throws IOException {
        JSONObject me = user();
        Activity page = open(FeedbackActivity.class);
        PostEditTest.type(page, fragment_system_feedback_content_edit, "图片找不到了");
        PostEditTest.row(page, view_picture_selector_recycler_view, 0).performClick();
        Phone.settle();
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(Phone.app()).getNextStartedActivity();
        File gone = PostEditTest.picture();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(gone)));
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, picked);
        assertTrue(gone.delete());

        tap(page.findViewById(fragment_system_feedback_submit_btn));
        see("图片压缩失败");
        assertFalse(page.isFinishing());
        assertEquals(null, Backend.server().store().find("n_feedback", "userId", me.get("userId")));
    }

    @Test
    public void aboutOpensFromTheSettingsWithTheVersionAndTheFaq() {
        user();
        // About is reached through the settings page's link and must show its title and version;
        // its FAQ item then opens the contract page with the FAQ title.
        Activity about = tap(open(UserMoreActivity.class).findViewById(fragment_user_more_about_link_item));
        assertTrue(about instanceof AboutActivity);
        assertTrue(shows(about, "关于我们") && shows(about, "版本 4.2.0"));
        Activity faq = tap(about.findViewById(fragment_system_about_contract_faq_item));
        assertTrue(faq instanceof ContractActivity && shows(faq, "常见问题解答"));
    }

    @Test
    public void aWebPageOpensWithItsTitleAndAddressAndTellsWhenItFails() {
        user();
        String url = Backend.server().baseUrl() + "image/seed/ad1.png";
        RouterUtils.navigate("/common/web", new WebPageParam("新人活动", url));
        Phone.waitFor("the web page", () -> phone.follow() != null);
        Activity page = phone.foreground();
        assertTrue(page instanceof WebActivity && shows(page, "新人活动"));
        assertEquals(url, lastScript(page));
        WebView web = page.findViewById(fragment_web_view);
        shadowOf(web).getWebViewClient().onReceivedError(web, null, null);
        see("加载失败, 请刷新页面");
    }

    @Test
    public void theTemplateScreenStartsItsFragment() {
        user();
        Activity page = open(TemplateActivity.class);
        assertTrue(fragment(page) instanceof TemplateFragment);
    }
}
