/*
 * Stand-in for the "volley ext" helper library's HttpCallback: the listener of one HttpTools
 * request. HttpTools calls it on the main thread: onStart, then onResult or onError, then
 * onFinish.
 */
package com.android.volley.ext;

public interface HttpCallback {
    void onStart();

    void onFinish();

    void onResult(String result);

    void onError(Exception e);

    void onCancelled();

    void onLoading(long count, long current);
}
