/*
 * Serializable holder for one image: its URL plus a float width and a float height, all as public
 * mutable fields.
 */
package com.beltetia.kuaidian.aitucao.bean;

import java.io.Serializable;

/**
 * 图片
 */
public class ImageInfo implements Serializable {
    public String url;
    public float width;
    public float height;

    /**
     * For example, url "a.png", width 100 and height 50 give ImageInfo{url='a.png', width=100.0,
     * height=50.0}.
     */
    @Override
    public String toString() {
        return "ImageInfo{" +
                "url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
