/*
 * Stand-in for ShareSDK's SinaWeibo platform (see framework.Platform); its user info has the
 * keys id, name, avatar_hd and gender ("m", "f", "n").
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String accountKey() {
        return "weibo";
    }

    @Override
    protected HashMap<String, Object> userInfo(String openId, String nickname, String avatar, String gender) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("id", openId);
        info.put("name", nickname);
        info.put("avatar_hd", avatar);
        info.put("gender", "m".equals(gender) || "f".equals(gender) ? gender : "n");
        return info;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
