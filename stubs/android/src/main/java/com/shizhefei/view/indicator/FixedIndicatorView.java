/*
 * Stand-in for the ViewPagerIndicator library's FixedIndicatorView: a horizontal row of the tab
 * views, all shown at once; the current tab is setSelected(true) (so selector drawables show
 * it) and a tap on a tab is reported to the listener.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private OnItemSelectedListener listener;
    private int currentItem;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getView(i, null, this);
            if (tab.getParent() instanceof ViewGroup) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int previous = currentItem;
                        setCurrentItem(position);
                        listener.onItemSelected(v, position, previous);
                    }
                }
            });
            // Each tab keeps its own measured width and the row is centred. The library's default
            // split instead gives every tab an equal share of the width.
            addView(tab);
        }
        setCurrentItem(Math.min(currentItem, Math.max(0, getChildCount() - 1)));
    }

    @Override
    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
