package com.beltetia.kuaidian.aitucao;

import com.beltetia.kuaidian.server.BackendServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement for the tests and the start: one server per JVM on a free loopback port,
 * its address in the system property aitucao.server (read once by utils.ConstantValues in every
 * Robolectric sandbox), and the older API's calls that other people's phones would make.
 */
public final class Backend {
    private static final String RUNNING = "classic.backend";
    private static final String SERVER = "classic.backend.server";

    private Backend() {
    }

    /** Starts the server unless this JVM has one; gives its base address. */
    public static synchronized String start() {
        String url = System.getProperty(RUNNING);
        if (url == null) {
            try {
                BackendServer server = BackendServer.startAll(0);
                System.getProperties().put(SERVER, server);
                url = server.baseUrl();
            } catch (IOException e) {
                throw new IllegalStateException("backend replacement did not start", e);
            }
            System.setProperty(RUNNING, url);
            System.setProperty("aitucao.server", url);
        }
        return url;
    }

    /** POSTs form fields (key, value, key, value...) to iBelteTia/path and gives the reply. */
    public static JSONObject post(String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8"))
                        .append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(start() + "iBelteTia/" + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject reply = new JSONObject(body.toString("UTF-8"));
            if (!"2000".equals(reply.getString("code"))) {
                throw new IllegalStateException(path + ": " + reply);
            }
            return reply;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(path, e);
        }
    }

    /** A user who logged in with QQ on some phone: {userId, verifyCode}. */
    public static String[] qqUser(String openId, String nickName) {
        try {
            JSONObject user = post("user/otherLogin.do", "u_id", openId, "nick_name", nickName, "icon", "",
                    "login_type", "1", "gender", "0").getJSONObject("resultJson");
            return new String[] {user.getString("userId"), user.getString("verifyCode")};
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** That user posts a complaint in category 4 (热点), sort 41 (社会). */
    public static void complain(String[] user, String title, String content) {
        post("tc/reportBelteTia.do", "userId", user[0], "verifyCode", user[1], "title", title,
                "keyword", "", "classId", "4", "sortId", "41", "grade", "3", "content", content);
    }

    /**
     * The rows of a table of the backend's store, for what only the tests do: read a kept SMS code, give a
     * user points, mark an order paid. The server's classes may come from another Robolectric sandbox, so
     * its store is reached by name; the rows are maps. Changes are made under the store's lock.
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> table(String name) {
        start();
        try {
            Object server = System.getProperties().get(SERVER);
            Object store = server.getClass().getMethod("store").invoke(server);
            return (List<Map<String, Object>>) store.getClass().getMethod("table", String.class).invoke(store, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SMS code the server keeps for a phone, as the SMS would bring it. */
    public static String smsCode(String phone) {
        for (Map<String, Object> row : table("o_sms_code")) {
            if (phone.equals(row.get("phone"))) {
                return String.valueOf(row.get("code"));
            }
        }
        throw new AssertionError("no SMS code for " + phone);
    }

    /** A user who registered with a user name, a password and a phone on some phone: {userId, verifyCode}. */
    public static String[] member(String name, String password, String phone) {
        post("user/sendPhoneCode.do", "userPhone", phone);
        post("user/regUser.do", "userPhone", phone, "phoneCode", smsCode(phone), "userName", name, "userPwd", password,
                "shareCode", "");
        try {
            JSONObject user = post("user/login.do", "loginName", name, "loginPwd", password).getJSONObject("resultJson");
            return new String[] {user.getString("userId"), user.getString("verifyCode")};
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first row of a table of the store whose key holds the value (compared as text), or null. */
    public static Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** A user's row (o_user). */
    public static Map<String, Object> user(String[] user) {
        return row("o_user", "userId", user[0]);
    }
}
