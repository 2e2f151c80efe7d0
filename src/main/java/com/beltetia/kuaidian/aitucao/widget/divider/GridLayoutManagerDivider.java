/*
 * Spaces grid cells apart and paints divider strips around them for a RecyclerView that uses a
 * GridLayoutManager. getItemOffsets works out each item's row and column from its layout position
 * and the span count. It gives half a divider width on every inner edge, so two neighbours add up
 * to one gap, and nothing on the outer edges. onDraw then paints a strip under and a strip to the
 * right of each attached child, using one shared Paint.
 */
package com.beltetia.kuaidian.aitucao.widget.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridLayoutManagerDivider extends RecyclerView.ItemDecoration {
    /**
     * Anti-aliased fill paint built once in the constructor and reused for every strip.
     */
    private Paint dividerPaint;
    private int dividerWidth;

    public GridLayoutManagerDivider(int dividerWidth, @ColorInt int dividerColor) {
        this.dividerWidth = dividerWidth;
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(dividerColor);
        this.dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Row is position / spanCount and column is position % spanCount. For spanCount 3 and 7
        // items, position 4 is in row 1 (the last row is 2) and column 1, so it gets half a width
        // on all four sides. Position 6 is in the last row and column 0, so its top and right get
        // half and its left and bottom get 0.
        int itemAdapterPosition = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        boolean isLastRow = itemAdapterPosition/spanCount == (childCount-1)/spanCount;
        boolean isFirstRow = itemAdapterPosition/spanCount + 1 == 1;
        boolean isFirstCol = (itemAdapterPosition+1)%spanCount == 1;
        boolean isLastCol = (itemAdapterPosition+1)%spanCount == 0;
        // With an odd width the halves round down, so a width of 5 gives 2 per side and a 4 pixel
        // gap between neighbours.
        outRect.top =  isFirstRow ? 0 : dividerWidth / 2;
        outRect.bottom = isLastRow ? 0 : dividerWidth / 2;
        outRect.left = isFirstCol ? 0 : dividerWidth / 2;
        outRect.right = isLastCol ? 0 : dividerWidth / 2;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams)childView.getLayoutParams();
            //draw horizontally bottom divider
            int horizontalEndLeft = childView.getLeft();
            int horizontalEndRight = childView.getRight();
            int horizontalEndTop = childView.getBottom() + params.bottomMargin;
            int horizontalEndBottom = horizontalEndTop + dividerWidth;
                if (dividerPaint != null) {
                    c.drawRect(horizontalEndLeft, horizontalEndTop, horizontalEndRight,
                            horizontalEndBottom, dividerPaint);
                }

                //draw vertically right divider
                int verticalEndLeft = childView.getRight() + params.rightMargin;
                int verticalEndRight = verticalEndLeft + dividerWidth;
                int verticalEndTop = childView.getTop();
                // Extends one width past the child's bottom, so the vertical strip also fills the
                // corner where it meets the bottom strip.
                int verticalEndBottom = childView.getBottom() + dividerWidth;
            if (dividerPaint != null) {
                c.drawRect(verticalEndLeft, verticalEndTop, verticalEndRight, verticalEndBottom,
                        dividerPaint);
            }
        }
    }

    /**
     * Throws ClassCastException unless the RecyclerView's layout manager is a GridLayoutManager.
     */
    private int getSpanCount(RecyclerView parent) {
        return ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
    }

}
