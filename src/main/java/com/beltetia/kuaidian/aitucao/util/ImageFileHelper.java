package com.beltetia.kuaidian.aitucao.util;

import android.content.Context;

import java.io.File;

/**
 * Files for pictures the app makes (e.g. a cropped avatar).
 */
public class ImageFileHelper {

    /**
     * A file of the same name in the app's cache directory.
     */
    public static File copyToCache(Context context, File file) {
        return new File(context.getCacheDir(), file.getName());
    }

    public static File getImageFile(Context context, File file) {
        return copyToCache(context, file);
    }
}
