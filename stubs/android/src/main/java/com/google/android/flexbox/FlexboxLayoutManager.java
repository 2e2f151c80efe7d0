/*
 * Stand-in for the flexbox-layout library's FlexboxLayoutManager on the android.support
 * RecyclerView (the served one is androidx-only): lays the items out in rows from left to
 * right, starting a new row when the next item does not fit (FlexWrap.WRAP; NOWRAP keeps one
 * row), and with AlignItems.STRETCH gives every item of a row the row's height. The rows scroll
 * vertically. All items are laid out at once, as suits the short lists it is used for.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexWrap = FlexWrap.WRAP;
    /**
     * FLEX_START is this stub's default, whereas the library's FlexboxLayoutManager constructor
     * sets AlignItems.STRETCH.
     */
    private int alignItems = AlignItems.FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    /**
     * The context is ignored, and the stub has no flex direction setting. Items always run in
     * rows, as FlexDirection.ROW would give in the library.
     */
    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // The library returns its own FlexboxLayoutManager.LayoutParams here, which carry flex
        // attributes such as flexGrow. This stub gives plain RecyclerView.LayoutParams, so a cast
        // to the library's type would fail.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Lets a RecyclerView with a wrap_content height take the height of its rows. */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int x = left;
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        List<Integer> rowX = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            if (flexWrap != FlexWrap.NOWRAP && x > left && x + width > right) {
                placeRow(row, rowX, top, rowHeight);
                row.clear();
                rowX.clear();
                top += rowHeight;
                x = left;
                rowHeight = 0;
            }
            row.add(view);
            rowX.add(x);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        placeRow(row, rowX, top, rowHeight);
        contentHeight = top + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        offsetChildrenVertical(-scrollOffset);
    }

    private void placeRow(List<View> row, List<Integer> rowX, int top, int rowHeight) {
        for (int i = 0; i < row.size(); i++) {
            View view = row.get(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int x = rowX.get(i) + params.leftMargin;
            int y = top + params.topMargin;
            int height = getDecoratedMeasuredHeight(view);
            if (alignItems == AlignItems.STRETCH) {
                int stretched = rowHeight - params.topMargin - params.bottomMargin;
                if (stretched != height) {
                    int decor = height - view.getMeasuredHeight();
                    view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(Math.max(0, stretched - decor), View.MeasureSpec.EXACTLY));
                    height = stretched;
                }
            }
            layoutDecorated(view, x, y, x + getDecoratedMeasuredWidth(view), y + height);
        }
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int moved = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
