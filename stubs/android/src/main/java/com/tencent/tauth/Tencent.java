/*
 * Stand-in for the QQ open SDK's Tencent. QQ is not reached: login signs in as the account that
 * the system property aitucao.qq.openid names (onComplete with openid, access_token and
 * expires_in) and is cancelled when it is not set; the listener is called on the main thread.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String openId = System.getProperty("aitucao.qq.openid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openId == null || openId.isEmpty()) {
                    listener.onCancel();
                    return;
                }
                try {
                    JSONObject response = new JSONObject();
                    response.put("ret", 0);
                    response.put("msg", "");
                    response.put("openid", openId);
                    response.put("access_token", "token-" + openId);
                    response.put("expires_in", "7776000");
                    listener.onComplete(response);
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
        return 0;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public QQToken getQQToken() {
        return token;
    }
}
