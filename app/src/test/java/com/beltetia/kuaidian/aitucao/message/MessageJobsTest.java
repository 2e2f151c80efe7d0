/*
 * End-to-end Robolectric tests of letters, chat, the message centre and push handling, against the
 * backend started once per class. The other user acts by calling backend endpoints directly, while
 * the user under test drives screens through a Phone. Assertions read the adapters' live data
 * lists, the texts of row views and the rows in the store. Test users take telephone numbers from
 * a static counter, so each stays distinct for the whole class.
 */
package com.beltetia.kuaidian.aitucao.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.Backend;
import com.beltetia.kuaidian.aitucao.Phone;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterContent;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageSystem;
import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
import com.beltetia.kuaidian.aitucao.mvp.message.index.MessageIndexActivity;
import com.beltetia.kuaidian.aitucao.mvp.message.letter.ChatActivity;
import com.beltetia.kuaidian.aitucao.mvp.message.letter.LetterActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.active.UserActiveActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static com.beltetia.kuaidian.aitucao.R.id.*;
import static com.beltetia.kuaidian.aitucao.post.PostSteps.still;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Private letters, the chat, the message centre and pushes, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Static because the backend and its users last for the whole class; each user() call takes
     * the next number.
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
        // The suffix runs from 10 upward, so the first 90 users get 11-digit numbers without
        // clashing.
        return Backend.register("137000000" + (10 + phones++), "secret");
    }

    private static String name(JSONObject login) {
        // Reads the nickname from the store, the value compared with what screens show.
        return Backend.server().store().find("n_user", "userId", login.get("userId")).getString("nickName");
    }

    /** Another phone sends a letter. */
    private static void letter(JSONObject from, JSONObject to, String content) {
        JSONObject form = Backend.auth(from);
        form.put("receiveUserId", to.get("userId"));
        form.put("content", content);
        Backend.call("letter/sendLetter.do", form);
    }

    /** A phone logged in as that user, once the screen before has settled. */
    private static Phone phone(JSONObject me) {
        // The pause comes before the login is switched, so work left by the previous screen does
        // not run as the new user.
        Phone.pass(1000);
        Backend.remember(me);
        return new Phone();
    }

    private static List<?> rows(Activity page, int id) {
        return ((BaseQuickAdapter) ((RecyclerView) page.findViewById(id)).getAdapter()).getData();
    }

    private static View item(View list, int row) {
        // Measures the list 1080 wide and at most 1920 tall, then lays it out, so rows exist as
        // view holders; it is also used on the popup content view cast to RecyclerView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((RecyclerView) list).findViewHolderForAdapterPosition(row).itemView;
    }

    private static void tap(View view) {
        view.performClick();
        // Each tap is followed by a pass so its effects can run before the next step.
        Phone.pass(500);
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(view_comment_edit)).setText(text);
        tap(chat.findViewById(view_comment_submit_btn));
    }

    private static void toast(String text) {
        Phone.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * True if any row has this content and the given sender side; isMe tells my letters from
     * theirs.
     */
    private static boolean shows(List<?> letters, String content, boolean mine) {
        for (Object row : letters) {
            MessageLetterContent letter = (MessageLetterContent) row;
            if (letter.getContent().equals(content) && letter.isMe() == mine) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aLetterInTheListIsAnsweredInTheChatReadByTheOtherAndTheirAnswerArrives() {
        JSONObject me = user();
        JSONObject other = user();
        letter(other, me, "在吗");
        Phone phone = phone(me);
        Activity list = phone.start(new Intent(Phone.app(), LetterActivity.class));
        Phone.waitFor("the conversation", () -> rows(list, fragment_letter_recycler_view).size() == 1);
        View row = item(list.findViewById(fragment_letter_recycler_view), 0);
        // Row texts with every ", dddd-..." timestamp removed leave the other user's name, the
        // letter and the count 1.
        assertEquals("[" + name(other) + ", 在吗, 1]", Phone.texts(row).toString().replaceAll(", \\d{4}-[-\\d: ]+", ""));
        still(list);
        tap(row);
        Activity chat = phone.follow();
        assertTrue(Phone.texts(chat.findViewById(recycler_item_message_chat_title_bar)).contains(name(other)));
        List<?> letters = rows(chat, fragment_chat_recycler_view);
        // letters is the adapter's live list, so the wait sees rows as they are added.
        Phone.waitFor("their letter", () -> shows(letters, "在吗", false));

        send(chat, "周末一起去爬山吗");
        Phone.waitFor("my letter in the chat", () -> shows(letters, "周末一起去爬山吗", true));
        JSONObject read = Backend.auth(other);
        read.put("receiveUserId", me.get("userId"));
        // Their phone reads it.
        List<JSONObject> theirs = (List<JSONObject>) Backend.call("letter/list.do", read);
        // The last entry in the other user's conversation must be the letter just sent.
        assertEquals("周末一起去爬山吗", theirs.get(theirs.size() - 1).getString("content"));
        letter(other, me, "好呀，几点出发");
        Phone.waitFor("their answer in the chat", () -> shows(letters, "好呀，几点出发", false));
        // With the chat open, their answer is expected to leave 0 unread letters.
        assertEquals(0, ((JSONObject) Backend.call("message/unReadCount.do", Backend.auth(me))).getIntValue("letterCount"));

        // Someone's page opens the chat with them too.
        Activity page = phone.start(new Intent(Phone.app(), UserActiveActivity.class)
                .putExtra("KEY_PAGE_PARAM", Backend.call("user/info.do", Backend.auth(other)).toString()));
        Phone.pass(1000);
        tap(page.findViewById(title_bar_user_active_right_wrap));
        // Item 1 of the popup opened by the page's right title button starts the chat.
        tap(item(shadowOf(Phone.app()).getLatestPopupWindow().getContentView(), 1));
        assertTrue(phone.follow() instanceof ChatActivity);
        assertTrue(Phone.texts(phone.foreground().findViewById(recycler_item_message_chat_title_bar)).contains(name(other)));
    }

    @Test
    public void anEmptyLetterIsRefusedAndPullingDownLoadsOlderLetters() {
        JSONObject me = user();
        JSONObject other = user();
        // With 25 letters, the chat first loads the newest 20, so the oldest shown is 第6封; pulling
        // down then adds the remaining 5 on top.
        for (int i = 1; i <= 25; i++) {
            letter(other, me, "第" + i + "封");
        }
        Activity chat = phone(me).start(new Intent(Phone.app(), ChatActivity.class)
                .putExtra("KEY_PAGE_PARAM", Backend.call("user/info.do", Backend.auth(other)).toString()));
        List<?> letters = rows(chat, fragment_chat_recycler_view);
        Phone.waitFor("the newest page", () -> letters.size() == 20);
        assertEquals("第6封", ((MessageLetterContent) letters.get(0)).getContent());

        // An empty text is refused with a toast.
        send(chat, "");
        toast("请输入私信内容");

        ((PtrFrameLayout) chat.findViewById(activity_base_frame_ptr)).autoRefresh(true);
        // The five older letters are expected before the others, so index 0 becomes 第1封 and index
        // 24 stays 第25封.
        Phone.waitFor("the older letters on top", () -> letters.size() == 25);
        assertEquals("第1封", ((MessageLetterContent) letters.get(0)).getContent());
        assertEquals("第25封", ((MessageLetterContent) letters.get(24)).getContent());
    }

    private static JSONObject row(String table, String key, Object value) {
        return Backend.server().store().find(table, key, value);
    }

    private static View badge(Activity main) {
        // Item 1 of the user centre's function grid carries the message badge.
        return item(main.findViewById(fragment_user_core_function_recycler_view), 1).findViewById(recycler_item_user_index_core_func_badge_view);
    }

    @Test
    public void theMessageCentreShowsCommentsNoticesAndRewardsAnswersAndRatesAndReadingClearsTheHint() {
        JSONObject me = user();
        JSONObject other = user();
        JSONObject code = Backend.auth(other);
        // The other user submits my share code before my phone opens, after which the badge is
        // expected to become visible.
        code.put("shareCode", row("n_user", "userId", me.get("userId")).getString("shareCode"));
        Backend.call("user/postShareCode.do", code);
        Phone phone = phone(me);
        // Opens the main screen on tab 3, where the function grid with the badge is.
        Activity main = phone.start(new Intent(Phone.app(), MainActivity.class).putExtra(MainActivity.KEY_SELECT_TAB_INDEX, 3));
        Phone.waitFor("the message hint", () -> badge(main).getVisibility() == View.VISIBLE);
        Backend.post(me, "电梯又坏了");
        JSONObject comment = Backend.auth(other);
        comment.put("postId", row("n_post", "userId", me.get("userId")).get("postId"));
        comment.put("content", "物业该管管了");
        Backend.call("post/comment/comment.do", comment);

        // 我的消息 passes the unread counts.
        JSONObject counts = (JSONObject) Backend.call("message/unReadCount.do", Backend.auth(me));
        still(main);
        tap(item(main.findViewById(fragment_user_core_function_recycler_view), 1));
        Activity index = phone.follow();
        // The tab labels carry counts: notices show 1, rewards show the count just read from the
        // backend, and interactions show none.
        assertEquals("[互动, 通知 1, 赞赏 " + counts.getIntValue("rewardMsgCount") + "]", Phone.texts((View) index.findViewById(activity_message_index_interact_tab).getParent()).toString());
        Phone.waitFor("the comment", () -> rows(index, fragment_message_interact_recycler_view).size() == 1);
        View message = item(index.findViewById(fragment_message_interact_recycler_view), 0);
        assertTrue(Phone.texts(message).containsAll(java.util.Arrays.asList(name(other), "评论了你的吐槽", "物业该管管了", "电梯又坏了")));
        tap(message.findViewById(recycler_item_message_interact_good_btn));
        // The good button rates the comment, setting evalStatus 1 on my interaction row.
        Phone.waitFor("the rating", () -> row("n_interact", "userId", me.get("userId")).getIntValue("evalStatus") == 1);
        tap(message.findViewById(recycler_item_message_interact_reply_btn));
        View popup = shadowOf(Phone.app()).getLatestPopupWindow().getContentView();
        // OK on an empty reply is refused first, and the reply is then typed into the same popup.
        tap(popup.findViewById(dialog_popup_edit_ok_text));
        toast("请输入回复内容");
        ((EditText) popup.findViewById(dialog_popup_edit_content_edit)).setText("谢谢支持");
        tap(popup.findViewById(dialog_popup_edit_ok_text));
        Phone.waitFor("the reply", () -> row("n_reply", "content", "谢谢支持") != null);

        tap(index.findViewById(activity_message_index_system_tab));
        List<?> notices = rows(index, fragment_message_system_recycler_view);
        Phone.waitFor("the welcome notice", () -> notices.size() == 1);
        assertTrue(((MessageSystem) notices.get(0)).getContent().startsWith("欢迎加入"));
        tap(index.findViewById(activity_message_index_reward_tab));
        Phone.pass(1000);
        // After every tab is opened, the labels lose their counts and the backend reports 0 unread
        // across all three kinds.
        assertEquals("[互动, 通知, 赞赏]", Phone.texts((View) index.findViewById(activity_message_index_interact_tab).getParent()).toString());
        JSONObject unread = (JSONObject) Backend.call("message/unReadCount.do", Backend.auth(me));
        assertEquals(0, unread.getIntValue("interactMsgCount") + unread.getIntValue("sysMsgCount") + unread.getIntValue("rewardMsgCount"));
        // Back on the user centre, the hint is gone.
        still(index);
        // A new main screen is opened so the hint is shown afresh.
        Activity back = phone(me).start(new Intent(Phone.app(), MainActivity.class).putExtra(MainActivity.KEY_SELECT_TAB_INDEX, 3));
        Phone.pass(1000);
        assertEquals(View.GONE, badge(back).getVisibility());
    }

    /** The broadcast the push service sends the app. */
    private static void push(String action, String key, String value) {
        // Builds an intent with the push service's action prefix, limited to this app's package
        // and category, carrying one extra.
        Phone.app().sendBroadcast(new Intent("cn.jpush.android.intent." + action).setPackage(Phone.app().getPackageName())
                .addCategory(Phone.app().getPackageName()).putExtra("cn.jpush.android." + key, value));
        Phone.pass(500);
    }

    @Test
    public void aPushedMessageShowsOnTheScreenAndAnOpenedNotificationOpensTheMessageCentreOverTheMainScreen() {
        Phone phone = phone(user());
        Activity letters = phone.start(new Intent(Phone.app(), LetterActivity.class));
        // The test expects type 1 as a toast and type 2 as a popup with title and text, with the
        // letters page staying in front.
        push("MESSAGE_RECEIVED", "MESSAGE", "{\"type\":1,\"message\":\"今晚八点有红包雨\"}");
        toast("今晚八点有红包雨");
        push("MESSAGE_RECEIVED", "MESSAGE", "{\"type\":2,\"title\":\"系统维护\",\"message\":\"凌晨两点到四点暂停服务\"}");
        assertEquals("[系统维护, 凌晨两点到四点暂停服务]", Phone.texts(shadowOf(Phone.app()).getLatestPopupWindow().getContentView())
                .subList(0, 2).toString());
        assertTrue(letters == phone.foreground());

        still(letters);
        // Opening a notification with targetType 0 is expected to bring up the main screen and
        // then the message centre above it.
        push("NOTIFICATION_OPENED", "EXTRA", "{\"notify\":\"{\\\"targetType\\\":0}\"}");
        Activity main = phone.follow();
        assertTrue(main instanceof MainActivity);
        Activity index = phone.next();
        assertTrue(index instanceof MessageIndexActivity);
        assertEquals("[互动, 通知, 赞赏]", Phone.texts((View) index.findViewById(activity_message_index_interact_tab).getParent()).toString());
    }
}
