/*
 * Stand-in for the logging helper com.debug.log.DebugLogger that the newer app calls (no
 * published library has it): writes each call to android.util.Log.
 */
package com.debug.log;

import android.util.Log;

public final class DebugLogger {
    private static final String TAG = "DebugLogger";

    private DebugLogger() {
    }

    public static void log(Object value) {
        Log.d(TAG, String.valueOf(value));
    }
}
