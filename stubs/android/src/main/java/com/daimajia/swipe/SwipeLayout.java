/*
 * Stand-in for the AndroidSwipeLayout library's SwipeLayout: a row whose last child (the
 * surface) slides left under a horizontal drag to show the other children (the bottom view)
 * at its right edge. LayDown keeps the bottom view in place under the surface; PullOut moves
 * it along with the surface. A drag released past half of the bottom view's width opens the
 * row, otherwise it closes.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode {
        LayDown,
        PullOut
    }

    /** Told when a row has settled open or closed. */
    public interface SwipeListener {
        /**
         * The library's listener also has onStartOpen, onStartClose, onUpdate and onHandRelease.
         * This stub has only onOpen and onClose, and it calls them once each time the settled
         * state changes.
         */
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private ShowMode showMode = ShowMode.PullOut;
    private int surfaceOffset;
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    /**
     * Only FrameLayout receives the AttributeSet. No show mode, drag edge or other swipe attribute
     * is read from XML, unlike the library, whose constructor reads its SwipeLayout attributes.
     */
    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void open(boolean smooth) {
        moveSurfaceTo(-bottomWidth(), smooth);
    }

    public void close(boolean smooth) {
        moveSurfaceTo(0, smooth);
    }

    private View surfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * Every child except the surface is treated as a bottom view at the right edge, and the widest
     * one sets the drag range. The library instead assigns bottom views to left, right, top and
     * bottom drag edges by their layout gravity.
     */
    private int bottomWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getMeasuredWidth());
        }
        return width;
    }

    private void moveSurfaceTo(int left, boolean smooth) {
        View surface = surfaceView();
        if (surface == null) {
            return;
        }
        if (smooth && isLaidOut() && dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        surfaceOffset = left;
        requestLayout();
        settled();
    }

    private void settled() {
        boolean nowOpen = surfaceOffset != 0;
        if (nowOpen == open) {
            return;
        }
        open = nowOpen;
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            if (open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = surfaceView();
        if (surface == null) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        surfaceOffset = Math.max(-bottomWidth(), Math.min(0, surfaceOffset));
        surface.layout(surfaceOffset, 0, surfaceOffset + width, height);
        for (int i = 0; i < getChildCount() - 1; i++) {
            layoutBottom(getChildAt(i), width, height);
        }
    }

    private void layoutBottom(View bottom, int width, int height) {
        int bottomWidth = bottom.getMeasuredWidth();
        int start = showMode == ShowMode.LayDown ? width - bottomWidth : width + surfaceOffset;
        bottom.layout(start, 0, start + bottomWidth, height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == surfaceView() && bottomWidth() > 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return bottomWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-bottomWidth(), Math.min(0, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            surfaceOffset = left;
            if (showMode == ShowMode.PullOut) {
                for (int i = 0; i < getChildCount() - 1; i++) {
                    layoutBottom(getChildAt(i), getWidth(), getHeight());
                }
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = bottomWidth();
            boolean toOpen = xvel < 0 || (xvel == 0 && -surfaceOffset > width / 2);
            dragHelper.settleCapturedViewAt(toOpen ? -width : 0, 0);
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                settled();
            }
        }
    }
}
