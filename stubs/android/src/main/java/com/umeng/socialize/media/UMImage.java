/*
 * Stand-in for the UMeng share SDK's UMImage: an image to share, from a URL or a drawable.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String source;

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, int drawableRes) {
        this.source = "drawable " + drawableRes;
    }

    @Override
    public String toString() {
        return source;
    }
}
