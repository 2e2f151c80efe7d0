/*
 * Stand-in for the UMeng share SDK's UMShareAPI. No platform is reached: getPlatformInfo signs
 * in as the account that system properties on this machine name for the platform
 * (aitucao.qq.*, aitucao.wechat.*, aitucao.weibo.*: openid, nickname, avatar, gender m/f; QZONE
 * counts as QQ, WEIXIN_CIRCLE as WeChat), and is cancelled when the platform's openid is not
 * set. The listener is called on the main thread: onStart, then onComplete or onCancel.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = profile(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile == null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                }
            }
        });
    }

    /** Nothing to do: no platform app is opened, so none returns a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> profile(SHARE_MEDIA platform) {
        String prefix;
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            prefix = "aitucao.qq.";
        } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            prefix = "aitucao.wechat.";
        } else {
            prefix = "aitucao.weibo.";
        }
        String openId = System.getProperty(prefix + "openid");
        if (openId == null || openId.isEmpty()) {
            return null;
        }
        String gender = System.getProperty(prefix + "gender", "");
        String avatar = System.getProperty(prefix + "avatar", "");
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", openId);
        profile.put("openid", openId);
        profile.put("name", System.getProperty(prefix + "nickname", ""));
        profile.put("gender", "m".equals(gender) ? "男" : "f".equals(gender) ? "女" : "");
        profile.put("iconurl", avatar);
        profile.put("profile_image_url", avatar);
        return profile;
    }
}
