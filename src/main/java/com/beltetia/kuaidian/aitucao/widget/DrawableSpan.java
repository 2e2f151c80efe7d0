package com.beltetia.kuaidian.aitucao.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Draws a drawable (with its bounds set) in place of the text it spans, on the text's baseline.
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable, ALIGN_BASELINE);
    }
}
