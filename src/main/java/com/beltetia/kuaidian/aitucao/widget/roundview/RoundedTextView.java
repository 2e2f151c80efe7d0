/*
 * Draws a rounded-rectangle background, optionally ringed by a border, behind a text view's text,
 * with colors, corner radius and border read from XML attributes. The constructor loads the
 * attributes. onDraw paints the shapes on the canvas and then lets the parent draw the text on
 * top. Each setter stores its value and calls invalidate, so the next draw uses it.
 */
package com.beltetia.kuaidian.aitucao.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.beltetia.kuaidian.aitucao.R;

public class RoundedTextView extends AppCompatTextView {

    private int backgroundColor;
    private int borderColor;
    private int radius;

    private boolean hasBorder;
    private float borderWidth;

    private Paint bgPaint;

    public RoundedTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        int styleFlag = 0;

        // Attributes are read by position in the RoundedTextView styleable, so these indices must
        // follow its declared order; absent ones fall back to 0, to false, or to a 2 px border
        // width.
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedTextView, styleFlag, styleFlag);
        try {
            backgroundColor = typeArray.getInteger(0, 0);
            radius = typeArray.getDimensionPixelSize(4, 0);

            hasBorder = typeArray.getBoolean(3, false);
            borderWidth = typeArray.getDimensionPixelSize(2, 2);
            borderColor = typeArray.getInteger(1, 0);
        } finally {
            typeArray.recycle();
        }

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With empty text nothing is drawn at all, neither background nor border.
        if (getText().toString().length() ==0) return;

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The border is a full-size rounded rect in borderColor, then the fill is inset by
        // borderWidth with its radius cut by the same amount so the corners stay concentric. For
        // example, 100x40 with radius 10 and width 2 gives an outer rect 0..100 x 0..40 at radius
        // 10 and an inner rect 2..98 x 2..38 at radius 8.
        if (hasBorder) {
            bgPaint.setColor(borderColor);
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, bgPaint);

            bgPaint.setColor(backgroundColor);
            canvas.drawRoundRect(new RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth), radius - borderWidth, radius - borderWidth, bgPaint);
        } else {
            bgPaint.setColor(backgroundColor);
            canvas.drawRoundRect(new RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth), radius, radius, bgPaint);
        }

        super.onDraw(canvas);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
        invalidate();
    }

    public Paint getBgPaint() {
        return bgPaint;
    }

    public void setBgPaint(Paint bgPaint) {
        this.bgPaint = bgPaint;
        invalidate();
    }
}
