/*
 * Paints a filled rounded rectangle or circle, with an optional border, as a plain view's content.
 * Colors, radius, circle mode and border come from XML attributes in the constructor. onDraw
 * chooses rectangle or circle and paints the outer shape first, then the background-colored shape
 * over it. Every setter stores its value and invalidates to trigger a redraw.
 */
package com.beltetia.kuaidian.aitucao.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.beltetia.kuaidian.aitucao.R;

public class RoundedView extends View {

    private Paint paint;

    private int backgroundColor;
    private int borderColor;
    private float radius;
    private boolean circle;

    private boolean hasBorder;
    private float borderWidth;

    public RoundedView(Context context, AttributeSet attrs){
        super(context, attrs);

        int styleFlag = 0;

        // Attributes are read by position in the RoundedView styleable, so the indices must match
        // its declared order; missing ones default to 0, to false, or to a 1 px border width.
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedView, styleFlag, styleFlag);
        try {
            backgroundColor = typeArray.getInteger(0, 0);
            radius = typeArray.getDimensionPixelSize(5, 0);
            circle = typeArray.getBoolean(4,false);

            hasBorder = typeArray.getBoolean(3, false);
            borderWidth = typeArray.getDimensionPixelSize(2, 1);
            borderColor = typeArray.getInteger(1, 0);
        } finally {
            typeArray.recycle();
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Center of the view, used only in circle mode.
        float cx = width / 2f;
        float cy = height / 2f;

        if (hasBorder) {
            paint.setColor(borderColor);
            if (!circle) {
                // Rectangle passes reuse the same corner radius for the outer and the inner shape.
                drawRoundRect(new RectF(0, 0, width, height), canvas);
                paint.setColor(backgroundColor);
                drawRoundRect(new RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth), canvas);
            } else {
                // The inner pass shrinks the diameter by borderWidth: a 50x50 view with
                // borderWidth 4 gets an outer radius of 25 and an inner radius of 23, leaving a 2
                // px ring.
                drawCircle(cx, cy, width, height, canvas);
                paint.setColor(backgroundColor);
                drawCircle(cx, cy, width - borderWidth, height - borderWidth, canvas);
            }
        } else {
            paint.setColor(backgroundColor);
            if (!circle) {
                drawRoundRect(new RectF(0, 0, width, height), canvas);
                paint.setColor(backgroundColor);
                drawRoundRect(new RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth), canvas);
            } else {
                drawCircle(cx, cy, width, height, canvas);
                paint.setColor(backgroundColor);
                drawCircle(cx, cy, width - borderWidth, height - borderWidth, canvas);
            }
        }
        super.onDraw(canvas);
    }

    private void drawRoundRect(RectF rect, Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    /**
     * The radius is half the smaller of the two sizes passed in, so a non-square view still gets a
     * circle that fits its shorter side, centered at cx, cy.
     */
    private void drawCircle(float cx, float cy, float width, float height, Canvas canvas) {
        canvas.drawCircle(cx, cy, Math.min(width, height)/2, paint);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public void setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }
}
