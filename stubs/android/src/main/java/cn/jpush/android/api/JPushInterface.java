/*
 * Stand-in for the JPush SDK's JPushInterface. There is no push server: nothing is ever pushed,
 * the calls are only logged (in debug mode), and setting an alias and tags reports success
 * (code 0) to the callback on the main thread.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public final class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debug;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        log("init");
    }

    public static void resumePush(Context context) {
        log("resumePush");
    }

    public static void stopPush(Context context) {
        log("stopPush");
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        log("setAliasAndTags " + alias + " " + tags);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        log("deleteAlias " + sequence);
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
