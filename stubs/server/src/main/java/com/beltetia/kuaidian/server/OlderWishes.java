/* The backend replacement, older API: the wish pool (the wishes of a goods class, making a wish with images). */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.server.BackendServer.ApiError;

import java.util.ArrayList;
import java.util.List;

import static com.beltetia.kuaidian.server.OlderSupport.FAIL;
import static com.beltetia.kuaidian.server.OlderSupport.text;

final class OlderWishes {

    static final String WISHES = "o_wish";
    /** Who follows which wish (rows userId, wpId); nothing the older app calls adds to it. */
    static final String ATTENTIONS = "o_wish_attention";

    private OlderWishes() {
    }

    static void register(BackendServer server) {
        Store store = server.store();

        // The wishes of a goods class, most followed first; isAttention for the user if one is logged in.
        server.older("wishPool/queryWishPool.do", request -> {
            JSONObject user = OlderSupport.optionalUser(store, request);
            List<JSONObject> wishes = OlderSupport.newestFirst(store.where(WISHES, "goodsClassId", text(request, "goodsClassId")), "time");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject wish : wishes) {
                List<JSONObject> attentions = store.where(ATTENTIONS, "wpId", wish.get("wp_id"));
                boolean mine = false;
                for (JSONObject attention : attentions) {
                    mine |= user != null && attention.getString("userId").equals(user.getString("userId"));
                }
                JSONObject row = OlderSupport.copy(wish, "wp_id", "path1", "goods_name", "brand", "model");
                row.put("attention_amount", String.valueOf(attentions.size()));
                row.put("isAttention", mine);
                rows.add(row);
            }
            rows.sort((a, b) -> Integer.parseInt(b.getString("attention_amount")) - Integer.parseInt(a.getString("attention_amount")));
            return OlderSupport.page(request, rows);
        });

        // Multipart: wishFile1..3 and the goods the user wishes for.
        server.older("wishPool/addWishPool.do", request -> {
            JSONObject user = OlderSupport.user(store, request);
            String name = OlderSupport.required(request, "goodsName", "请填写产品名称");
            String classId = OlderSupport.required(request, "goodsClassId", "请选择类别");
            if (store.find("o_goods_class", "goodsClassId", classId) == null) {
                throw new ApiError(FAIL, "类别不存在");
            }
            JSONObject wish = new JSONObject();
            wish.put("userId", user.get("userId"));
            wish.put("goods_name", name);
            wish.put("brand", text(request, "brand"));
            wish.put("model", text(request, "model"));
            wish.put("goodsClassId", classId);
            int n = 0;
            for (String key : new String[] {"wishFile1", "wishFile2", "wishFile3"}) {
                byte[] file = request.files.get(key);
                if (file != null && file.length > 0) {
                    wish.put("path" + (++n), store.saveImage(file));
                }
            }
            for (int i = n + 1; i <= 3; i++) {
                wish.put("path" + i, "");
            }
            wish.put("time", OlderSupport.now());
            store.insert(WISHES, "wp_id", wish);
            return new BackendServer.Reply(null, "许愿成功");
        });
    }
}
