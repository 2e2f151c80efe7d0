/*
 * Stand-in for ShareSDK's Wechat platform (see framework.Platform); its user info has the keys
 * openid, nickname, headimgurl and sex ("1" male, "2" female, "0" unknown).
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String accountKey() {
        return "wechat";
    }

    @Override
    protected HashMap<String, Object> userInfo(String openId, String nickname, String avatar, String gender) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("openid", openId);
        info.put("nickname", nickname);
        info.put("headimgurl", avatar);
        info.put("sex", "m".equals(gender) ? "1" : "f".equals(gender) ? "2" : "0");
        return info;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
