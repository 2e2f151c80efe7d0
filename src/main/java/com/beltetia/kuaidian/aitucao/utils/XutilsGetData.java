/*
 * Loads a network image into an ImageView with Picasso, showing the loading picture while fetching
 * and on failure.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.beltetia.kuaidian.aitucao.R;
import com.squareup.picasso.Picasso;

/**
 * 给 ImageView 加载网络图片；isCircle 的图不裁剪成方块
 */
public class XutilsGetData {

    public static void xUtilsImageiv(ImageView iv, String url, Context context, boolean isCircle) {
        // Round images go in unresized. Other images are resized to the view's laid-out size and
        // center-cropped, and Picasso defers fit until the view has a size.
        if (isCircle) {
            Picasso.with(context).load(url).placeholder(R.mipmap.loading).error(R.mipmap.loading).into(iv);
        } else {
            Picasso.with(context).load(url).placeholder(R.mipmap.loading).error(R.mipmap.loading)
                    .fit().centerCrop().into(iv);
        }
    }
}
