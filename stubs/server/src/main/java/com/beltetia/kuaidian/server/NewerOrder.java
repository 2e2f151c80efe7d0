/* The backend replacement, newer API: orders (list, cancel, receive), after-sale refunds and delivery addresses. */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.beltetia.kuaidian.server.NewerGoods.CANCELLED;
import static com.beltetia.kuaidian.server.NewerGoods.PAID;
import static com.beltetia.kuaidian.server.NewerGoods.WAIT_PAY;
import static com.beltetia.kuaidian.server.NewerSupport.fail;
import static com.beltetia.kuaidian.server.NewerSupport.find;
import static com.beltetia.kuaidian.server.NewerSupport.id;
import static com.beltetia.kuaidian.server.NewerSupport.login;
import static com.beltetia.kuaidian.server.NewerSupport.now;
import static com.beltetia.kuaidian.server.NewerSupport.page;
import static com.beltetia.kuaidian.server.NewerSupport.pick;

final class NewerOrder {

    private NewerOrder() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        // Goods orders; orderStatusType 0 all, 1 waiting for payment, 2 paid or sent, 3 received.
        server.newer("order/list.do", r -> {
            JSONObject user = login(store, r);
            int statusType = r.getInt("orderStatusType", 0);
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject order : NewerSupport.newest(store.where("n_order", "userId", user.get("userId")), "payOrderId")) {
                int status = order.getIntValue("status");
                boolean wanted = statusType == 0 || statusType == 1 && status == WAIT_PAY
                    || statusType == 2 && (status == PAID || status == 2) || statusType == 3 && status == 3;
                if (order.getIntValue("type") == NewerGoods.GOODS && wanted) {
                    orders.add(order(store, order));
                }
            }
            return page(r, orders);
        });
        // Cancelling gives the points back and the goods back to the stock.
        server.newer("order/cancel.do", r -> {
            JSONObject user = login(store, r);
            JSONObject order = own(store, user, id(r, "payOrderId"));
            if (order.getIntValue("status") != WAIT_PAY && order.getIntValue("status") != PAID) {
                throw fail("该订单不能取消");
            }
            JSONObject reason = store.find("n_constant", "constantId", r.get("cancelReasonConstId"));
            order.put("prevStatus", order.get("status"));
            order.put("status", CANCELLED);
            order.put("cancelReason", reason == null ? null : reason.get("name"));
            order.put("cancelRemark", r.get("remark"));
            if (order.getBigDecimal("payPoint").signum() > 0) {
                NewerSupport.changePoints(store, user, order.getBigDecimal("payPoint"), "取消订单退回");
            }
            JSONObject goods = store.find("n_goods", "goodsId", order.get("goodsId"));
            if (goods != null) {
                goods.put("inventory", goods.getIntValue("inventory") + 1);
            }
            NewerSupport.notice(store, user.get("userId"), 1, "订单" + order.getString("payOrderNumber") + "已取消", order.get("payOrderId"));
            return null;
        });
        server.newer("order/receiveOrder.do", r -> {
            JSONObject user = login(store, r);
            JSONObject order = own(store, user, id(r, "orderId"));
            if (order.getIntValue("status") != PAID && order.getIntValue("status") != 2) {
                throw fail("该订单不能确认收货");
            }
            order.put("prevStatus", order.get("status"));
            order.put("status", 3);
            order.put("receiveTime", now());
            return null;
        });
        server.newer("afterSale/applyRefund.do", r -> {
            JSONObject user = login(store, r);
            JSONObject order = own(store, user, id(r, "payOrderId"));
            if (order.getIntValue("status") != 3 || order.getIntValue("isRefund") == 1) {
                throw fail("该订单不能申请退货");
            }
            JSONObject reason = NewerSupport.row(store, "n_constant", "constantId", r.get("reasonId"), "请选择退货原因");
            JSONObject goods = order.getJSONObject("orderGoodsInfo");
            JSONObject refund = new JSONObject();
            refund.put("userId", user.get("userId"));
            refund.put("payOrderId", order.get("payOrderId"));
            refund.put("payOrderGoodsId", goods.get("orderGoodsId"));
            refund.put("goodsId", goods.get("goodsId"));
            refund.put("goodsName", goods.get("goodsName"));
            refund.put("goodsImg", goods.get("goodsImg"));
            refund.put("goodsPoint", goods.get("goodsPoint"));
            refund.put("reasonConstId", reason.get("constantId"));
            refund.put("refundReason", reason.get("name"));
            refund.put("remark", r.get("remark"));
            refund.put("refundMoney", order.getBigDecimal("payMoney"));
            refund.put("refundPoint", order.getBigDecimal("payPoint"));
            refund.put("returnMoney", BigDecimal.ZERO);
            refund.put("returnPoint", BigDecimal.ZERO);
            refund.put("addTime", now());
            refund.put("type", 1);
            refund.put("status", 0);
            store.insert("n_refund", "refundId", refund);
            refund.put("refundNumber", "R" + refund.get("refundId"));
            order.put("isRefund", 1);
            return null;
        });
        server.newer("afterSale/listRefund.do", r -> {
            JSONObject user = login(store, r);
            return page(r, NewerSupport.newest(store.where("n_refund", "userId", user.get("userId")), "refundId"));
        });
        registerAddresses(server, store);
    }

    private static JSONObject own(Store store, JSONObject user, long payOrderId) {
        JSONObject order = find(store, "n_order", "payOrderId", payOrderId, "userId", user.get("userId"));
        if (order == null) {
            throw fail("订单不存在");
        }
        return order;
    }

    /** Order as the client reads it. */
    static JSONObject order(Store store, JSONObject row) {
        JSONObject order = pick(row, "payOrderId", "userId", "payMoney", "payPoint", "payType", "payOrderNumber", "isRefund", "addTime",
            "type", "status", "prevStatus", "addressId", "contactName", "contactPhone", "contactAddress", "contactArea", "contactAreaId",
            "logisticsCompany", "logisticsCompanyId", "logisticsNo", "remark", "sendTime", "receiveTime", "orderGoodsInfo");
        order.put("areaInfo", row.get("contactAreaId") == null ? null : area(store, row.get("contactAreaId")));
        return order;
    }

    static JSONObject area(Store store, Object areaId) {
        JSONObject area = store.find("n_area", "areaId", areaId);
        return area == null ? null : pick(area, "areaId", "code", "province", "city", "district", "level");
    }

    // ---- addresses

    private static void registerAddresses(BackendServer server, Store store) {
        server.newer("address/list.do", r -> {
            JSONObject user = login(store, r);
            List<JSONObject> addresses = new ArrayList<>();
            for (JSONObject row : NewerSupport.newest(store.where("n_address", "userId", user.get("userId")), "addressId")) {
                addresses.add(address(store, row));
            }
            return addresses;
        });
        server.newer("address/selectDefault.do", r -> {
            JSONObject user = login(store, r);
            JSONObject row = find(store, "n_address", "userId", user.get("userId"), "isDefault", 1);
            return row == null ? null : address(store, row);
        });
        server.newer("address/insert.do", r -> {
            JSONObject user = login(store, r);
            JSONObject row = new JSONObject();
            row.put("userId", user.get("userId"));
            row.put("addTime", now());
            fill(store, row, r);
            store.insert("n_address", "addressId", row);
            if (r.getInt("isDefault", 0) == 1 || store.where("n_address", "userId", user.get("userId")).size() == 1) {
                makeDefault(store, user, row);
            }
            return null;
        });
        server.newer("address/update.do", r -> {
            JSONObject user = login(store, r);
            JSONObject row = own(store, user, r);
            fill(store, row, r);
            if (r.getInt("isDefault", 0) == 1) {
                makeDefault(store, user, row);
            }
            return null;
        });
        server.newer("address/delete.do", r -> {
            JSONObject user = login(store, r);
            JSONObject row = own(store, user, r);
            store.table("n_address").remove(row);
            List<JSONObject> rest = NewerSupport.newest(store.where("n_address", "userId", user.get("userId")), "addressId");
            if (row.getIntValue("isDefault") == 1 && !rest.isEmpty()) {
                makeDefault(store, user, rest.get(0));
            }
            return null;
        });
        server.newer("address/setDefault.do", r -> {
            JSONObject user = login(store, r);
            makeDefault(store, user, own(store, user, r));
            return null;
        });
    }

    private static JSONObject own(Store store, JSONObject user, Request r) {
        JSONObject row = find(store, "n_address", "addressId", id(r, "addressId"), "userId", user.get("userId"));
        if (row == null) {
            throw fail("地址不存在");
        }
        return row;
    }

    private static void fill(Store store, JSONObject row, Request r) {
        String telephone = NewerSupport.text(r, "telephone", "请输入联系电话");
        if (!telephone.matches("1\\d{10}")) {
            throw fail("联系电话格式不正确");
        }
        JSONObject area = NewerSupport.row(store, "n_area", "areaId", r.get("areaId"), "请选择所在地区");
        row.put("name", NewerSupport.text(r, "name", "请输入收货人"));
        row.put("telephone", telephone);
        row.put("address", NewerSupport.text(r, "address", "请输入详细地址"));
        row.put("areaId", area.get("areaId"));
        row.put("area", (area.getString("province") + " " + area.getString("city") + " " + area.getString("district")).trim());
        row.putIfAbsent("isDefault", 0);
    }

    private static void makeDefault(Store store, JSONObject user, JSONObject row) {
        for (JSONObject other : store.where("n_address", "userId", user.get("userId"))) {
            other.put("isDefault", other == row ? 1 : 0);
        }
    }

    private static JSONObject address(Store store, JSONObject row) {
        JSONObject address = pick(row, "addressId", "userId", "areaId", "name", "telephone", "area", "address", "isDefault", "addTime");
        address.put("areaInfo", area(store, row.get("areaId")));
        return address;
    }
}
