/*
 * Holds fixed strings used across the app: storage paths on the SD card, an app id for the WeChat
 * SDK, and the server endpoint URLs. Every endpoint in the nested HTTP class is built by appending
 * a relative path to one base address, so changing that base moves all requests at once. The
 * top-level strings are literal constants, while the endpoint strings are computed once when HTTP
 * is first initialised.
 */
package com.beltetia.kuaidian.aitucao.utils;

/**
 * the constant data
 */
public class ConstantValues {

    /**
     * An absolute literal, not built from SD_PATH, so changing SD_PATH does not move this
     * directory; today SD_PATH plus "ATC" happens to give the same text. As a compile-time
     * constant it is inlined into the classes that read it, so those classes must be recompiled
     * after a change.
     */
    public final static String CACHE = "/mnt/sdcard/ATC";
    /**
     * Ends with a slash so a caller can append a file or folder name directly, for example SD_PATH
     * + "ATC" gives the same text as CACHE.
     */
    public final static String SD_PATH = "/mnt/sdcard/";

    /**
     * A compile-time constant like the paths above, so its value is copied into every class that
     * uses it when that class is compiled; changing it here alone does not update classes that are
     * already compiled.
     */
    public final static String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Static fields here are set in declaration order when the class is first used. HTTP_HEAD must
     * stay first, because every other field reads it; Java rejects a simple-name reference to a
     * static field from an initializer placed above it. Unlike the outer constants, these values
     * involve a method call, so they are not compile-time constants and are read at run time.
     */
    public static class HTTP {

        /**
         * Read once, when this class is initialised, from the JVM system property
         * "aitucao.server", falling back to a local port 8888 address. Setting the property after
         * that point has no effect on any endpoint. The value must end with a slash, because every
         * path below starts without one; a base without it would be joined straight onto
         * "iBelteTia/..." with no separator.
         */
        public final static String HTTP_HEAD = System.getProperty("aitucao.server", "http://127.0.0.1:8888/");
        //登录
        public final static String LOGIN = HTTP_HEAD + "iBelteTia/user/login.do";
        //验证码
        public final static String YANZHENGMA = HTTP_HEAD + "iBelteTia/user/sendPhoneCode.do";
        //用户注册
        public final static String Register = HTTP_HEAD + "iBelteTia/user/regUser.do";
        //检查用户名
        public final static String checkUserName = HTTP_HEAD + "iBelteTia/user/checkUserName.do";
        //用户信息
        public final static String user = HTTP_HEAD + "iBelteTia/user/getUserInfo.do";
        //检查版本
        public final static String checkAppVersion = HTTP_HEAD + "iBelteTia/checkAppVersion.do";
        //用户修改
        public final static String update = HTTP_HEAD + "iBelteTia/user/updateUserInfo.do";
        //个人标签
        public final static String gexing = HTTP_HEAD + "iBelteTia/tag/queryUserTag.do";
        //设备id,标签id
        public final static String id = HTTP_HEAD + "iBelteTia/user/setUserSDIDTAGIDByUserId.do";
        //描述列表
        public final static String ShenFen = HTTP_HEAD + "iBelteTia/selfDom/queryUserSelfDom.do";
        //用户我的地址
        public final static String Add = HTTP_HEAD + "iBelteTia/user/userAddress.do";
        //签到
        public final static String signIn = HTTP_HEAD + "iBelteTia/task/signIn.do";
        //签到查询
        public final static String selectSignIn = HTTP_HEAD + "iBelteTia/task/selectSignIn.do";
        //用户信息查询
        public final static String selectUserMessage = HTTP_HEAD + "iBelteTia/user/selectUserMessage.do";
        //查询任务基本信息
        public final static String selectTCBasicTask = HTTP_HEAD + "iBelteTia/task/selectTCBasicTask.do";
        //查询用户基本任务
        public final static String selectUserBasicTask = HTTP_HEAD + "iBelteTia/task/selectUserBasicTask.do";
        //查询用户特殊任务
        public final static String selectUserSpecialTask = HTTP_HEAD + "iBelteTia/task/selectUserSpecialTask.do";
        //查询任务赠送积分
        public final static String selectTaskGiveIntegral = HTTP_HEAD + "iBelteTia/task/selectTaskGiveIntegral.do";
        //增加微积分（做任务加积分））
        public final static String getTaskAdvance = HTTP_HEAD + "iBelteTia/task/getTaskAdvance.do";

