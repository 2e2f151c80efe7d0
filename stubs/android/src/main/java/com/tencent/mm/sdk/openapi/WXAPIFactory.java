/*
 * Stand-in for the old WeChat SDK's (com.tencent.mm.sdk) WXAPIFactory. No payment ever succeeds:
 * registering takes the app id; a pay request is answered at once as WeChat answers one the user
 * cancels, by starting the app's own wxapi.WXPayEntryActivity with the answer, whose handleIntent
 * hands it to the handler (errCode -2). Other requests are not sent (sendReq returns false).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {
    private static final String TAG = "WXAPIFactory";
    private static final String ERR_CODE = "wxapi_resp_err_code";
    private static final int ERR_USER_CANCEL = -2;

    private WXAPIFactory() {
    }

    /** The context is used only when a pay request is sent, so an activity may call this before it is created. */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NoWeChat(context, appId);
    }

    private static final class NoWeChat implements IWXAPI {
        private final Context context;
        private String appId;

        NoWeChat(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                Log.d(TAG, "WeChat is not installed: request for app " + appId + " not sent");
                return false;
            }
            Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .putExtra(ERR_CODE, ERR_USER_CANCEL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(ERR_CODE)) {
                return false;
            }
            BaseResp resp = new BaseResp() {
            };
            resp.errCode = intent.getIntExtra(ERR_CODE, 0);
            handler.onResp(resp);
            return true;
        }
    }
}
