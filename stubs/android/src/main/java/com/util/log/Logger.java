/*
 * Stand-in for the logging helper com.util.log.Logger that the newer app calls (no published
 * library has it): writes each call to android.util.Log.
 */
package com.util.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(Object value) {
        Log.d(TAG, String.valueOf(value));
    }

    /** The message is a format string when arguments follow it. */
    public static void log(String message, Object... args) {
        String text = message == null || args == null || args.length == 0
                ? String.valueOf(message) : String.format(message, args);
        Log.d(TAG, text);
    }
}