        //热搜
        public final static String leibie = HTTP_HEAD + "iBelteTia/tc/getTCClass.do";
        //发图草
        public final static String beltetia = HTTP_HEAD + "iBelteTia/tc/reportBelteTia.do";
        //草友详情
        public final static String caoyouxiang = HTTP_HEAD + "iBelteTia/friend/queryFriendInfo.do";
        //查询图草评论
        public final static String enquiry = HTTP_HEAD + "iBelteTia/tc/selCommentBelteTia.do";
        //图草详情
        public final static String detail = HTTP_HEAD + "iBelteTia/tc/getBelteTiaInfoByRtId.do";
        //查询商品
        public final static String JiaJu = HTTP_HEAD + "iBelteTia/goods/queryGoods.do";
        //草帝草友搜索
        public final static String caoyou = HTTP_HEAD + "iBelteTia/friend/queryUserFriend.do";
        //今日图草
        public final static String jinri = HTTP_HEAD + "iBelteTia/tc/queryReportBelteTia.do";
        //草帝界面
        public final static String caodi = HTTP_HEAD + "iBelteTia/tc/querySelfBelteTia.do";


        //我的发图草里的删除
        public final static String deleteMyBelteTia = HTTP_HEAD + "iBelteTia/tc/deleteMyBelteTia.do";
        //购物车--查询
        public final static String selectBJT = HTTP_HEAD + "iBelteTia/order/selectBJT.do";

        /**
         * home界面
         */
        //折扣商品
        public final static String zhekou = HTTP_HEAD + "iBelteTia/goods/queryQGGoods.do";
        //抢购时间
        public final static String qianggou = HTTP_HEAD + "iBelteTia/goods/getQGGoodsTime.do";
        //礼品分类
        public final static String HomeLiPin = HTTP_HEAD + "iBelteTia/goods/getGoodsClass.do";
        //任务
        public final static String RenWu = HTTP_HEAD + "iBelteTia/tc/queryTCClass.do";
        //图片地址
        public final static String Image = HTTP_HEAD + "image/";


        /**
         * 个人功能
         */
        //个人功能我的兑换
        public final static String myDuiHuan = HTTP_HEAD + "iBelteTia/order/queryMyExchange.do";
        //积分排行
        public final static String integralRank = HTTP_HEAD + "iBelteTia/user/integralRank.do";
        //个人功能兑换微积分(积分转爱赞)
        public final static String exchangeIntegral = HTTP_HEAD + "iBelteTia/user/exchangeIntegral.do";

        /**
         * 获取三方数据
         */
        public final static String otherLogin = HTTP_HEAD + "iBelteTia/user/otherLogin.do";
        /**
         * 完善信息
         */
        public final static String completeUserInfo = HTTP_HEAD + "iBelteTia/user/completeUserInfo.do";
        /**
         * Has no comment of its own but sits in the same user path group as completeUserInfo just
         * above. Like every entry here it is fixed at class initialisation and does not follow
         * later changes to the system property.
         */
        public final static String selectCompleteInfo = HTTP_HEAD + "iBelteTia/user/selectCompleteInfo.do";


        /**
         * 订单
         */
        public final static String order = HTTP_HEAD + "iBelteTia/order/queryMyOrder.do";
        //邮费
        public final static String postage = HTTP_HEAD + "iBelteTia/order/selectProductSWDiscount.do";
        //确认支付  payOrder
        public final static String payOrder = HTTP_HEAD + "iBelteTia/order/payOrder.do";
        //签名
        public final static String signOrder = HTTP_HEAD + "iBelteTia/order/signOrder.do";
        //加入订单查询详细地址
        public final static String selectSWDZ = HTTP_HEAD + "iBelteTia/order/selectSWDZ.do";
        //兑换商品
        public final static String Shopsub = HTTP_HEAD + "iBelteTia/order/exchangeProduct.do";
        //用户背包
        public final static String Userknapsack = HTTP_HEAD + "iBelteTia/user/queryUserknapsack.do";
        //取消订单
        public final static String cancelOrder = HTTP_HEAD + "iBelteTia/order/cancelOrder.do";

