/*
 * Decodes the image file at path into a full-size Bitmap; BitmapFactory returns null when it
 * cannot.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 读取本地图片
 */
public class Bimp {

    public static Bitmap getLoacalBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
