/*
 * A loading spinner view that draws two 120-degree arcs on opposite sides of a circle. The arcs
 * advance 10 degrees on each frame while started. onDraw requests the next frame itself, so the
 * animation runs until stop clears the flag and hides the view.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 登录时转动的圆弧；start() 显示并转动，stop() 停止并隐藏
 */
public class RotateLoading extends View {
    private Paint mPaint;
    private RectF loadingRectF;
    private int topDegree = 10;
    private boolean isStart = false;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FF9B80"));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by 6, the stroke width, so the stroke centred on the oval stays inside the view.
        loadingRectF = new RectF(6, 6, w - 6, h - 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is null before the first layout. Returning here after stop also ends the
        // invalidate loop.
        if (!isStart || loadingRectF == null) {
            return;
        }
        canvas.drawArc(loadingRectF, topDegree, 120, false, mPaint);
        canvas.drawArc(loadingRectF, topDegree + 180, 120, false, mPaint);
        // Wraps at 360, for example 350 becomes 0; the second arc always starts 180 degrees after
        // the first.
        topDegree = (topDegree + 10) % 360;
        // Requests another draw at once; this self-scheduling loop is what animates the arcs.
        invalidate();
    }

    public void start() {
        isStart = true;
        setVisibility(VISIBLE);
        // Restarts the draw loop that onDraw ended once isStart was false.
        invalidate();
    }

    public void stop() {
        isStart = false;
        setVisibility(GONE);
    }
}
