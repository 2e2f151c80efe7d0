/*
 * A button with fixed rounded submit styling, applied by every constructor: the
 * bg_submit_btn_round drawable as background and white centered text.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;

import com.beltetia.kuaidian.aitucao.R;

/**
 * 描述：圆角提交按钮
 */

public class SubmitRoundButton extends AppCompatButton {
    public SubmitRoundButton(Context context) {
        super(context);
        initStyle();
    }

    public SubmitRoundButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public SubmitRoundButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    private void initStyle() {
        // Runs after super, so it replaces any background given in XML; the text size is left to
        // XML or the theme.
        setBackgroundResource(R.drawable.bg_submit_btn_round);
        setTextColor(getContext().getResources().getColor(R.color.text_white));

        setGravity(Gravity.CENTER);

    }
}
