/*
 * The backend replacement (stubs/server): neither app's server can be had, so this small loopback HTTP
 * server answers the endpoints the apps call, from an in-memory Store that the requests change.
 * Newer API: <base>/<path>.do, JSON body (or multipart/form fields) in, BaseResult {code, errCode, message, data} out.
 * Older API: <base>/iBelteTia/<path>.do, form fields in, {code:"2000", message, resultJson|resultArr, records} out.
 * Images the apps upload are kept and served back under <base>/image/.
 */
package com.beltetia.kuaidian.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class BackendServer {

    /** One endpoint: answers a request from the store, or throws ApiError. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** A failure the endpoint reports to the client: a code and a message. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The fields of a request: query, form or JSON body, and uploaded files. */
    public static class Request {
        public final String path;
        public final JSONObject params = new JSONObject();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String key) {
            return params.getString(key);
        }

        public long getLong(String key, long fallback) {
            String value = get(key);
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
        }

        public int getInt(String key, int fallback) {
            return (int) getLong(key, fallback);
        }
    }

    private final Store store;
    private final HttpServer http;
    private final Map<String, Endpoint> newer = new HashMap<>();
    private final Map<String, Endpoint> older = new HashMap<>();
    private final Map<String, Function<String, byte[]>> imageMakers = new HashMap<>();

    public BackendServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public Store store() {
        return store;
    }

    /** Registers a newer-API endpoint, path without the leading slash, e.g. "authentication/login.do". */
    public void newer(String path, Endpoint endpoint) {
        newer.put(path, endpoint);
    }

    /** Registers an older-API endpoint, path under iBelteTia/, e.g. "user/login.do". */
    public void older(String path, Endpoint endpoint) {
        older.put(path, endpoint);
    }

    /** Registers a maker of images generated on request under image/<prefix> (e.g. a captcha); it gets the rest of the path. */
    public void image(String prefix, Function<String, byte[]> maker) {
        imageMakers.put(prefix, maker);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base address the apps take as their aitucao.server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("image/")) {
                byte[] image;
                synchronized (store) {
                    image = image(path.substring("image/".length()));
                }
                reply(exchange, 200, "image/png", image);
                return;
            }
            boolean old = path.startsWith("iBelteTia/");
            Endpoint endpoint = old ? older.get(path.substring("iBelteTia/".length())) : newer.get(path);
            if (endpoint == null) {
                reply(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = read(exchange, path);
            Object answer;
            synchronized (store) {
                answer = answer(endpoint, request, old);
            }
            reply(exchange, 200, "application/json; charset=UTF-8", JSON.toJSONBytes(answer, SerializerFeature.DisableCircularReferenceDetect));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An uploaded image, one made on request, or a small grey placeholder for paths the store doesn't hold. */
    private byte[] image(String name) {
        byte[] image = store.images.get(name);
        for (Map.Entry<String, Function<String, byte[]>> maker : imageMakers.entrySet()) {
            if (image == null && name.startsWith(maker.getKey())) {
                image = maker.getValue().apply(name.substring(maker.getKey().length()));
            }
        }
        return image != null ? image : Png.placeholder();
    }

    private static Object answer(Endpoint endpoint, Request request, boolean old) {
        JSONObject result = new JSONObject();
        try {
            Object data = endpoint.handle(request);
            String message = "成功";
            if (data instanceof Reply) {
                message = ((Reply) data).message;
                data = ((Reply) data).data;
            }
            if (old) {
                result.put("code", "2000");
                result.put("message", message);
                if (data instanceof Page) {
                    result.put("resultArr", ((Page) data).items);
                    result.put("records", ((Page) data).total);
                } else if (data instanceof Iterable) {
                    result.put("resultArr", data);
                } else if (data != null) {
                    result.put("resultJson", data);
                }
            } else {
                result.put("code", 2000);
                result.put("message", message);
                result.put("data", data);
            }
        } catch (ApiError e) {
            result.put("code", old ? String.valueOf(e.code) : e.code);
            result.put("errCode", e.code);
            result.put("message", e.getMessage());
        }
        return result;
    }

    /** A payload with a success message other than "成功" (e.g. the reward that the client toasts). */
    public static class Reply {
        final Object data;
        final String message;

        public Reply(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    /** A page of a list with the total count (the older API's "records"). */
    public static class Page {
        final Object items;
        final int total;

        public Page(Object items, int total) {
            this.items = items;
            this.total = total;
        }
    }

    private static Request read(HttpExchange exchange, String path) throws IOException {
        Request request = new Request(path);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, request.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, request);
        } else if (type.startsWith("application/json") && body.length > 0) {
            request.params.putAll(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseForm(String form, JSONObject into) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server with every endpoint: port from the first argument (0 = a free one). */
    public static BackendServer startAll(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        Endpoints.registerAll(server);
        return server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = startAll(args.length > 0 ? Integer.parseInt(args[0]) : 8888);
        System.out.println("backend replacement on " + server.baseUrl());
    }
}
