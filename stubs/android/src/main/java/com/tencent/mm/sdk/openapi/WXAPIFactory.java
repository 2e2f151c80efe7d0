/*
 * Stand-in for the old WeChat SDK's (com.tencent.mm.sdk) WXAPIFactory. WeChat is never on this
 * device, so no payment ever succeeds: registering takes the app id, a request is not sent
 * (sendReq returns false) and no intent carries WeChat's answer (handleIntent returns false
 * without calling the handler).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private static final String TAG = "WXAPIFactory";

    private WXAPIFactory() {
    }

    /** The context is not used, so an activity may call this before it is created. */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NoWeChat(appId);
    }

    private static final class NoWeChat implements IWXAPI {
        private String appId;

        NoWeChat(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.d(TAG, "WeChat is not installed: request for app " + appId + " not sent");
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
