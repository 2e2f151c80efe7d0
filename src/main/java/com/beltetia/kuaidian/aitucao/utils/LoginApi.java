/*
 * Runs a third-party login through ShareSDK. setPlatform and setOnLoginListener come before login,
 * which initializes the SDK, looks up the named platform, registers a callback and requests the
 * user's profile. A completed request reaches the listener on the main thread with the platform
 * name and the raw profile map.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 第三方登录：取得平台的用户资料后交给 OnLoginListener
 */
public class LoginApi {
    private String platform;
    private OnLoginListener loginListener;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread the SDK
     * calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener login) {
        this.loginListener = login;
    }

    public void login(Context context) {
        ShareSDK.initSDK(context);
        final Platform plat = ShareSDK.getPlatform(platform);
        // An unknown platform name yields null, and then login does nothing and the listener is
        // never called.
        if (plat == null) {
            return;
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, final HashMap<String, Object> res) {
                // 回调可能不在主线程，回到主线程再交给监听
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when the runnable runs, so a listener replaced in
                        // between receives the result.
                        if (loginListener != null) {
                            loginListener.onLogin(platform.getName(), res);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                // Errors are only printed and cancels are ignored, so in both cases the listener
                // hears nothing.
                t.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        // Starts the profile request, whose result arrives through the listener registered just
        // above, so that registration must come first.
        plat.showUser(null);
    }
}
