/*
 * Receives JPush broadcasts and branches on the intent action. A custom message is parsed as
 * NotifyBean JSON; when it has no target type, it is rebroadcast locally under
 * ACTION_NOTIFY_RECEIVER and also saved in preferences under KEY_NOTIFY_MESSAGE. An opened
 * notification reads a nested notify JSON string from its extras and routes to the main page,
 * naming the tab page and its extra chosen by target type. Registration, arrival, rich-push and
 * connection events are only logged.
 */
package com.beltetia.kuaidian.aitucao.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.beltetia.kuaidian.aitucao.data.entity.NotifyBean;
import com.beltetia.kuaidian.aitucao.util.PreferenceUtils;

import java.util.Map;

import static com.beltetia.kuaidian.aitucao.router.RouterConst.KEY_ROUTER_NAV;
import static com.beltetia.kuaidian.aitucao.router.RouterConst.KEY_ROUTER_NAV_EXTRA;
import static com.beltetia.kuaidian.aitucao.router.RouterConst.ROUTER_CORE_MAIN;
import static com.beltetia.kuaidian.aitucao.router.RouterConst.ROUTER_MESSAGE_INDEX;
import static com.beltetia.kuaidian.aitucao.router.RouterConst.ROUTER_MESSAGE_LETTER;

/**
 * JPush通知接收器
 */
public class JPushReceiver extends BroadcastReceiver {

    /**
     * Fetched on the first broadcast and kept for later calls on this receiver instance.
     */
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (notificationManager == null) {
            // "notification" is the value of Context.NOTIFICATION_SERVICE.
            notificationManager = (NotificationManager) context.getSystemService("notification");
        }
        // Actions are compared as literal strings, and any action not listed falls through to the
        // final log.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            handleCustomMessage(context, message);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            Log.e("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
            handleNotificationOpened(context, bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void handleCustomMessage(Context context, String message) {
        NotifyBean notifyBean = JSON.parseObject(message, NotifyBean.class);
        Integer targetType = notifyBean.getTargetType();
        // Only messages without a target type are passed on. For example, {"targetType":1} is
        // parsed here and then dropped.
        if (targetType == null) {
            Intent notifyIntent = new Intent("ACTION_NOTIFY_RECEIVER");
            notifyIntent.putExtra("KEY_NOTIFY_MESSAGE", message);
            LocalBroadcastManager.getInstance(context).sendBroadcast(notifyIntent);

            // putString overwrites the stored value, so only the latest such message is kept.
            PreferenceUtils.putString(context, "KEY_NOTIFY_MESSAGE", message);
        }
    }

    private void handleNotificationOpened(Context context, Bundle bundle) {
        String extraJson = bundle.getString("cn.jpush.android.EXTRA");
        // The extras JSON is parsed as a raw Map; its notify value is itself a JSON string and is
        // parsed a second time below.
        Map extra = JSON.parseObject(extraJson, Map.class);

        NotifyBean notifyBean = extra != null ? JSON.parseObject((String) extra.get("notify"), NotifyBean.class) : null;
        if (notifyBean != null && notifyBean.getTargetType() != null) {
            String routerName = null;

            // Target type 0 opens the message index and 1 opens letters. Any other value leaves
            // routerName null, and no navigation happens.
            if (notifyBean.getTargetType() == 0) {
                routerName = ROUTER_MESSAGE_INDEX;
            }
            else if (notifyBean.getTargetType() == 1) {
                routerName = ROUTER_MESSAGE_LETTER;
            }

            // Navigation goes to the main page, not to the target itself, with the target path in
            // KEY_ROUTER_NAV. The main page is in RouterInterceptor's ignore list, so this route
            // continues even without a login.
            if (routerName != null) ARouter.getInstance().build(ROUTER_CORE_MAIN)
                    .withString(KEY_ROUTER_NAV, routerName)
                    .withString(KEY_ROUTER_NAV_EXTRA, notifyBean.getExtra())
                    .navigation(context);
        }
    }
}
