/*
 * Stand-in for the AndroidSwipeLayout library's SwipeItemRecyclerMangerImpl (the package and
 * class names are the library's): keeps the SwipeLayouts of a RecyclerView adapter's rows, at
 * most one open at a time; a recycled row comes back open only if its position is the open one.
 * The adapter must implement SwipeAdapterInterface.
 */
package com.daimajia.swipe.implments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;

import java.util.Map;
import java.util.WeakHashMap;

public class SwipeItemRecyclerMangerImpl implements SwipeItemMangerInterface {
    private final SwipeAdapterInterface swipeAdapter;
    private final Map<SwipeLayout, Integer> positions = new WeakHashMap<>();
    private int openPosition = -1;

    private final SwipeLayout.SwipeListener listener = new SwipeLayout.SwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
            Integer position = positions.get(layout);
            openPosition = position == null ? -1 : position;
            for (SwipeLayout other : positions.keySet()) {
                if (other != layout) {
                    other.close(true);
                }
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            Integer position = positions.get(layout);
            if (position != null && position == openPosition) {
                openPosition = -1;
            }
        }
    };

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        if (!(adapter instanceof SwipeAdapterInterface)) {
            throw new IllegalArgumentException("adapter must implement SwipeAdapterInterface");
        }
        this.swipeAdapter = (SwipeAdapterInterface) adapter;
    }

    /** Takes charge of the SwipeLayout in the row view bound at the position. */
    public void bind(View view, int position) {
        SwipeLayout layout = view.findViewById(swipeAdapter.getSwipeLayoutResourceId(position));
        if (layout == null) {
            throw new IllegalStateException("no SwipeLayout in the row at position " + position);
        }
        if (!positions.containsKey(layout)) {
            layout.addSwipeListener(listener);
        }
        positions.put(layout, position);
        if (position == openPosition) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    @Override
    public void closeAllItems() {
        openPosition = -1;
        for (SwipeLayout layout : positions.keySet()) {
            layout.close(true);
        }
    }
}
