/*
 * Wraps each list row in a HorizontalScrollView that holds a content view sized to the full list
 * width, followed by an action view. The action view therefore sits off-screen until the row is
 * scrolled left. Subclasses supply the two layout resources and fill both views through
 * setContentView and setActionView, which getView calls for every position after resetting the
 * scroll.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 可左滑露出操作区的列表行：一行是 HorizontalScrollView，里面横排内容区（整屏宽）和操作区
 */
public abstract class SwipeLayoutAdapter<T> extends BaseAdapter {
    private Context mContext;
    private int mContentViewResourceId;
    private int mActionViewResourceId;
    private List<T> objects;

    public SwipeLayoutAdapter(Context context, int contentViewResourceId, int actionViewResourceId, List<T> objects) {
        this.mContext = context;
        this.mContentViewResourceId = contentViewResourceId;
        this.mActionViewResourceId = actionViewResourceId;
        this.objects = objects;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            HorizontalScrollView hSView = new HorizontalScrollView(mContext);
            hSView.setHorizontalScrollBarEnabled(false);
            LinearLayout viewContainer = new LinearLayout(mContext);
            viewContainer.setOrientation(LinearLayout.HORIZONTAL);
            hSView.addView(viewContainer);
            View contentView = inflater.inflate(mContentViewResourceId, viewContainer, false);
            // The content width is the list's width, or the screen width while the list has not
            // been laid out yet (width 0). It is set only at inflation, so recycled rows keep it.
            contentView.getLayoutParams().width = parent.getWidth() > 0 ? parent.getWidth()
                    : mContext.getResources().getDisplayMetrics().widthPixels;
            viewContainer.addView(contentView);
            viewContainer.addView(inflater.inflate(mActionViewResourceId, viewContainer, false));
            viewHolder = new SwipeViewHolder();
            viewHolder.hSView = hSView;
            viewHolder.viewContainer = viewContainer;
            hSView.setTag(viewHolder);
            hSView.setOnTouchListener(new SwipeOnTouchListener());
            convertView = hSView;
        } else {
            viewHolder = (SwipeViewHolder) convertView.getTag();
        }
        // A recycled row may still be scrolled open from another position, so it is scrolled back
        // to the content view before binding.
        viewHolder.hSView.scrollTo(0, 0);
        // Child 0 is always the content view and child 1 the action view, in the order they were
        // added.
        setContentView(viewHolder.viewContainer.getChildAt(0), position, viewHolder.hSView);
        setActionView(viewHolder.viewContainer.getChildAt(1), position, viewHolder.hSView);
        return convertView;
    }

    /**
     * Called on each getView after the scroll reset, with the row's scroll view passed as parent.
     */
    public abstract void setContentView(View contentView, int position, HorizontalScrollView parent);

    public abstract void setActionView(View actionView, int position, HorizontalScrollView parent);
}
