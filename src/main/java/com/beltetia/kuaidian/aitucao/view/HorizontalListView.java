/*
 * Lays out every item of a ListAdapter in one horizontal row inside a scroll view. setAdapter
 * moves the data observer to the new adapter. Each change or invalidation rebuilds the row from
 * scratch by asking the adapter for fresh views.
 */
package com.beltetia.kuaidian.aitucao.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向排列适配器各项的列表；数据变化时重新排列
 */
public class HorizontalListView extends HorizontalScrollView {
    private LinearLayout container;
    private ListAdapter mAdapter;
    /**
     * Both callbacks rebuild the whole row, since fill keeps no mapping between items and views.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The WRAP_CONTENT width lets the row grow past the screen so the scroll view can scroll
        // it.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first so its later changes no longer rebuild this list.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        fill();
    }

    private void fill() {
        container.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        // convertView is passed as null, so the adapter builds a new view for every item on every
        // fill.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            container.addView(mAdapter.getView(i, null, container));
        }
    }
}
