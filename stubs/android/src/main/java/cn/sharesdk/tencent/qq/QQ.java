/*
 * Stand-in for ShareSDK's QQ platform (see framework.Platform); its user info has the keys
 * openid, nickname, figureurl_qq_2 and gender ("男", "女", "").
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String accountKey() {
        return "qq";
    }

    @Override
    protected HashMap<String, Object> userInfo(String openId, String nickname, String avatar, String gender) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("openid", openId);
        info.put("nickname", nickname);
        info.put("figureurl_qq_2", avatar);
        info.put("gender", "m".equals(gender) ? "男" : "f".equals(gender) ? "女" : "");
        return info;
    }
}
