/*
 * Stand-in for ShareSDK's Platform. No platform is reached and the listener is called on the
 * main thread: share() reports completion; showUser() signs in as the account that system
 * properties on this machine name for the platform (aitucao.qq.*, aitucao.wechat.*,
 * aitucao.weibo.*: openid, nickname, avatar, gender m/f) and reports its user info under the
 * platform's own keys, or is cancelled when the platform's openid is not set.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    /** The platform prefix of the sign-in properties: "qq", "wechat" or "weibo". */
    protected abstract String accountKey();

    /** The user info as the platform reports it, from the account's properties. */
    protected abstract HashMap<String, Object> userInfo(String openId, String nickname, String avatar, String gender);

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether to sign in through the platform's app; there is none here, so it changes nothing. */
    public void SSOSetting(boolean disable) {
    }

    public void share(ShareParams params) {
        Log.d("ShareSDK", "share to " + getName() + ": " + params);
        deliver(ACTION_SHARE, new HashMap<String, Object>());
    }

    /** Signs in and reports the user's info (ACTION_USER_INFOR); the account argument is not used. */
    public void showUser(String account) {
        String prefix = "aitucao." + accountKey() + ".";
        String openId = System.getProperty(prefix + "openid");
        if (openId == null || openId.isEmpty()) {
            deliver(ACTION_USER_INFOR, null);
            return;
        }
        deliver(ACTION_USER_INFOR, userInfo(openId, System.getProperty(prefix + "nickname", ""),
                System.getProperty(prefix + "avatar", ""), System.getProperty(prefix + "gender", "")));
    }

    private void deliver(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener callback = listener;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (res == null) {
                    callback.onCancel(Platform.this, action);
                } else {
                    callback.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    /** What to share: the type (SHARE_WEBPAGE), title, text and links. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String titleUrl;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "type " + shareType + " \"" + title + "\" " + text + " " + (url != null ? url : titleUrl);
        }
    }
}
