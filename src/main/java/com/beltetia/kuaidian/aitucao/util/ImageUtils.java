/*
 * Passes image loads straight on to ImageLoader.loadImage, unchanged.
 */
package com.beltetia.kuaidian.aitucao.util;

import android.content.Context;
import android.widget.ImageView;

public class ImageUtils {

    public static void loadImage(Context context, String path, int placeholder, ImageView imageView) {
        ImageLoader.loadImage(context, path, placeholder, imageView);
    }
}
