/* The backend replacement, older API: the gift shop (goods, flash and discount goods, exchanging points for goods, shipping orders and their payment requests, delivery addresses). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.ApiError;
import com.beltetia.kuaidian.server.BackendServer.Reply;
import com.beltetia.kuaidian.server.BackendServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.beltetia.kuaidian.server.OlderSupport.FAIL;
import static com.beltetia.kuaidian.server.OlderSupport.text;

final class OlderShop {

    static final String GOODS = "o_goods";
    static final String EXCHANGES = "o_exchange";
    static final String ORDERS = "o_order";
    static final String ADDRESSES = "o_address";
    /** Order status: 1 awaiting payment (and so it stays: nothing here pays), 2 to ship, 3 on the way, 4 signed for. */
    static final String UNPAID = "1";
    static final double MIN_POSTAGE = 10;

    private OlderShop() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        // Shop thumbnails are asked for under image/resize/ (and identity icons under image/android/): the same images.
        server.image("resize/", path -> store.images.get(path));
        server.image("android/", path -> store.images.get(path));

        server.older("goods/getGoodsClass.do", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.table("o_goods_class")) {
                rows.add(OlderSupport.copy(row, "goodsClassId", "goodsClassDesc"));
            }
            return rows;
        });

        // type "1": the new goods of a class; "2": the earlier ones, paged.
        server.older("goods/queryGoods.do", request -> {
            boolean fresh = "1".equals(text(request, "type"));
            String classId = text(request, "goodsClassId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject goods : store.table(GOODS)) {
                if ((classId.isEmpty() || classId.equals(goods.getString("goodsClassId"))) && goods.getBooleanValue("isNew") == fresh) {
                    rows.add(goods(goods));
                }
            }
            return fresh ? new BackendServer.Page(rows, rows.size()) : OlderSupport.page(request, rows);
        });

        // goodsCategory "1": 折扣汇 (discount), otherwise 秒杀 (flash sale).
        server.older("goods/queryQGGoods.do", request -> {
            boolean discount = "1".equals(text(request, "goodsCategory"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject qg : store.table("o_qg_goods")) {
                if ("1".equals(qg.getString("goodsCategory")) == discount) {
                    JSONObject row = goods(goods(store, qg.getString("goodsId")));
                    row.put("qgId", qg.getString("qgId"));
                    row.put("discount", qg.getDoubleValue("discount"));
                    rows.add(row);
                }
            }
            return OlderSupport.page(request, rows);
        });

        // [0]: the 阿拉丁神灯 (lamp) price factor, [1]: what a 免邮通行证 (no-postage pass) takes off the postage.
        server.older("order/selectProductSWDiscount.do", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.table("o_discount")) {
                rows.add(OlderSupport.copy(row, "discountId", "name", "discount"));
            }
            return rows;
        });

        // Every field DES-encrypted. The price is worked out here from the goods, the flash discount and the lamp.
        server.older("order/exchangeProduct.do", request -> {
            JSONObject user = OlderSupport.checked(store, OlderSupport.des(request, "userId"), OlderSupport.des(request, "verifyCode"));
            JSONObject goods = goods(store, OlderSupport.des(request, "goodsId"));
            if (goods.getIntValue("goodsInventory") <= 0) {
                throw new ApiError(FAIL, "商品已兑完");
            }
            double price = goods.getDoubleValue("integralAmount");
            String qgId = OlderSupport.des(request, "qgId");
            if (!qgId.isEmpty() && !"0".equals(qgId)) {
                JSONObject qg = store.find("o_qg_goods", "qgId", qgId);
                if (qg == null || !qg.getString("goodsId").equals(goods.getString("goodsId"))) {
                    throw new ApiError(FAIL, "活动商品不存在");
                }
                price *= qg.getDoubleValue("discount");
            }
            boolean light = "1".equals(OlderSupport.des(request, "useLight"));
            if (light) {
                if (user.getIntValue("light") <= 0) {
                    throw new ApiError(FAIL, "您没有阿拉丁神灯");
                }
                price *= discount(store, 0);
            }
            price = Math.round(price * 10) / 10.0;
            int integralType = goods.getIntValue("needIntegralType");
            OlderSupport.credit(store, user, integralType, -price, "exchangeProduct");
            if (light) {
                user.put("light", user.getIntValue("light") - 1);
            }
            goods.put("goodsInventory", goods.getIntValue("goodsInventory") - 1);
            goods.put("goodsSales", goods.getIntValue("goodsSales") + 1);
            JSONObject exchange = new JSONObject();
            exchange.put("userId", user.get("userId"));
            exchange.put("goodsId", goods.get("goodsId"));
            exchange.put("goodsName", goods.getString("goodsName"));
            exchange.put("goodsPath", goods.getString("goodsPath1"));
            exchange.put("postage", goods.getString("postage"));
            exchange.put("realIntegralAmount", price == Math.rint(price) ? (Object) (long) price : (Object) price);
            exchange.put("useLight", light ? 1 : 0);
            exchange.put("integralType", integralType);
            exchange.put("orderNum", "");
            exchange.put("time", OlderSupport.now());
            store.insert(EXCHANGES, "orderId", exchange);
            return new Reply(null, "兑换成功，快去申请发货吧");
        });

        // The goods the user exchanged and has not yet asked to ship.
        server.older("order/queryMyExchange.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject exchange : OlderSupport.newestFirst(store.where(EXCHANGES, "userId", user.get("userId")), "time")) {
                if (exchange.getString("orderNum").isEmpty()) {
                    rows.add(OlderSupport.copy(exchange, "orderId", "goodsPath", "goodsName", "postage", "realIntegralAmount", "useLight", "integralType"));
                }
            }
            return rows;
        });

        // Every field DES-encrypted: ships exchanged goods (orderId = their ids, comma separated) for the postage.
        server.older("order/addUserOrder.do", request -> {
            JSONObject user = OlderSupport.checked(store, OlderSupport.des(request, "userId"), OlderSupport.des(request, "verifyCode"));
            List<JSONObject> items = new ArrayList<>();
            double postage = 0;
            for (String id : OlderSupport.des(request, "orderId").split(",")) {
                JSONObject exchange = store.find(EXCHANGES, "orderId", id.trim());
                if (exchange == null || !exchange.getString("userId").equals(user.getString("userId")) || !exchange.getString("orderNum").isEmpty()) {
                    throw new ApiError(FAIL, "请选择要发货的商品");
                }
                items.add(exchange);
                postage += exchange.getDoubleValue("postage");
            }
            String name = OlderSupport.des(request, "name");
            String address = OlderSupport.des(request, "address");
            String phone = OlderSupport.des(request, "telePhone");
            if (name.isEmpty() || address.isEmpty() || phone.isEmpty()) {
                throw new ApiError(FAIL, "请填写收货地址");
            }
            String payType = OlderSupport.des(request, "payType");
            if (!"1".equals(payType) && !"2".equals(payType)) {
                throw new ApiError(FAIL, "请选择支付方式");
            }
            boolean pass = "1".equals(OlderSupport.des(request, "useNoPostage"));
            if (pass && user.getIntValue("noPostage") <= 0) {
                throw new ApiError(FAIL, "您没有免邮通行证");
            }
            postage = Math.max(MIN_POSTAGE, postage);
            if (pass) {
                user.put("noPostage", user.getIntValue("noPostage") - 1);
                postage = Math.max(0, postage - discount(store, 1));
            }
            JSONObject order = new JSONObject();
            order.put("userId", user.get("userId"));
            order.put("orderStatus", UNPAID);
            order.put("useNoPostage", pass ? "1" : "0");
            order.put("realPostage", String.format(Locale.ROOT, "%.2f", postage));
            order.put("name", name);
            order.put("address", address);
            order.put("telePhone", phone);
            order.put("payType", payType);
            order.put("bookTime", OlderSupport.now());
            store.insert(ORDERS, "id", order);
            order.put("orderNum", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + order.get("id"));
            for (JSONObject exchange : items) {
                exchange.put("orderNum", order.getString("orderNum"));
            }
            OlderSupport.message(store, user.get("userId"), "您的订单" + order.getString("orderNum") + "已提交，待付款" + order.getString("realPostage") + "元邮费");
            return payment(order);
        });

        server.older("order/queryMyOrder.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            String status = text(request, "orderStatus");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : OlderSupport.newestFirst(store.where(ORDERS, "userId", user.get("userId")), "bookTime")) {
                if (status.isEmpty() || status.equals(order.getString("orderStatus"))) {
                    JSONObject row = OlderSupport.copy(order, "orderNum", "orderStatus", "useNoPostage", "realPostage", "name",
                            "telePhone", "address", "payType", "bookTime");
                    JSONArray info = new JSONArray();
                    for (JSONObject exchange : store.where(EXCHANGES, "orderNum", order.getString("orderNum"))) {
                        JSONObject item = OlderSupport.copy(exchange, "orderId", "useLight", "realIntegralAmount");
                        item.put("goodsInfo", OlderSupport.copy(exchange, "postage", "integralType", "goodsPath", "goodsName"));
                        info.add(item);
                    }
                    row.put("userOrderInfo", info);
                    rows.add(row);
                }
            }
            return OlderSupport.page(request, rows);
        });

        // A new payment request for an unpaid order; the order stays unpaid (no payment ever completes here).
        server.older("order/payOrder.do", request -> payment(order(store, request, UNPAID)));

        server.older("order/cancelOrder.do", request -> {
            JSONObject order = order(store, request, UNPAID);
            for (JSONObject exchange : store.where(EXCHANGES, "orderNum", order.getString("orderNum"))) {
                exchange.put("orderNum", "");
            }
            if ("1".equals(order.getString("useNoPostage"))) {
                JSONObject user = OlderSupport.userById(store, order.getString("userId"));
                user.put("noPostage", user.getIntValue("noPostage") + 1);
            }
            store.table(ORDERS).remove(order);
            return null;
        });

        server.older("order/signOrder.do", request -> {
            order(store, request, "3").put("orderStatus", "4");
            return null;
        });

        // type "4": the list; "2": delete addressId; "1": add and "3": change addressId (name, telePhone, address).
        server.older("user/userAddress.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            String type = text(request, "type");
            if ("4".equals(type)) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject row : store.where(ADDRESSES, "userId", user.get("userId"))) {
                    rows.add(OlderSupport.copy(row, "addressId", "userId", "name", "telePhone", "address"));
                }
                return rows;
            }
            JSONObject address = "1".equals(type) ? new JSONObject() : store.find(ADDRESSES, "addressId", text(request, "addressId"));
            if (address == null || (!"1".equals(type) && !address.getString("userId").equals(user.getString("userId")))) {
                throw new ApiError(FAIL, "地址不存在");
            }
            if ("2".equals(type)) {
                store.table(ADDRESSES).remove(address);
                return null;
            }
            if (!"1".equals(type) && !"3".equals(type)) {
                throw new ApiError(FAIL, "操作类型不存在");
            }
            String phone = text(request, "telePhone").isEmpty() ? text(request, "phone") : text(request, "telePhone");
            String name = OlderSupport.required(request, "name", "请填写收货人");
            String where = OlderSupport.required(request, "address", "请填写收货地址");
            if (phone.isEmpty()) {
                throw new ApiError(FAIL, "请填写联系电话");
            }
            address.put("name", name);
            address.put("telePhone", phone);
            address.put("address", where);
            if ("1".equals(type)) {
                address.put("userId", user.get("userId"));
                store.insert(ADDRESSES, "addressId", address);
            }
            return OlderSupport.copy(address, "addressId", "userId", "name", "telePhone", "address");
        });
    }

    static JSONObject goods(Store store, String goodsId) {
        JSONObject goods = store.find(GOODS, "goodsId", goodsId);
        if (goods == null) {
            throw new ApiError(FAIL, "商品不存在");
        }
        return goods;
    }

    private static JSONObject goods(JSONObject goods) {
        return OlderSupport.copy(goods, "goodsId", "goodsName", "goodsDesc", "goodsPath1", "goodsPath2", "goodsPath3",
                "goodsPath4", "goodsPath5", "integralAmount", "needIntegralType", "postage", "goodsSales", "goodsInventory");
    }

    private static double discount(Store store, int index) {
        List<JSONObject> rows = store.table("o_discount");
        return index < rows.size() ? rows.get(index).getDoubleValue("discount") : 1;
    }

    /** The user's order named by orderNum, which must be in the given status. */
    private static JSONObject order(Store store, Request request, String status) {
        JSONObject user = OlderSupport.user(store, request);
        JSONObject order = store.find(ORDERS, "orderNum", text(request, "orderNum"));
        if (order == null || !order.getString("userId").equals(user.getString("userId"))) {
            throw new ApiError(FAIL, "订单不存在");
        }
        if (!status.equals(order.getString("orderStatus"))) {
            throw new ApiError(FAIL, UNPAID.equals(status) ? "该订单不是待付款订单" : "该订单还不能签收");
        }
        return order;
    }

    /** What the two payment SDKs are handed for an order: an Alipay order string and a WeChat pay request (a JSON string). */
    private static JSONObject payment(JSONObject order) {
        String orderNum = order.getString("orderNum");
        String fee = order.getString("realPostage");
        String nonce = OlderSupport.token().substring(0, 16);
        JSONObject out = new JSONObject();
        String info = "partner=\"2088000000000000\"&seller_id=\"seller@example.com\"&out_trade_no=\"" + orderNum
                + "\"&subject=\"邮费\"&body=\"订单" + orderNum + "的邮费\"&total_fee=\"" + fee
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
        out.put("aliPayResult", info + "&sign=\"" + OlderSupport.hash(info) + "\"&sign_type=\"RSA\"");
        JSONObject wechat = new JSONObject(true);
        wechat.put("appid", "YOUR_WECHAT_APP_ID");
        wechat.put("partnerid", "1900000000");
        // WeChat Pay issues the prepayid from its unified order API, but this stub builds it
        // locally from "wx", the order number and the nonce, so no WeChat order stands behind it
        // and the WeChat SDK cannot complete a payment with it.
        wechat.put("prepayid", "wx" + orderNum + nonce);
        wechat.put("noncestr", nonce);
        wechat.put("timestamp", String.valueOf(OlderSupport.now() / 1000));
        wechat.put("package", "Sign=WXPay");
        // WeChat Pay expects the app payment sign to be computed over the request fields as sorted
        // key=value pairs joined with & plus the merchant API key. This stub instead hashes the
        // object's JSON text and keeps the first 32 characters in upper case, so WeChat would
        // reject the sign.
        wechat.put("sign", OlderSupport.hash(wechat.toJSONString()).substring(0, 32).toUpperCase());
        out.put("weChatPayResult", wechat.toJSONString());
        out.put("orderNum", orderNum);
        return out;
    }
}
