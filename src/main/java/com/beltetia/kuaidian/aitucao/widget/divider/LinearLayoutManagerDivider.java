/*
 * Adds a gap of one divider width below every item of a RecyclerView with a LinearLayoutManager
 * and paints that gap with a filled strip. onDraw reads the layout manager's orientation and hands
 * the canvas to drawVertical or drawHorizontal. Both walk the children currently attached and draw
 * one strip per child with the shared Paint.
 */
package com.beltetia.kuaidian.aitucao.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beltetia.kuaidian.aitucao.R;

public class LinearLayoutManagerDivider extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    private int dividerWidth;

    /**
     * Builds a divider from the app's dp_5 dimension, converted to pixels, and its bg_color
     * colour.
     */
    public static LinearLayoutManagerDivider createDefault(Context context) {
        return new LinearLayoutManagerDivider(
                context.getResources().getDimensionPixelOffset(R.dimen.dp_5),
                context.getResources().getColor(R.color.bg_color));
    }

    public LinearLayoutManagerDivider(int dividerWidth, int dividerColor) {
        this.dividerWidth = dividerWidth;
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(dividerColor);
        this.dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The offset is always on the bottom edge, in both orientations, so every item, including
        // the last, is followed by one divider width of space.
        outRect.set(0, 0, 0, dividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The cast throws ClassCastException when the layout manager is not a LinearLayoutManager;
        // a GridLayoutManager passes, since it is a subclass.
        LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL ){
            drawVertical(c, parent);
        }else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Strips run across the full inner width of the RecyclerView, between its left and right
        // padding, rather than across the child's own width.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts under the child's bottom margin and is one divider width tall, the
            // same height as the gap set in getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerWidth;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Each strip is drawn in the offset gap below its child, across the child's width and
        // margins.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin;
            final int stripTop = child.getBottom() + params.bottomMargin;
                canvas.drawRect(left, stripTop, right, stripTop + dividerWidth, dividerPaint);
        }
    }
}
