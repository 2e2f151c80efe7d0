/* The backend replacement, newer API: the gift centre (goods), props and their use, and transactions (purchase, pay info, pay status). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.beltetia.kuaidian.server.NewerSupport.DAY;
import static com.beltetia.kuaidian.server.NewerSupport.fail;
import static com.beltetia.kuaidian.server.NewerSupport.find;
import static com.beltetia.kuaidian.server.NewerSupport.id;
import static com.beltetia.kuaidian.server.NewerSupport.login;
import static com.beltetia.kuaidian.server.NewerSupport.now;
import static com.beltetia.kuaidian.server.NewerSupport.page;
import static com.beltetia.kuaidian.server.NewerSupport.pick;

/**
 * Registers the newer API's gift-centre, props and transaction handlers on the server, all reading
 * and writing rows of the shared Store. Goods lists and details are built through goods(), which
 * counts exchanges from GOODS orders that are not cancelled. A purchase first passes checkGoods or
 * checkProps, then order(): it checks that the point and money split matches the price, takes the
 * points at once, and sets the order PAID when no money is due or WAIT_PAY otherwise. payInfo then
 * answers with the order number and, for a waiting order, a payment order string. A props purchase
 * paid wholly in points is granted at once through grantProps and its order set to status 3. Using
 * a prop lowers its propsAmount through consume.
 */
final class NewerGoods {

    /** Order kinds. */
    static final int GOODS = 1;
    static final int PROPS = 2;
    static final int REVOKE = 3;
    /** Order statuses as the client reads them: 7 waiting for payment, 1 paid (to deliver), 2 sent, 3 received, 4 cancelled. */
    static final int WAIT_PAY = 7;
    static final int PAID = 1;
    static final int CANCELLED = 4;

    private static final String[] GOODS_KEYS = {"goodsId", "goodsCateId", "name", "point", "inventory", "imgPath", "coverPath",
        "recommend", "onlineTime", "addTime", "type", "status", "sort"};

