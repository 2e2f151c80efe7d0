/*
 * A ring progress indicator. A grey full ring sits under an orange arc that runs clockwise from
 * the top and covers progress out of max, with the percentage centred as text. Stroke width and
 * text size scale with the view's width and height.
 */
package com.beltetia.kuaidian.aitucao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（0~100），中间写百分比；setProgress 可在子线程调用
 */
public class RoundProgressBar extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is one twelfth of the width and the oval is inset by it; for example, a 120
        // px view draws a 10 px ring on the oval from 10 to 110.
        float stroke = getWidth() / 12f;
        RectF oval = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FF4400"));
        // The sweep is computed in float, so 25 of 100 gives 90 degrees, starting at -90, the top.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(getHeight() / 4f);
        paint.setColor(Color.parseColor("#333333"));
        // Integer arithmetic truncates the percentage, for example 1 of 3 shows "33%".
        String text = (progress * 100 / max) + "%";
        // Adding a third of the text size to the centre line places the baseline so the digits sit
        // roughly centred vertically.
        canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }

    public synchronized void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate schedules the redraw on the UI thread, which is why this method may be
        // called from a worker thread.
        postInvalidate();
    }
}
