/*
 * Stand-in for the okhttputils library's RequestCall: sends the url-encoded form post with the
 * served okhttp3 and hands the outcome to the callback on the main thread.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Only entries with a non-null value go into the form, and the post is enqueued on the shared
 * client. A url the request builder rejects is reported through onError with a null Call, and a
 * status outside 2xx becomes an IOException carrying the code and body. With a null callback,
 * every outcome is dropped.
 */
public class RequestCall {
    private final String url;
    private final Map<String, String> params;

    public RequestCall(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public void execute(final StringCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            deliver(callback, null, null, e);
            return;
        }
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(callback, call, text, null);
                    } else {
                        deliver(callback, call, null, new IOException("HTTP " + response.code() + ": " + text));
                    }
                } catch (IOException e) {
                    deliver(callback, call, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final StringCallback callback, final Call call, final String text, final Exception error) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onResponse(text);
                } else {
                    callback.onError(call, error);
                }
            }
        });
    }
}
