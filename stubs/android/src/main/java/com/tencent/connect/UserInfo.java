/*
 * Stand-in for the QQ open SDK's UserInfo. QQ is not reached: getUserInfo reports the profile
 * that system properties on this machine give the signed-in account (aitucao.qq.nickname,
 * aitucao.qq.avatar, aitucao.qq.gender m/f) as nickname, figureurl_qq_2 and gender ("男",
 * "女"), or an error when the token holds no open id; on the main thread.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final String openId = token == null ? null : token.getOpenId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openId == null || openId.isEmpty()) {
                    listener.onError(new UiError(100030, "not signed in", null));
                    return;
                }
                String gender = System.getProperty("aitucao.qq.gender", "");
                try {
                    JSONObject response = new JSONObject();
                    response.put("ret", 0);
                    response.put("nickname", System.getProperty("aitucao.qq.nickname", ""));
                    response.put("gender", "m".equals(gender) ? "男" : "f".equals(gender) ? "女" : "");
                    response.put("figureurl_qq_2", System.getProperty("aitucao.qq.avatar", ""));
                    listener.onComplete(response);
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}
