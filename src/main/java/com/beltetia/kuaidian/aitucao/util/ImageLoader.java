package com.beltetia.kuaidian.aitucao.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture the server keeps (its path relative to the image host) into an ImageView.
 */
public class ImageLoader {

    public static final String IMAGE_HOST = "http://www.images.example:888/image/";

    /**
     * placeholder (a drawable id, 0 for none) shows until the picture arrives.
     */
    public static void loadImage(Context context, String path, int placeholder, ImageView imageView) {
        Glide.with(context).load(IMAGE_HOST + path).apply(new RequestOptions().placeholder(placeholder)).into(imageView);
    }

    public static void load(Context context, String path, int placeholder, ImageView imageView) {
        loadImage(context, path, placeholder, imageView);
    }
}
