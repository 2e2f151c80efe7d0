/*
 * An EditText whose own text can scroll inside a scrolling parent. While the text can scroll
 * either way, a touch listener keeps the parent from taking the gesture. It hands the gesture back
 * to the parent when the finger lifts.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可在 ScrollView 中滚动内容的 EditText
 */

public class ScrollEditText extends AppCompatEditText {
    public ScrollEditText(Context context) {
        super(context);
        initScroll();
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroll();
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroll();
    }

    //文本可滚动
    @SuppressLint("ClickableViewAccessibility")
    private void initScroll() {
        setOnTouchListener((view, event) -> {
            // Only overflowing text blocks the parent; short text leaves parent scrolling
            // untouched.
            if (canScrollVertically(-1) || canScrollVertically(1)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP)
                    view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText still handle the touch itself, for example cursor
            // placement and scrolling.
            return false;
        });
    }
}
