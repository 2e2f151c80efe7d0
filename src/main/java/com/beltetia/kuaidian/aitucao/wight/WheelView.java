/*
 * A bare View subclass with only the two standard constructors; it adds no drawing, state or input
 * handling of its own.
 */
package com.beltetia.kuaidian.aitucao.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮控件；监听接口 OnWheelChangedListener、OnWheelClickedListener、OnWheelScrollListener 以它为参数
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
