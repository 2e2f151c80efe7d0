/*
 * A RecyclerView that, once given a nest parent, asks that parent not to intercept touches from
 * finger down until lift or cancel. Its own scrolling then keeps the whole gesture. Without a nest
 * parent it behaves like a plain RecyclerView.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * A sideways scrolling list inside a vertically scrolling parent: while a finger is down on it,
 * the nest parent may not take the touch away.
 */
public class HorizontalRecyclerView extends RecyclerView {

    private ViewGroup nestParent;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNestParent(ViewGroup nestParent) {
        this.nestParent = nestParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (nestParent != null) {
            // getActionMasked strips the pointer index, so these checks also hold when several
            // fingers are down.
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Set on DOWN, before any move, so the parent cannot see a drag and take over the
                // gesture.
                nestParent.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Released on both UP and CANCEL, so the parent can intercept again in later
                // gestures.
                nestParent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