    private NewerGoods() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        server.newer("goods/indexData.do", r -> {
            JSONObject index = new JSONObject(true);
            List<JSONObject> board = new ArrayList<>();
            int exchanged = 0;
            for (JSONObject order : NewerSupport.newest(store.where("n_order", "type", GOODS), "payOrderId")) {
                if (order.getIntValue("status") != WAIT_PAY && order.getIntValue("status") != CANCELLED) {
                    exchanged++;
                    if (board.size() < 10) {
                        JSONObject item = pick(order, "payOrderId", "userId", "goodsId", "addTime");
                        item.put("goodsName", order.getJSONObject("orderGoodsInfo").get("goodsName"));
                        item.put("nickName", NewerSupport.publicInfo(store, order.get("userId")).get("nickName"));
                        board.add(item);
                    }
                }
            }
            index.put("orderBoardList", board);
            index.put("exchangeNum", exchanged);
            List<JSONObject> recommended = new ArrayList<>();
            for (JSONObject goods : onSale(store)) {
                if (goods.getIntValue("recommend") == 1) {
                    recommended.add(goods(store, goods));
                }
            }
            index.put("recommendGoodsList", recommended);
            List<JSONObject> cates = new ArrayList<>();
            for (JSONObject cate : store.table("n_goods_cate")) {
                cates.add(pick(cate, "cateId", "name", "imgPath", "addTime", "type", "status"));
            }
            index.put("cateList", cates);
            List<JSONObject> banners = new ArrayList<>();
            for (JSONObject ad : store.where("n_ad", "type", 1)) {
                banners.add(pick(ad, "adId", "title", "imgPath", "url", "type", "sort"));
            }
            index.put("bannerList", banners);
            return index;
        });
        // Goods of a category (all when none), sorted by GoodsQueryForm.sort: 0 default, 1 exchanges, 2 price up, 3 price down.
        server.newer("goods/list.do", r -> {
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject row : onSale(store)) {
                if (r.get("goodsCateId") == null || r.get("goodsCateId").equals(row.getString("goodsCateId"))) {
                    goods.add(goods(store, row));
                }
            }
            int sort = r.getInt("sort", 0);
            if (sort == 1) {
                goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("exchangeNum")).reversed());
            } else if (sort == 2 || sort == 3) {
                goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("point")));
                if (sort == 3) {
                    goods = NewerSupport.reversed(goods);
                }
            }
            return page(r, goods);
        });
        server.newer("goods/search.do", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword");
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject row : onSale(store)) {
                if (row.getString("name").contains(keyword) || String.valueOf(row.get("description")).contains(keyword)) {
                    goods.add(goods(store, row));
                }
            }
            return page(r, goods);
        });
        server.newer("goods/detail.do", r -> {
            JSONObject row = NewerSupport.row(store, "n_goods", "goodsId", id(r, "goodsId"), "商品不存在");
            JSONObject info = goods(store, row);
            info.putAll(pick(row, "description", "info", "remark"));
            return info;
        });
        server.newer("goods/recommendGoods.do", r -> {
            JSONObject user = login(store, r);
            JSONObject wish = new JSONObject();
            wish.put("userId", user.get("userId"));
            wish.put("goodsUrl", NewerSupport.text(r, "goodsUrl", "请输入商品链接"));
            wish.put("addTime", now());
            store.insert("n_goods_wish", "wishId", wish);
            return null;
        });
        server.newer("order/listGoodsOwner.do", r -> {
            List<JSONObject> owners = new ArrayList<>();
            for (JSONObject order : NewerSupport.newest(store.where("n_order", "goodsId", id(r, "goodsId")), "payOrderId")) {
                if (order.getIntValue("type") == GOODS && order.getIntValue("status") != WAIT_PAY && order.getIntValue("status") != CANCELLED) {
                    JSONObject owner = pick(order, "userId", "addTime");
                    owner.put("userInfo", NewerSupport.publicInfo(store, order.get("userId")));
                    owners.add(owner);
                }
            }
            return owners;
        });
        registerProps(server, store);
        registerTransactions(server, store);
    }

    private static List<JSONObject> onSale(Store store) {
        List<JSONObject> goods = new ArrayList<>(store.where("n_goods", "status", 1));
        goods.sort(Comparator.comparingInt(g -> g.getIntValue("sort")));
        return goods;
    }

    /** Goods as the client reads them, with the exchanges counted from the orders. */
    static JSONObject goods(Store store, JSONObject row) {
        JSONObject goods = pick(row, GOODS_KEYS);
        // The client reads a goods' pictures as a JSON array of their paths below image/.
        goods.put("imgPath", JSONArray.toJSONString(row.getString("imgPath").split(",")));
        int exchanged = 0;
        for (JSONObject order : store.where("n_order", "goodsId", row.get("goodsId"))) {
            exchanged += order.getIntValue("type") == GOODS && order.getIntValue("status") != CANCELLED ? 1 : 0;
        }
        goods.put("exchangeNum", exchanged);
        goods.put("isNew", now() - row.getLongValue("onlineTime") < 7 * DAY ? 1 : 0);
        return goods;
    }

    // ---- props

    private static void registerProps(BackendServer server, Store store) {
        server.newer("props/listPropsIndexData.do", r -> props(store, r, null));
        server.newer("props/listProps.do", r -> page(r, props(store, r, r.get("cateId"))));
        server.newer("props/listUserPropsIndexData.do", r -> userProps(store, login(store, r), null));
        server.newer("props/listUserProps.do", r -> page(r, userProps(store, login(store, r), r.get("cateId"))));
        server.newer("props/useNameChanger.do", r -> {
            JSONObject user = login(store, r);
            return rename(store, user, userProps(store, user, r, 0), r.get("extraInfo"));
        });
        server.newer("props/useReplenishCheckInCard.do", r -> {
            JSONObject user = login(store, r);
            return replenish(store, user, userProps(store, user, r, 1));
        });
        server.newer("props/use.do", r -> {
            JSONObject user = login(store, r);
            JSONObject owned = userProps(store, user, r, -1);
            int type = owned.getIntValue("type");
            if (type == 0) {
                return rename(store, user, owned, r.get("extraInfo"));
            } else if (type == 1) {
                return replenish(store, user, owned);
            }
            owned.put("statusUse", 1);
            return useResult(owned, "已启用" + owned.getString("name"), null);
        });
    }

    /** Props on sale (of one category), with whether the viewer owns some. */
    private static List<JSONObject> props(Store store, Request r, String cateId) {
        long viewer = NewerSupport.viewerId(store, r);
        List<JSONObject> props = new ArrayList<>();
        for (JSONObject row : store.where("n_props", "status", 1)) {
            if (cateId == null || cateId.equals(row.getString("propsCateId"))) {
                JSONObject item = pick(row, "propsId", "propsCateId", "refId", "name", "point", "inventory", "imgPath", "expireTime",
                    "addTime", "type", "status", "sort");
                item.put("isOwn", find(store, "n_user_props", "userId", viewer, "propsId", row.get("propsId")) == null ? 0 : 1);
                props.add(item);
            }
        }
        return props;
    }

    private static List<JSONObject> userProps(Store store, JSONObject user, String cateId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject owned : NewerSupport.newest(store.where("n_user_props", "userId", user.get("userId")), "userPropsId")) {
            if ((cateId == null || cateId.equals(owned.getString("propsCateId"))) && owned.getIntValue("propsAmount") > 0) {
                JSONObject item = pick(owned, "userPropsId", "userId", "propsId", "payOrderId", "propsCateId", "propsAmount", "addTime",
                    "expireTime", "type", "statusUse", "status");
                item.put("propsInfo", store.find("n_props", "propsId", owned.get("propsId")));
                rows.add(item);
            }
        }
        return rows;
    }

    /** The user's props row named by userPropsId (or, when none is named, any unused one of the type; -1: of any type). Types: 0 rename card, 1 re-check-in card, 2 label. */
    private static JSONObject userProps(Store store, JSONObject user, Request r, int type) {
        long id = r.getLong("userPropsId", 0);
        for (JSONObject owned : store.where("n_user_props", "userId", user.get("userId"))) {
            boolean named = id > 0 ? owned.getLongValue("userPropsId") == id : owned.getIntValue("type") == type;
            if (named && owned.getIntValue("propsAmount") > 0 && (type == -1 || owned.getIntValue("type") == type)) {
                owned.put("name", store.find("n_props", "propsId", owned.get("propsId")).get("name"));
                return owned;
            }
        }
        throw fail(type == 0 ? "没有可用的改名卡" : type == 1 ? "没有可用的补签卡" : "道具不存在");
    }

    private static JSONObject rename(Store store, JSONObject user, JSONObject owned, String nickName) {
        NewerUser.checkNickName(store, nickName, user);
        user.put("nickName", nickName.trim());
        consume(owned);
        return useResult(owned, "昵称已修改为" + nickName.trim(), null);
    }

    private static JSONObject replenish(Store store, JSONObject user, JSONObject owned) {
        String day = NewerMission.replenish(store, user);
        consume(owned);
        return useResult(owned, "已补签" + day, NewerSupport.reward(store, user, NewerMission.CHECK_IN_POINT, 5, "补签"));
    }

    private static void consume(JSONObject owned) {
        owned.put("propsAmount", owned.getIntValue("propsAmount") - 1);
        if (owned.getIntValue("propsAmount") == 0) {
            owned.put("statusUse", 1);
        }
    }

    private static JSONObject useResult(JSONObject owned, String message, JSONObject reward) {
        JSONObject result = new JSONObject(true);
        result.put("propsId", owned.get("propsId"));
        result.put("refId", owned.getLongValue("userPropsId"));
        result.put("message", message);
        result.put("rewardInfo", reward);
        return result;
    }

    /** Gives the user one of the props (a purchase paid in points). */
    static void grantProps(Store store, JSONObject user, JSONObject props, Object payOrderId) {
        JSONObject owned = new JSONObject();
        owned.put("userId", user.get("userId"));
        owned.put("propsId", props.get("propsId"));
        owned.put("payOrderId", payOrderId);
        owned.put("propsCateId", props.get("propsCateId"));
        owned.put("propsAmount", 1);
        owned.put("addTime", now());
        long seconds = props.getLongValue("expireTime");
        owned.put("expireTime", seconds > 0 ? now() + seconds * 1000 : null);
        owned.put("type", props.get("type"));
        owned.put("statusUse", 0);
        owned.put("status", 0);
        store.insert("n_user_props", "userPropsId", owned);
    }

    // ---- transactions

    private static void registerTransactions(BackendServer server, Store store) {
        server.newer("trans/checkPurchaseConditions.do", r -> {
            checkGoods(store, login(store, r), id(r, "goodsId"));
            return null;
        });
        server.newer("trans/purchaseGoods.do", r -> {
            JSONObject user = login(store, r);
            JSONObject goods = checkGoods(store, user, id(r, "goodsId"));
            JSONObject address = store.find("n_address", "addressId", id(r, "addressId"));
            if (address == null || !address.getString("userId").equals(user.getString("userId"))) {
                throw fail("请选择收货地址");
            }
            JSONObject order = order(store, user, r, GOODS, goods.getBigDecimal("point"), "兑换" + goods.getString("name"));
            goods.put("inventory", goods.getIntValue("inventory") - 1);
            order.put("goodsId", goods.get("goodsId"));
            order.put("addressId", address.get("addressId"));
            order.put("contactAreaId", address.get("areaId"));
            order.put("contactName", address.get("name"));
            order.put("contactPhone", address.get("telephone"));
            order.put("contactAddress", address.get("address"));
            order.put("contactArea", address.get("area"));
            JSONObject orderGoods = new JSONObject(true);
            orderGoods.put("orderGoodsId", order.get("payOrderId"));
            orderGoods.put("userId", user.get("userId"));
            orderGoods.put("payOrderId", order.get("payOrderId"));
            orderGoods.put("goodsCateId", goods.get("goodsCateId"));
            orderGoods.put("goodsId", goods.get("goodsId"));
            orderGoods.put("goodsName", goods.get("name"));
            orderGoods.put("goodsImg", goods.getString("imgPath").split(",")[0]);
            orderGoods.put("goodsAmount", 1);
            orderGoods.put("goodsPoint", goods.getBigDecimal("point"));
            orderGoods.put("totalPoint", goods.getBigDecimal("point"));
            orderGoods.put("type", 1);
            orderGoods.put("status", 1);
            order.put("orderGoodsInfo", orderGoods);
            return payInfo(order);
        });
        server.newer("trans/checkPropsPurchaseConditions.do", r -> {
            login(store, r);
            checkProps(store, id(r, "propsId"));
            return null;
        });
        server.newer("trans/purchaseProps.do", r -> {
            JSONObject user = login(store, r);
            JSONObject props = checkProps(store, id(r, "propsId"));
            JSONObject order = order(store, user, r, PROPS, new BigDecimal(props.getIntValue("point")), "购买" + props.getString("name"));
            order.put("propsId", props.get("propsId"));
            props.put("inventory", props.getIntValue("inventory") - 1);
            if (order.getIntValue("status") == PAID) {
                grantProps(store, user, props, order.get("payOrderId"));
                order.put("status", 3);
            }
            return payInfo(order);
        });
        server.newer("trans/payExposureRevoke.do", r -> {
            JSONObject user = login(store, r);
            JSONObject revoke = NewerSupport.row(store, "n_biz_revoke", "revokeId", id(r, "revokeId"), "撤销申请不存在");
            if (!revoke.getString("userId").equals(user.getString("userId")) || revoke.getIntValue("status") != 0) {
                throw fail("该撤销申请无需支付");
            }
            JSONObject order = order(store, user, r, REVOKE, revoke.getBigDecimal("payMoney"), "撤销曝光");
            order.put("revokeId", revoke.get("revokeId"));
            revoke.put("payOrderId", order.get("payOrderId"));
            if (order.getIntValue("status") == PAID) {
                NewerBiz.revoked(store, revoke);
            }
            return payInfo(order);
        });
        // Nothing pays here: an order waiting for money stays unpaid.
        server.newer("trans/checkPayStatus.do", r -> {
            JSONObject user = login(store, r);
            JSONObject order = find(store, "n_order", "payOrderNumber", NewerSupport.text(r, "payOrderNumber", "缺少订单号"), "userId", user.get("userId"));
            if (order == null) {
                throw fail("订单不存在");
            }
            if (order.getIntValue("status") == WAIT_PAY) {
                throw fail("订单尚未支付");
            }
            if (order.getIntValue("status") == CANCELLED) {
                throw fail("订单已取消");
            }
            return null;
        });
        server.newer("trans/rePay.do", r -> {
            JSONObject user = login(store, r);
            JSONObject order = find(store, "n_order", "payOrderId", id(r, "payOrderId"), "userId", user.get("userId"));
            if (order == null || order.getIntValue("status") != WAIT_PAY) {
                throw fail("该订单无需支付");
            }
            return payInfo(order);
        });
    }

    private static JSONObject checkGoods(Store store, JSONObject user, long goodsId) {
        JSONObject goods = store.find("n_goods", "goodsId", goodsId);
        if (goods == null || goods.getIntValue("status") != 1) {
            throw fail("商品不存在或已下架");
        }
        if (user.getString("telephone") == null) {
            throw fail("请先绑定手机号");
        }
        if (goods.getIntValue("inventory") <= 0) {
            throw fail("商品已兑完");
        }
        return goods;
    }

    private static JSONObject checkProps(Store store, long propsId) {
        JSONObject props = store.find("n_props", "propsId", propsId);
        if (props == null || props.getIntValue("status") != 1) {
            throw fail("道具不存在或已下架");
        }
        if (props.getIntValue("inventory") <= 0) {
            throw fail("道具已售完");
        }
        return props;
    }

    /**
     * An order for the price, split by the form into points and money (PurchaseForm point + money = price). The points
     * are taken at once; paid wholly in points (payType 0) the order is paid, otherwise it waits for the money.
     */
    private static JSONObject order(Store store, JSONObject user, Request r, int type, BigDecimal price, String action) {
        BigDecimal point = r.params.getBigDecimal("point") == null ? BigDecimal.ZERO : r.params.getBigDecimal("point");
        BigDecimal money = r.params.getBigDecimal("money") == null ? BigDecimal.ZERO : r.params.getBigDecimal("money");
        int payType = r.getInt("payType", 0);
        if (point.signum() < 0 || money.signum() < 0 || point.add(money).compareTo(price) != 0) {
            throw fail("支付金额不正确");
        }
        if (payType == 0 && money.signum() != 0 || payType != 0 && money.signum() == 0 || payType < 0 || payType > 2) {
            throw fail("请选择支付方式");
        }
        if (point.compareTo(NewerSupport.points(user)) > 0) {
            throw fail("积分不足");
        }
        JSONObject order = new JSONObject();
        order.put("userId", user.get("userId"));
        order.put("payMoney", money);
        order.put("payPoint", point);
        order.put("payType", payType);
        order.put("isRefund", 0);
        order.put("addTime", now());
        order.put("type", type);
        order.put("status", money.signum() == 0 ? PAID : WAIT_PAY);
        order.put("remark", r.get("remark"));
        store.insert("n_order", "payOrderId", order);
        order.put("payOrderNumber", "P" + order.get("payOrderId") + now());
        if (point.signum() > 0) {
            NewerSupport.changePoints(store, user, point.negate(), action);
        }
        return order;
    }

    /** PayInfo: the order and, when money is due, the order text for the pay SDK (Alipay text or WeChat JSON). */
    static JSONObject payInfo(JSONObject order) {
        JSONObject info = new JSONObject(true);
        info.put("payOrderId", order.get("payOrderId"));
        info.put("payOrderNumber", order.get("payOrderNumber"));
        int payType = order.getIntValue("status") == WAIT_PAY ? order.getIntValue("payType") : 0;
        info.put("payType", payType);
        String number = order.getString("payOrderNumber");
        if (payType == 1) {
            info.put("orderString", "app_id=backend-replacement&out_trade_no=" + number + "&total_amount=" + order.getBigDecimal("payMoney"));
        } else if (payType == 2) {
            JSONObject req = new JSONObject(true);
            req.put("appid", "YOUR_WX_APP_ID");
            req.put("partnerid", "backend-replacement");
            req.put("prepayid", number);
            req.put("noncestr", NewerSupport.code(16));
            req.put("timestamp", String.valueOf(now() / 1000));
            req.put("package", "Sign=WXPay");
            req.put("sign", "unsigned");
            info.put("orderString", req.toJSONString());
        }
        return info;
    }
}
