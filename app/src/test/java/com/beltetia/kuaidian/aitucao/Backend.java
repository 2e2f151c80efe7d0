package com.beltetia.kuaidian.aitucao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.repository.UserInfoRepository;
import com.beltetia.kuaidian.server.BackendServer;

import java.io.IOException;
import java.net.URI;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The backend replacement on a free loopback port, named by the aitucao.server setting, and what
 * other people do on it from their own phones: register, post. Each fresh backend takes the port of
 * the one before, as the app reads its image host from the setting once.
 */
public final class Backend {

    private static BackendServer server;
    private static int port;

    private Backend() {
    }

    /** Starts a fresh backend; call before the Application starts. */
    public static String start() throws IOException {
        stop();
        server = BackendServer.startAll(port);
        port = URI.create(server.baseUrl()).getPort();
        System.setProperty("aitucao.server", server.baseUrl());
        return server.baseUrl();
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static BackendServer server() {
        return server;
    }

    /** Registers a phone number with the code the backend texts to it; gives the login (userId, token). */
    public static JSONObject register(String telephone, String password) {
        JSONObject send = new JSONObject();
        send.put("tel", telephone);
        call("authentication/sendRegisterSmsCode.do", send);
        JSONObject form = new JSONObject();
        form.put("telephone", telephone);
        form.put("password", password);
        form.put("code", server.store().find("n_sms", "tel", telephone).getString("code"));
        form.put("sex", 0);
        JSONObject login = (JSONObject) call("authentication/register.do", form);
        // answered the welcome questions already, so the feed offers none (MissionSystemTest clears this)
        server.store().find("n_user", "telephone", telephone).put("welcomeAnswered", 1);
        return login;
    }

    /** A post of that user, under the first label. */
    public static void post(JSONObject login, String content) {
        JSONObject form = auth(login);
        form.put("postLabelId", 1);
        form.put("content", content);
        form.put("city", "杭州");
        call("post/insert.do", form);
    }

    /** An exposure of a shop of the first platform by that user. */
    public static void expose(JSONObject login, String shop, String content) {
        JSONObject form = auth(login);
        form.put("platformId", 1);
        form.put("categoryId", 1);
        form.put("content", content);
        form.put("propsValueListJson", "[{\"platformPropsId\":1,\"value\":\"" + shop + "\"}]");
        call("biz/exposure/insert.do", form);
    }

    /** Logs the app in as that user, as its login screen stores a login. */
    public static void remember(JSONObject login) {
        new UserInfoRepository(Phone.app()).saveUserAuth(JSON.toJavaObject(login, UserAuthInfo.class));
    }

    public static JSONObject auth(JSONObject login) {
        JSONObject form = new JSONObject();
        form.put("userId", login.get("userId"));
        form.put("token", login.get("token"));
        return form;
    }

    /** Calls a newer-API endpoint; gives the reply's data, or fails with its message. */
    public static Object call(String path, JSONObject body) {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject result = JSON.parseObject(response.body().string());
            if (result.getIntValue("code") != 2000) {
                throw new AssertionError(path + ": " + result.getString("message"));
            }
            return result.get("data");
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
