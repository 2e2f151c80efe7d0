/*
 * A ScrollView subclass with the two inflation constructors; it adds no behaviour of its own.
 */
package com.beltetia.kuaidian.aitucao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 页面的 ScrollView；滑动手势由页面的 OnTouchListener 处理
 */
public class NotifyingScrollView extends ScrollView {

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
