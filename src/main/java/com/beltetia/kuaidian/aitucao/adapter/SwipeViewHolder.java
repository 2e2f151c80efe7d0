/*
 * Pairs one row's scroll view with its container; SwipeOnTouchListener reads it from the view's
 * tag.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SwipeViewHolder {
    HorizontalScrollView hSView;
    LinearLayout viewContainer;
}
