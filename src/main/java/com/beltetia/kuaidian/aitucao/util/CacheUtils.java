package com.beltetia.kuaidian.aitucao.util;

import android.content.Context;

import java.io.File;

/**
 * The app's cache directory (pictures the app made, cached images). init runs at start.
 */
public class CacheUtils {
    private static final CacheUtils INSTANCE = new CacheUtils();

    private Context context;

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Deletes everything inside the cache directory.
     */
    public void clearCache() {
        delete(context.getCacheDir(), false);
    }

    private void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
