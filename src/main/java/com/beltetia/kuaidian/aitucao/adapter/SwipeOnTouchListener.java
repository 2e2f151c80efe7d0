/*
 * Snaps a horizontally scrolled list row fully open or closed when the finger lifts, and tracks
 * the one open row in a static field shared by every listener instance. A touch on any other row
 * while one is open only closes the open row.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

class SwipeOnTouchListener implements View.OnTouchListener
{
    /**
     * Static, so it is shared by all listener instances and outlives any single list, and it holds
     * the row left open or null.
     */
    private static HorizontalScrollView _currentActiveHSV = null;

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        boolean retVal = false;
        // The touched view's tag must be a SwipeViewHolder, or the cast throws ClassCastException.
        SwipeViewHolder viewHolder = (SwipeViewHolder)v.getTag();

        if (_currentActiveHSV == null || _currentActiveHSV == viewHolder.hSView)
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_UP:
                    retVal = true;

                    int hsvScrollX = viewHolder.hSView.getScrollX();
                    // Child 1 of the container is taken as the action area, so its width is the
                    // full open offset; with a width of 200, a release below 100 closes and
                    // anything else opens to 200.
                    int containerWidth = viewHolder.viewContainer.getChildAt(1).getWidth();

                    // Snap closed below half the action width, otherwise open fully
                    if (hsvScrollX < (containerWidth / 2))
                    {
                        viewHolder.hSView.smoothScrollTo(0, 0);
                    }
                    else
                    {
                        viewHolder.hSView.smoothScrollTo(containerWidth, 0);
                        _currentActiveHSV = viewHolder.hSView;
                    }

                    break;
            }
        }
        else // we are in a state of previously invoked menu on another list item
        {
            _currentActiveHSV.smoothScrollTo(0, 0);
            _currentActiveHSV = null;
        }

        // Only ACTION_UP on the open row or with no row open consumes the event, and other events
        // pass on to the scroll view.
        return retVal;
    }
}
