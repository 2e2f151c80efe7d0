/*
 * Stand-in for the ViewPagerIndicator library's Indicator: a view that shows one tab view per
 * page, marks the current one as selected and reports taps on a tab. FixedIndicatorView is the
 * one implementation; IndicatorViewPager keeps it in step with a ViewPager.
 */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {
    /** Builds the tab views anew from the adapter. */
    void setAdapter(IndicatorAdapter adapter);

    void setCurrentItem(int item);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    abstract class IndicatorAdapter {
        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }
}
