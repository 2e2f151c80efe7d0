/*
 * Stand-in for the logging helper com.log.core.Logger that the newer app calls (no published
 * library has it): writes a bitmap's size and format to android.util.Log.
 */
package com.log.core;

import android.graphics.Bitmap;
import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(Bitmap bitmap) {
        if (bitmap == null) {
            Log.d(TAG, "bitmap: null");
        } else {
            Log.d(TAG, "bitmap: " + bitmap.getWidth() + "x" + bitmap.getHeight() + " " + bitmap.getConfig());
        }
    }
}