        /**
         * 获取UI展示数据
         */
        //查询比赛
        public final static String queryContest = HTTP_HEAD + "iBelteTia/contest/queryContest.do";
        //晒单
        public final static String queryCommentContest = HTTP_HEAD + "iBelteTia/contest/queryCommentContest.do";
        //点赞
        public final static String pointGoodCommentContest = HTTP_HEAD + "iBelteTia/contest/pointGoodCommentContest.do";
        //高评论
        public final static String commentContest = HTTP_HEAD + "iBelteTia/contest/commentContest.do";
        //再次评论
        public final static String commentAgin = HTTP_HEAD + "iBelteTia/contest/commentAgin.do";
        //加油
        public final static String cheerContest = HTTP_HEAD + "iBelteTia/contest/cheerContest.do";
        //查看更多评论-晒单
        public final static String queryCommentAgin = HTTP_HEAD + "iBelteTia/contest/queryCommentAgin.do";
        /**
         * 关注
         */
        public final static String guanzhu = HTTP_HEAD + "iBelteTia/friend/attentionFriend.do";//关注用户
        /**
         * This entry and the one after it share the "iBelteTia/friend/" path group with guanzhu,
         * so all three always go to the same server prefix as one another.
         */
        public final static String guanzhulist = HTTP_HEAD + "iBelteTia/friend/queryFriendList.do";//关注列表
        public final static String caoyoucancle = HTTP_HEAD + "iBelteTia/friend/cancelAttentionFriend.do";//取消关注

        //评论
        public final static String pinglun = HTTP_HEAD + "iBelteTia/tc/commentBelteTia.do";


        //找回密码获取验证码。
        public final static String sendBackPasswordCode = HTTP_HEAD + "iBelteTia/user/sendBackPasswordCode.do";
        //验证验证码输入是否正确
        public final static String checkBackPassword = HTTP_HEAD + "iBelteTia/user/checkBackPassword.do";
        //重置密码接口。
        public final static String resetPassword = HTTP_HEAD + "iBelteTia/user/resetPassword.do";


        //公告栏
        public final static String getBillborad = HTTP_HEAD + "iBelteTia/billboard/getBillborad.do";

        /**
         * 私信
         */
        //查询聊天(私信)
        public final static String selectPrivateLetter = HTTP_HEAD + "iBelteTia/letter/selectPrivateLetter.do";
        //回复私信
        public final static String BackPrivateLetter = HTTP_HEAD + "iBelteTia/letter/BackPrivateLetter.do";
        //删除私信
        public final static String deletePrivateLetter = HTTP_HEAD + "iBelteTia/letter/deletePrivateLetter.do";
        //创建私信
        public final static String createPrivateLetter = HTTP_HEAD + "iBelteTia/letter/createPrivateLetter.do";

        /**
         * 图草广场
         */
        public final static String queryFriendBelteTia = HTTP_HEAD
                + "iBelteTia/tc/queryFriendBelteTia.do";
        /**
         * Declared across two lines like several entries below it; the + still runs once at class
         * initialisation, so the result is the same as a one-line declaration.
         */
        public final static String getRecommendTc = HTTP_HEAD
                + "iBelteTia/tc/getRecommendTc.do";
        //图草擦亮赞、自愿赞
        public final static String zan = HTTP_HEAD
                + "iBelteTia/tc/pointGood.do";


        //图草广场
        public final static String getTCSort = HTTP_HEAD
                + "iBelteTia/tc/getTCSort.do";

        //添加愿望池
        public final static String addWishPool = HTTP_HEAD
                + "iBelteTia/wishPool/addWishPool.do";

        //查询愿望池
        public final static String queryWishPool = HTTP_HEAD
                + "iBelteTia/wishPool/queryWishPool.do";

        //关注愿望池
        public final static String attentionWishPool = HTTP_HEAD
                + "iBelteTia/wishPool/attentionWishPool.do";

        //添加订单
        public final static String addUserOrder = HTTP_HEAD
                + "iBelteTia/order/addUserOrder.do";
    }
}
