/*
 * Describes one entry in a user function menu: a display name, an image path, a route string,
 * whether login is needed, a hint flag and an optional Android click listener. The string
 * constants hold fixed Chinese names for the core and common entries. Instances come either from
 * the no-argument constructor plus setters or from the four-argument constructor.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import android.view.View;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
public class UserFunction {

    //核心功能
    public static final String CORE_FUNC_NAME_MSG = "我的消息";
    public static final String CORE_FUNC_NAME_POINT = "我的财富";
    public static final String CORE_FUNC_NAME_ORDER = "我的礼物";
    public static final String CORE_FUNC_NAME_COLLECT = "我的收藏";

    //常用功能
    public static final String NORMAL_FUNC_NAME_BIZ_SHOP = "我的认领";
    public static final String NORMAL_FUNC_NAME_ATTENTION = "我的关注";
    public static final String NORMAL_FUNC_NAME_POST_RECORD = "发布管理";
    public static final String NORMAL_FUNC_NAME_PROPS = "特权礼物";
    public static final String NORMAL_FUNC_NAME_RED_ENVELOPE = "我的红包";
    public static final String NORMAL_FUNC_NAME_BLOCKED = "屏蔽/拉黑";
    public static final String NORMAL_FUNC_NAME_INVITE = "邀请有赏";
    public static final String NORMAL_FUNC_NAME_FEEDBACK = "意见反馈";
    public static final String NORMAL_FUNC_NAME_MORE = "更多";


    @Getter
    @Setter
    private String funName; // 功能名称
    @Getter
    @Setter
    private String funcImgPath;//功能图片
    @Getter
    @Setter
    private String funcRoute; //功能路由
    @Getter
    @Setter
    private boolean needLogin; // 判断是否需要登录
    @Getter
    @Setter
    private boolean hasHint; // 是否用于提示

    /**
     * Neither constructor sets this, so it stays null until setOnClickListener is called.
     */
    @Setter
    @Getter
    private View.OnClickListener onClickListener;

    /**
     * Sets only the name, image path, route and login flag. hasHint starts false and
     * onClickListener starts null.
     */
    public UserFunction(String funName, String funcImgPath, String funcRoute, boolean needLogin) {
        this.funName = funName;
        this.funcImgPath = funcImgPath;
        this.funcRoute = funcRoute;
        this.needLogin = needLogin;
    }
}
