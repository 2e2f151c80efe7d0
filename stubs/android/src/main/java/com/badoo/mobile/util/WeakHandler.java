/*
 * Stand-in for badoo's android-weak-handler library: WeakHandler, a handler that does not keep
 * its owner alive. Messages go to an internal android.os.Handler on the main looper; as with
 * android.os.Handler, sendMessage goes through sendMessageAtTime, which callers override.
 */
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WeakHandler() {
    }

    public final boolean sendMessage(Message msg) {
        return sendMessageAtTime(msg, SystemClock.uptimeMillis());
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }
}
