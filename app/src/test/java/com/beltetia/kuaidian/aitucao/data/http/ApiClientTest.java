/*
 * Sends a login through ApiClient's AuthenticationService to a loopback HttpServer, then checks
 * both the request and how HttpRespObserver routes each answer code. Each test sets answer, the
 * body every request gets back, and the handler records each request as one string. Successful
 * logins reach onSuccess and are collected in logins, while refused and expired answers should
 * show only as calls on the RecordingView. The assertions directly follow login(), so the call is
 * expected to finish before login() returns.
 */
package com.beltetia.kuaidian.aitucao.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.form.LoginForm;
import com.beltetia.kuaidian.aitucao.data.http.configuration.ApiConfiguration;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.RecordingView;
import com.beltetia.kuaidian.aitucao.data.http.service.AuthenticationService;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A login through ApiClient and the fastjson converters against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    /**
     * The response body for every request; each test sets it before logging in.
     */
    private String answer;
    /**
     * One entry per request, in the form "METHOD path content-type body".
     */
    private final List<String> requests = new ArrayList<>();
    private final RecordingView view = new RecordingView();
    private final List<UserAuthInfo> logins = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + read(exchange.getRequestBody()));
            // The length is counted in bytes, not chars: "阿吐" is two chars but six UTF-8 bytes.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ApiClient.init(ApiConfiguration.builder().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/").build());
    }

    @After
    public void stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Copies the body chunk by chunk and stops when read returns -1 at the end.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private void login(String name, String password) {
        LoginForm form = new LoginForm();
        form.setLoginName(name);
        form.setPassword(password);
        ApiClient.initService(AuthenticationService.class).login(form)
                .subscribe(new HttpRespObserver<UserAuthInfo>(HttpRespConfig.defaultConfig(new CompositeDisposable(), view)) {
                    @Override
                    public void onSuccess(int code, String message, UserAuthInfo info) {
                        logins.add(info);
                    }
                });
    }

    @Test
    public void loginSendsTheFormAsJsonAndReadsTheUser() {
        // Code 2000 is the success case, whose data must be mapped onto UserAuthInfo.
        answer = "{\"code\":2000,\"message\":\"ok\",\"data\":{\"userId\":7,\"token\":\"t7\",\"nickName\":\"阿吐\"}}";

        login("13800000000", "secret");

        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("POST /authentication/login.do application/json; charset=UTF-8 "));
        // The JSON body starts at the record's first '{', after the method, path and content type.
        JSONObject sent = JSON.parseObject(requests.get(0).substring(requests.get(0).indexOf('{')));
        assertEquals("13800000000", sent.getString("loginName"));
        assertEquals("secret", sent.getString("password"));
        assertEquals(1, logins.size());
        assertEquals(Long.valueOf(7), logins.get(0).getUserId());
        assertEquals("t7", logins.get(0).getToken());
        assertEquals("阿吐", logins.get(0).getNickName());
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        // A 4000 answer must only pass the server's message to showErrorMessage.
        answer = "{\"code\":4000,\"errCode\":101,\"message\":\"密码错误\"}";

        login("13800000000", "wrong");

        assertEquals(Collections.singletonList("showErrorMessage 密码错误"), view.calls);
        assertEquals(0, logins.size());
    }

    @Test
    public void expiredLoginSendsTheUserToTheLoginPage() {
        // A 4003 answer must call onUnauthorized with true and the server's message, and no login
        // may be recorded.
        answer = "{\"code\":4003,\"message\":\"登录已过期\"}";

        login("13800000000", "secret");

        assertEquals(Collections.singletonList("onUnauthorized true 登录已过期"), view.calls);
        assertEquals(0, logins.size());
    }
}
