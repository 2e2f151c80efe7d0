package com.beltetia.kuaidian.aitucao.util;

import android.content.Context;
import android.widget.ImageView;

import com.beltetia.kuaidian.aitucao.application.AitucaoApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture the server keeps (its path relative to the image host) into an ImageView.
 */
public class ImageLoader {

    public static final String IMAGE_HOST = System.getProperty(AitucaoApplication.SERVER_PROPERTY, AitucaoApplication.DEFAULT_SERVER) + "image/";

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
