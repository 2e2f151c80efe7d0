package com.beltetia.kuaidian.aitucao.widget.imagebox.impl;

import android.content.Context;
import android.widget.ImageView;

import com.beltetia.kuaidian.aitucao.widget.imagebox.ImageLoader;

/**
 * Loads a server picture (a path on the image host) with util.ImageLoader.
 */
public class DefaultImageLoader implements ImageLoader {

    @Override
    public void loadImage(Context context, ImageView imageView, String url) {
        com.beltetia.kuaidian.aitucao.util.ImageLoader.loadImage(context, url, 0, imageView);
    }
}
