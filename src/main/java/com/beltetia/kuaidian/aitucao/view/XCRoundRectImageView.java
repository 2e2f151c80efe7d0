/*
 * Draws an ImageView clipped to a rectangle with 6 dp rounded corners, rebuilding the path on each
 * draw so it follows the current size.
 */
package com.beltetia.kuaidian.aitucao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角矩形图片
 */
public class XCRoundRectImageView extends ImageView {
    private Path path = new Path();

    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // density converts dp to pixels, for example 6 dp is 18 px at density 3.
        float radius = getResources().getDisplayMetrics().density * 6;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip is undone after the image draws, so it does not affect anything drawn later on
        // the canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
