/*
 * The backend replacement's in-memory store: tables of JSON rows (users, posts, goods, orders, ...),
 * seeded from seed-newer.json and seed-older.json with what an administrator would have entered, and the uploaded images.
 */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Store {

    public final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private long nextId = 1000;

    /** The store with the seed data of both APIs (seed-newer.json, seed-older.json: table name to rows). */
    static Store seeded() throws IOException {
        Store store = new Store();
        for (String file : new String[] {"/seed-newer.json", "/seed-older.json"}) {
            try (InputStream in = Store.class.getResourceAsStream(file)) {
                JSONObject seed = JSON.parseObject(new String(BackendServer.readAll(in), StandardCharsets.UTF_8));
                for (String name : seed.keySet()) {
                    JSONArray rows = seed.getJSONArray(name);
                    for (int i = 0; i < rows.size(); i++) {
                        store.table(name).add(rows.getJSONObject(i));
                    }
                }
            }
        }
        return store;
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row under a new id, kept in idKey. */
    public JSONObject insert(String table, String idKey, JSONObject row) {
        row.put(idKey, nextId++);
        table(table).add(row);
        return row;
    }

    /** The first row whose key holds the value (compared as text), or null. */
    public JSONObject find(String table, String key, Object value) {
        List<JSONObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows whose key holds the value (compared as text). */
    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (Objects.equals(String.valueOf(row.get(key)), String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Keeps an uploaded image and gives the path it is served under, below image/. */
    public String saveImage(byte[] bytes) {
        String name = "upload/" + (nextId++) + ".png";
        images.put(name, bytes);
        return name;
    }
}
