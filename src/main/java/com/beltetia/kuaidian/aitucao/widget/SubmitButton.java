/*
 * A button with fixed submit styling, applied by every constructor: a light red background color,
 * white centered text, and a text size taken from the sp_18 dimension.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.beltetia.kuaidian.aitucao.R;

/**
 * 描述：提交按钮自定义布局
 */

public class SubmitButton extends AppCompatButton {
    public SubmitButton(Context context) {
        super(context);
        initStyle();
    }

    public SubmitButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public SubmitButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    private void initStyle() {
        // Runs after super, so it overrides any background or text color set in XML.
        setBackgroundResource(R.color.bg_red_light);
        setTextColor(getContext().getResources().getColor(R.color.text_white));
        setGravity(Gravity.CENTER);

        // getDimensionPixelSize already returns pixels, so the PX unit keeps the size from being
        // scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
    }
}
