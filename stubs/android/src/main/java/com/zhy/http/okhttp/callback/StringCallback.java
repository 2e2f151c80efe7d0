/*
 * Stand-in for the okhttputils library's StringCallback, in the early 2.x form that the older
 * app overrides: onError(Call, Exception) and onResponse(String), both called on the main
 * thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
