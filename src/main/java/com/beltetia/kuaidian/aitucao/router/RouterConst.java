/*
 * Holds the extra keys and route paths that ARouter navigation uses across the app. KEY_ROUTER_NAV
 * and KEY_ROUTER_NAV_EXTRA carry a page path and its argument to the main page, as JPushReceiver
 * does. KEY_PAGE_PARAM carries a PageParam that RouterUtils attaches and JsonServiceImpl turns to
 * and from JSON. Each path has a module segment and a page segment, and ARouter groups routes by
 * that first segment. RouterInterceptor lets a fixed subset of these paths through without a login
 * and redirects every other path to the login page.
 */
package com.beltetia.kuaidian.aitucao.router;

public class RouterConst {
    // Key
    public static final String KEY_ROUTER_NAV = "KEY_ROUTER_NAV";
    /**
     * JPushReceiver puts the NotifyBean's extra string here, next to the path under
     * KEY_ROUTER_NAV.
     */
    public static final String KEY_ROUTER_NAV_EXTRA = "KEY_ROUTER_NAV_EXTRA";

    /**
     * RouterUtils attaches page parameters under this key with withObject, so ARouter serializes
     * them through the JSON service.
     */
    public static final String KEY_PAGE_PARAM = "KEY_PAGE_PARAM";
    /*
     * ****************** 各模块 **********************
     */
    // 核心模块
    public static final String ROUTER_CORE_MAIN = "/core/main";

    // 鉴权模块
    public static final String ROUTER_AUTH_LOGIN = "/auth/login";
    /**
     * In the interceptor's ignore list, so it opens without a login.
     */
    public static final String ROUTER_AUTH_RESET_PWD = "/auth/reset_pwd";
    /**
     * In the interceptor's ignore list, so it opens without a login.
     */
    public static final String ROUTER_AUTH_REGISTER = "/auth/register";
    /**
     * In the interceptor's ignore list; the list compares this value, /auth/platform_info, against
     * the requested path.
     */
    public static final String ROUTER_AUTH_PLATFORM_LOGIN = "/auth/platform_info";

    // 帖子模块
    public static final String ROUTER_POST_INFO = "/post/info";
    public static final String ROUTER_POST_RECORD = "/post/record";
    public static final String ROUTER_POST_LOCATE = "/post/locate";
    public static final String ROUTER_POST_LABEL = "/post/label";
    public static final String ROUTER_POST_LABEL_FILTER = "/post/label_filter";
    /**
     * Needs a login, like every path that is not in the interceptor's ignore list.
     */
    public static final String ROUTER_POST_HC = "/post/hc";
    public static final String ROUTER_POST_HC_REPLY = "/post/hc_reply";
    public static final String ROUTER_POST_ADD = "/post/add";
    public static final String ROUTER_POST_REPLY = "/post/reply";
    public static final String ROUTER_POST_SEARCH = "/post/search";
    public static final String ROUTER_POST_COLLECT = "/post/collect";

    // 我的礼赠
    public static final String ROUTER_PROPS = "/props/index";
    public static final String ROUTER_PROPS_MY = "/props/my";

    // 商品商城模块
    public static final String ROUTER_GOODS_INFO = "/goods/info";
    public static final String ROUTER_GOODS_SEARCH = "/goods/search";

    // 消息模块
    public static final String ROUTER_MESSAGE_CHAT = "/message/chat";
    /**
     * Opened inside the main page when an opened notification has target type 1.
     */
    public static final String ROUTER_MESSAGE_LETTER = "/message/letter";
    /**
     * Opened inside the main page when an opened notification has target type 0.
     */
    public static final String ROUTER_MESSAGE_INDEX = "/message/index";

    // 交易模块
    public static final String ROUTER_TRANS_ORDER = "/transaction/order";
    public static final String ROUTER_TRANS_PAY_GOODS = "/transaction/pay_goods";
    public static final String ROUTER_TRANS_PAY_PROPS = "/transaction/pay_props";
    public static final String ROUTER_TRANS_PAY_RESULT = "/transaction/pay_result";
    public static final String ROUTER_TRANS_ADDRESS_MANAGE = "/transaction/address_manage";
    public static final String ROUTER_TRANS_ADDRESS_SELECT = "/transaction/address_select";
    public static final String ROUTER_TRANS_ADDRESS_EDIT = "/transaction/address_edit";
    public static final String ROUTER_TRANS_EXPOSURE_REVOKE_PAY = "/transaction/exposure_revoke_pay";
    public static final String ROUTER_TRANS_ORDER_APPLY_CANCEL = "/transaction/apply_cancel";
    public static final String ROUTER_TRANS_ORDER_APPLY_REFUND = "/transaction/apply_refund";

    // 任务模块
    public static final String ROUTER_MISSION_CHECK_IN_RANK = "/mission/check_in_rank";
    public static final String ROUTER_MISSION_WELCOME_QUES = "/mission/welcome_question";

    // 爆料模块
    public static final String ROUTER_BIZ_EXPOSURE = "/biz/exposure";
    public static final String ROUTER_BIZ_SEARCH = "/biz/search";
    public static final String ROUTER_BIZ_SHOP = "/biz/shop";
    public static final String ROUTER_BIZ_SHOP_MINE = "/biz/shop_mine";
    public static final String ROUTER_BIZ_SHOP_CLAIM = "/biz/shop_claim";
    public static final String ROUTER_BIZ_EXPOSURE_PLATFORM = "/biz/exposure_platform";
    public static final String ROUTER_BIZ_EXPOSURE_SELECT = "/biz/exposure_select";
    public static final String ROUTER_BIZ_EXPOSURE_INFO = "/biz/exposure_info";
    public static final String ROUTER_BIZ_EXPOSURE_APPEAL = "/biz/exposure_appeal";
    public static final String ROUTER_BIZ_PLATFORM = "/biz/platform";

    // 用户模块
    public static final String ROUTER_USER_INFO = "/user/info";
    public static final String ROUTER_USER_TEL_BIND = "/user/tel_bind";
    public static final String ROUTER_USER_PWD_EDIT = "/user/pwd_edit";
    /**
     * In the interceptor's ignore list under its value /user/pwd_more, so it opens without a
     * login.
     */
    public static final String ROUTER_USER_MORE = "/user/pwd_more";
    public static final String ROUTER_USER_INVITE = "/user/invite";
    public static final String ROUTER_USER_BLOCKED = "/user/blocked";
    public static final String ROUTER_USER_POINT_RECORD = "/user/point_record";
    /**
     * Route of RedEnvelopeActivity. It is not in the ignore list, so without stored auth the user
     * is sent to the login page.
     */
    public static final String ROUTER_USER_RED_ENVELOPE = "/user/red_envelope";
    public static final String ROUTER_USER_FUNS = "/user/funs";
    public static final String ROUTER_USER_ATTENTION = "/user/attention";
    public static final String ROUTER_USER_ACTIVE = "/user/active";

    // 系统模块
    public static final String ROUTER_SYSTEM_GUIDE = "/system/guide";
    /**
     * In the interceptor's ignore list, so it opens without a login.
     */
    public static final String ROUTER_SYSTEM_CONTRACT = "/system/contract";
    public static final String ROUTER_SYSTEM_ABOUT = "/system/about";
    public static final String ROUTER_SYSTEM_FEEDBACK = "/system/feedback";

    // 常用功能模块
    public static final String ROUTER_COMMON_PICTURE_PREVIEW = "/common/picture_preview";
    /**
     * Not in the ignore list, so opening a web page through the router also needs a login.
     */
    public static final String ROUTER_COMMON_WEB = "/common/web";
}
