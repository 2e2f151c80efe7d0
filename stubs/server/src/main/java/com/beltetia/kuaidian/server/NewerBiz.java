/* The backend replacement, newer API: business exposures (platforms, shops, ranks, search, exposing, claims, appeals, revokes). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.beltetia.kuaidian.server.NewerSupport.fail;
import static com.beltetia.kuaidian.server.NewerSupport.find;
import static com.beltetia.kuaidian.server.NewerSupport.id;
import static com.beltetia.kuaidian.server.NewerSupport.login;
import static com.beltetia.kuaidian.server.NewerSupport.now;
import static com.beltetia.kuaidian.server.NewerSupport.page;
import static com.beltetia.kuaidian.server.NewerSupport.pick;

final class NewerBiz {

    /** Exposure status: 0 exposing, 4 revoked. Exposures are approved when made (no review step here). */
    static final int REVOKED = 4;
    static final BigDecimal REVOKE_PRICE = new BigDecimal("10.00");

    private NewerBiz() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        server.newer("biz/listCate.do", r -> store.table("n_biz_category"));
        server.newer("biz/listPlatform.do", r -> platforms(store, store.table("n_biz_platform")));
        server.newer("biz/exposure/listRecentExposurePlatform.do", r -> {
            long viewer = NewerSupport.viewerId(store, r);
            List<JSONObject> platforms = new ArrayList<>(store.table("n_biz_platform"));
            platforms.sort(Comparator.comparingLong((JSONObject p) -> lastUse(store, viewer, p)).reversed());
            return platforms(store, platforms);
        });
        server.newer("biz/exposure/listExposureTemplate.do", r -> {
            List<JSONObject> props = new ArrayList<>(store.where("n_biz_props", "platformId", id(r, "platformId")));
            props.sort(Comparator.comparingInt(p -> p.getIntValue("platformPropsSort")));
            return props;
        });
        server.newer("biz/listShopRank.do", r -> boards(store, id(r, "platformId")));
        server.newer("biz/selectShop.do", r -> shop(store, NewerSupport.row(store, "n_biz_shop", "shopId", id(r, "shopId"), "店铺不存在")));
        server.newer("biz/searchShop.do", r -> {
            String keyword = NewerSupport.text(r, "keyword", "请输入关键词");
            List<JSONObject> shops = new ArrayList<>();
            for (JSONObject shop : shops(store, r.get("platformId"))) {
                if (shop.getString("name").contains(keyword)) {
                    shops.add(shop(store, shop));
                }
            }
            return page(r, shops);
        });
        server.newer("biz/searchShopName.do", r -> {
            String name = r.get("shopName") == null ? "" : r.get("shopName");
            List<JSONObject> suggests = new ArrayList<>();
            for (JSONObject shop : shops(store, r.get("platformId"))) {
                if (shop.getString("name").contains(name)) {
                    JSONObject suggest = new JSONObject(true);
                    suggest.put("refId", shop.get("shopId"));
                    suggest.put("value", shop.get("name"));
                    suggest.put("type", 1);
                    suggests.add(suggest);
                }
            }
            return suggests;
        });
        // Suggestions: shop names, then exposure texts, that contain the prefix (type 1 shops only, 2 exposures only).
        server.newer("biz/searchSuggest.do", r -> {
            String prefix = r.get("prefix") == null ? "" : r.get("prefix");
            int type = r.getInt("type", 0);
            List<String> suggests = new ArrayList<>();
            for (JSONObject shop : shops(store, r.get("platformId"))) {
                if (type != 2 && shop.getString("name").contains(prefix) && !suggests.contains(shop.getString("name"))) {
                    suggests.add(shop.getString("name"));
                }
            }
            for (JSONObject exposure : exposures(store, r.get("platformId"), null)) {
                String content = exposure.getString("content");
                if (type != 1 && content.contains(prefix)) {
                    suggests.add(content.length() > 20 ? content.substring(0, 20) : content);
                }
            }
            return suggests.subList(0, Math.min(10, suggests.size()));
        });
        server.newer("biz/selectBizIndexData.do", r -> {
            JSONObject index = new JSONObject(true);
            List<JSONObject> platforms = platforms(store, store.table("n_biz_platform"));
            index.put("platformList", platforms);
            List<JSONObject> ranks = new ArrayList<>();
            for (JSONObject platform : platforms) {
                JSONObject rank = new JSONObject(true);
                rank.put("platform", platform);
                List<JSONObject> boards = boards(store, platform.getLongValue("platformId"));
                rank.put("shopList", boards.subList(0, Math.min(3, boards.size())));
                ranks.add(rank);
            }
            index.put("rankList", ranks);
            List<JSONObject> recent = exposures(store, null, null);
            index.put("exposureList", exposureInfos(store, recent.subList(0, Math.min(10, recent.size())), null));
            return index;
        });
        server.newer("biz/applyShopClaim.do", r -> {
            JSONObject user = login(store, r);
            JSONObject shop = NewerSupport.row(store, "n_biz_shop", "shopId", id(r, "shopId"), "店铺不存在");
            if (shop.get("claimUserId") != null) {
                throw fail("该店铺已被认领");
            }
            if (store.find("n_biz_shop", "claimUserId", user.get("userId")) != null) {
                throw fail("你已认领过店铺");
            }
            if (r.files.size() < 2) {
                throw fail("请上传营业执照和管理员照片");
            }
            JSONObject claim = new JSONObject();
            claim.put("userId", user.get("userId"));
            claim.put("shopId", shop.get("shopId"));
            claim.put("platformId", shop.get("platformId"));
            claim.put("content", r.get("content"));
            claim.put("imgPath", NewerSupport.saveFiles(store, r));
            claim.put("addTime", now());
            claim.put("status", 1);
            store.insert("n_biz_claim", "claimId", claim);
            shop.put("claimUserId", user.get("userId"));
            return null;
        });
        registerExposures(server, store);
    }

    private static void registerExposures(BackendServer server, Store store) {
        // Exposures of a platform / a shop / the user's own (myExposure 1), newest first.
        server.newer("biz/exposure/list.do", r -> {
            JSONObject mine = r.getInt("myExposure", 0) == 1 ? login(store, r) : null;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject exposure : mine != null ? NewerSupport.newest(store.where("n_biz_exposure", "userId", mine.get("userId")), "exposureId")
                : exposures(store, r.get("platformId"), r.get("shopId"))) {
                if (r.get("shopId") == null || r.get("shopId").equals(exposure.getString("shopId"))) {
                    rows.add(exposure);
                }
            }
            return exposureInfos(store, page(r, rows), null);
        });
        server.newer("biz/exposure/search.do", r -> {
            String keyword = NewerSupport.text(r, "keyword", "请输入关键词");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject exposure : exposures(store, r.get("platformId"), null)) {
                JSONObject shop = store.find("n_biz_shop", "shopId", exposure.get("shopId"));
                if (exposure.getString("content").contains(keyword) || shop != null && shop.getString("name").contains(keyword)) {
                    rows.add(exposure);
                }
            }
            return exposureInfos(store, page(r, rows), keyword);
        });
        server.newer("biz/exposure/insert.do", r -> {
            JSONObject user = login(store, r);
            JSONObject platform = NewerSupport.row(store, "n_biz_platform", "platformId", r.get("platformId"), "请选择平台");
            JSONObject category = NewerSupport.row(store, "n_biz_category", "cateId", r.get("categoryId"), "请选择曝光类型");
            String content = NewerSupport.text(r, "content", "请输入曝光内容");
            JSONArray values = NewerSupport.array(r, "propsValueListJson");
            String shopName = null;
            for (JSONObject props : store.where("n_biz_props", "platformId", platform.get("platformId"))) {
                String value = null;
                for (int i = 0; i < values.size(); i++) {
                    JSONObject item = values.getJSONObject(i);
                    if (props.getString("platformPropsId").equals(item.getString("platformPropsId"))) {
                        value = item.getString("value");
                    }
                }
                if (props.getIntValue("isRequire") == 1 && (value == null || value.trim().isEmpty()) && r.get("shopId") == null) {
                    throw fail("请填写" + props.getString("name"));
                }
                shopName = props.getIntValue("platformPropsType") == 0 && value != null ? value.trim() : shopName;
            }
            JSONObject shop = r.get("shopId") != null ? store.find("n_biz_shop", "shopId", r.get("shopId")) : null;
            if (shop == null && shopName == null) {
                throw fail("请填写店铺名称");
            }
            if (shop == null) {
                shop = find(store, "n_biz_shop", "platformId", platform.get("platformId"), "name", shopName);
            }
            if (shop == null) {
                shop = new JSONObject();
                shop.put("platformId", platform.get("platformId"));
                shop.put("name", shopName);
                shop.put("addTime", now());
                shop.put("type", 1);
                shop.put("status", 1);
                store.insert("n_biz_shop", "shopId", shop);
            }
            JSONObject exposure = new JSONObject();
            exposure.put("userId", user.get("userId"));
            exposure.put("platformId", platform.get("platformId"));
            exposure.put("shopId", shop.get("shopId"));
            exposure.put("categoryId", category.get("cateId"));
            exposure.put("content", content);
            // The client reads an exposure's pictures as a JSON array of their paths below image/.
            String images = NewerSupport.saveFiles(store, r);
            exposure.put("imgPath", images == null ? null : JSONArray.toJSONString(images.split(",")));
            exposure.put("propsValueList", values);
            exposure.put("addTime", now());
            exposure.put("approvalStatus", 1);
            exposure.put("status", 0);
            store.insert("n_biz_exposure", "exposureId", exposure);
            if (shop.get("claimUserId") != null) {
                NewerSupport.notice(store, shop.get("claimUserId"), 1, "你的店铺「" + shop.getString("name") + "」收到一条新曝光", exposure.get("exposureId"));
            }
            return NewerSupport.reward(store, user, 5, 10, "曝光商家");
        });
        server.newer("biz/exposure/appeal.do", r -> {
            JSONObject user = login(store, r);
            JSONObject exposure = claimed(store, user, id(r, "exposureId"));
            for (JSONObject appeal : store.where("n_biz_appeal", "exposureId", exposure.get("exposureId"))) {
                if (appeal.getIntValue("status") == 0) {
                    throw fail("该曝光已有申诉在审核中");
                }
            }
            JSONObject appeal = new JSONObject();
            appeal.put("exposureId", exposure.get("exposureId"));
            appeal.put("shopId", exposure.get("shopId"));
            appeal.put("userId", user.get("userId"));
            appeal.put("content", NewerSupport.text(r, "content", "请输入申诉内容"));
            appeal.put("imgPath", NewerSupport.saveFiles(store, r));
            appeal.put("addTime", now());
            appeal.put("status", 0);
            store.insert("n_biz_appeal", "appealId", appeal);
            return null;
        });
        server.newer("biz/exposure/listAppeal.do", r -> shopRecords(store, r, "n_biz_appeal", "appealId"));
        server.newer("biz/exposure/revoke.do", r -> {
            JSONObject user = login(store, r);
            JSONObject exposure = claimed(store, user, id(r, "exposureId"));
            if (exposure.getIntValue("status") == REVOKED) {
                throw fail("该曝光已撤销");
            }
            JSONObject revoke = null;
            for (JSONObject pending : store.where("n_biz_revoke", "exposureId", exposure.get("exposureId"))) {
                revoke = pending.getIntValue("status") == 0 ? pending : revoke;
            }
            if (revoke == null) {
                revoke = new JSONObject();
                revoke.put("exposureId", exposure.get("exposureId"));
                revoke.put("shopId", exposure.get("shopId"));
                revoke.put("userId", user.get("userId"));
                revoke.put("payMoney", REVOKE_PRICE);
                revoke.put("addTime", now());
                revoke.put("status", 0);
                store.insert("n_biz_revoke", "revokeId", revoke);
            }
            return pick(revoke, "revokeId", "exposureId", "shopId", "payMoney", "addTime", "status");
        });
        server.newer("biz/exposure/listRevoke.do", r -> shopRecords(store, r, "n_biz_revoke", "revokeId"));
    }

    /** A paid revoke: the exposure is taken down. */
    static void revoked(Store store, JSONObject revoke) {
        revoke.put("status", 1);
        JSONObject exposure = store.find("n_biz_exposure", "exposureId", revoke.get("exposureId"));
        exposure.put("status", REVOKED);
    }

    /** An exposure of the shop the user has claimed. */
    private static JSONObject claimed(Store store, JSONObject user, long exposureId) {
        JSONObject exposure = NewerSupport.row(store, "n_biz_exposure", "exposureId", exposureId, "曝光不存在");
        JSONObject shop = store.find("n_biz_shop", "shopId", exposure.get("shopId"));
        if (shop == null || !user.getString("userId").equals(shop.getString("claimUserId"))) {
            throw fail("只有认领店铺的商家可以操作");
        }
        return exposure;
    }

    /** Appeals or revokes of the user's claimed shop, each with its exposure. */
    private static List<JSONObject> shopRecords(Store store, Request r, String table, String idKey) {
        JSONObject user = login(store, r);
        JSONObject shop = NewerSupport.row(store, "n_biz_shop", "shopId", id(r, "shopId"), "店铺不存在");
        if (!user.getString("userId").equals(shop.getString("claimUserId"))) {
            throw fail("只有认领店铺的商家可以查看");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : page(r, NewerSupport.newest(store.where(table, "shopId", shop.get("shopId")), idKey))) {
            JSONObject item = (JSONObject) row.clone();
            item.put("exposureInfo", exposure(store, store.find("n_biz_exposure", "exposureId", row.get("exposureId")), null));
            rows.add(item);
        }
        return rows;
    }

    private static long lastUse(Store store, long viewer, JSONObject platform) {
        long last = 0;
        for (JSONObject exposure : NewerSupport.where(store, "n_biz_exposure", "userId", viewer, "platformId", platform.get("platformId"))) {
            last = Math.max(last, exposure.getLongValue("addTime"));
        }
        return last;
    }

    /** The shops of a platform; no platform, or 0 (the client's "none chosen"), means all of them. */
    private static List<JSONObject> shops(Store store, String platformId) {
        return platformId == null || "0".equals(platformId) ? store.table("n_biz_shop") : store.where("n_biz_shop", "platformId", platformId);
    }

    /** The visible (not revoked) exposures, of a platform and a shop when given, newest first. */
    private static List<JSONObject> exposures(Store store, String platformId, String shopId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject exposure : NewerSupport.newest(store.table("n_biz_exposure"), "exposureId")) {
            if (exposure.getIntValue("status") != REVOKED && (platformId == null || "0".equals(platformId) || platformId.equals(exposure.getString("platformId")))
                && (shopId == null || shopId.equals(exposure.getString("shopId")))) {
                rows.add(exposure);
            }
        }
        return rows;
    }

    private static int exposureCount(Store store, String key, Object value) {
        int count = 0;
        for (JSONObject exposure : store.where("n_biz_exposure", key, value)) {
            count += exposure.getIntValue("status") != REVOKED ? 1 : 0;
        }
        return count;
    }

    static List<JSONObject> platforms(Store store, List<JSONObject> rows) {
        List<JSONObject> platforms = new ArrayList<>();
        for (JSONObject row : rows) {
            platforms.add(platform(store, row));
        }
        return platforms;
    }

    static JSONObject platform(Store store, JSONObject row) {
        JSONObject platform = (JSONObject) row.clone();
        platform.put("shopNum", (long) store.where("n_biz_shop", "platformId", row.get("platformId")).size());
        platform.put("exposureNum", (long) exposureCount(store, "platformId", row.get("platformId")));
        return platform;
    }

    /** BizShop as the client reads it: its name as the title value, its platform as the subtitle value. */
    static JSONObject shop(Store store, JSONObject row) {
        JSONObject shop = pick(row, "shopId", "platformId", "claimUserId", "name", "addTime", "type", "status");
        // The client reads claimUserId 0 as unclaimed.
        shop.putIfAbsent("claimUserId", 0);
        JSONObject platform = store.find("n_biz_platform", "platformId", row.get("platformId"));
        shop.put("exposureNum", (long) exposureCount(store, "shopId", row.get("shopId")));
        shop.put("platformName", platform == null ? null : platform.get("name"));
        shop.put("platformImgPath", platform == null ? null : platform.get("coverPath"));
        // Each value names the property it is of (propsInfo), which the client shows as its label.
        JSONObject nameProps = find(store, "n_biz_props", "platformId", row.get("platformId"), "platformPropsType", 0);
        JSONObject title = new JSONObject(true);
        title.put("shopId", row.get("shopId"));
        title.put("propsValue", row.get("name"));
        title.put("propsInfo", nameProps == null ? null : pick(nameProps, "propsId", "name", "type"));
        shop.put("titleValue", title);
        JSONObject subTitle = new JSONObject(true);
        subTitle.put("shopId", row.get("shopId"));
        subTitle.put("propsValue", shop.get("platformName"));
        JSONObject platformProps = new JSONObject(true);
        platformProps.put("name", "平台");
        platformProps.put("type", 0);
        subTitle.put("propsInfo", platformProps);
        shop.put("subTitleValue", subTitle);
        return shop;
    }

    /** The shop board of a platform: shops by exposures, each with its most exposed category. */
    private static List<JSONObject> boards(Store store, long platformId) {
        List<JSONObject> boards = new ArrayList<>();
        for (JSONObject shop : store.where("n_biz_shop", "platformId", platformId)) {
            JSONObject board = new JSONObject(true);
            board.put("shopId", shop.get("shopId"));
            board.put("shopName", shop.get("name"));
            board.put("exposureNum", (long) exposureCount(store, "shopId", shop.get("shopId")));
            JSONObject claimer = shop.get("claimUserId") == null ? null : store.find(NewerSupport.USERS, "userId", shop.get("claimUserId"));
            board.put("userImg", claimer == null ? null : claimer.get("imgPath"));
            board.put("shopLabel", shop.get("claimUserId") == null ? "未认领" : "已认领");
            Object topCate = null;
            int top = 0;
            for (JSONObject cate : store.table("n_biz_category")) {
                int n = NewerSupport.where(store, "n_biz_exposure", "shopId", shop.get("shopId"), "categoryId", cate.get("cateId")).size();
                if (n > top) {
                    top = n;
                    topCate = cate.get("cateId");
                }
            }
            // A rank lists the shops that have been exposed, each under its most exposed category.
            if (topCate == null) {
                continue;
            }
            board.put("exposureCateId", topCate);
            board.put("exposureCateInfo", store.find("n_biz_category", "cateId", topCate));
            boards.add(board);
        }
        boards.sort(Comparator.comparingLong((JSONObject b) -> b.getLongValue("exposureNum")).reversed());
        return boards;
    }

    private static List<JSONObject> exposureInfos(Store store, List<JSONObject> rows, String keyword) {
        List<JSONObject> exposures = new ArrayList<>();
        for (JSONObject row : rows) {
            exposures.add(exposure(store, row, keyword));
        }
        return exposures;
    }

    /** BizExposure: the exposure with its category, platform, shop and author. */
    static JSONObject exposure(Store store, JSONObject row, String keyword) {
        if (row == null) {
            return null;
        }
        JSONObject exposure = pick(row, "exposureId", "userId", "platformId", "shopId", "categoryId", "content", "imgPath",
            "propsValueList", "addTime", "approvalStatus", "status");
        if (keyword != null) {
            exposure.put("highlightedContent", row.getString("content").replace(keyword, "<em>" + keyword + "</em>"));
        }
        exposure.put("cateInfo", store.find("n_biz_category", "cateId", row.get("categoryId")));
        exposure.put("platformInfo", platform(store, store.find("n_biz_platform", "platformId", row.get("platformId"))));
        exposure.put("shopInfo", shop(store, store.find("n_biz_shop", "shopId", row.get("shopId"))));
        exposure.put("userInfo", NewerSupport.publicInfo(store, row.get("userId")));
        return exposure;
    }
}
