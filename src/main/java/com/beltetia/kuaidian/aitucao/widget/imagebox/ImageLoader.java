package com.beltetia.kuaidian.aitucao.widget.imagebox;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the picture at url into a cell of an ImageBoxLayout.
 */
public interface ImageLoader {

    void loadImage(Context context, ImageView imageView, String url);
}
