/*
 * Stand-in for the "volley ext" helper library's HttpTools: form posts and multipart uploads.
 * The requests are real HTTP, made with the served okhttp3, one at a time in the order sent; the
 * callbacks run on the main thread.
 */
package com.android.volley.ext.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.ext.HttpCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpTools {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static OkHttpClient client;

    public HttpTools(Context context) {
        init(context);
    }

    /** Sets up the shared HTTP client once. */
    public static void init(Context context) {
        client();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            Dispatcher dispatcher = new Dispatcher();
            dispatcher.setMaxRequests(1);
            client = new OkHttpClient.Builder().dispatcher(dispatcher).build();
        }
        return client;
    }

    /** Posts the parameters as an url-encoded form. */
    public void post(String url, Map<String, String> params, HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        send(url, form.build(), callback);
    }

    /** Posts the parameters as multipart form data; a File value is sent as a file part. */
    public void upload(String url, Map<String, Object> params, HttpCallback callback) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean empty = true;
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(OCTET_STREAM, file));
                    empty = false;
                } else if (value != null) {
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(value));
                    empty = false;
                }
            }
        }
        RequestBody body = empty ? new FormBody.Builder().build() : multipart.build();
        send(url, body, callback);
    }

    private void send(String url, RequestBody body, final HttpCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        Request request;
        try {
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            deliver(callback, null, e);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(callback, text, null);
                    } else {
                        deliver(callback, null, new IOException("HTTP " + response.code() + ": " + text));
                    }
                } catch (IOException e) {
                    deliver(callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final HttpCallback callback, final String result, final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onResult(result);
                } else {
                    callback.onError(error);
                }
                callback.onFinish();
            }
        });
    }
}
