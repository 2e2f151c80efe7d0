/*
 * A form row with an icon, a label and a right arrow, inflated into this LinearLayout. Every
 * constructor runs applyAttributes, which inflates and binds first and only then reads the XML
 * attributes. Those attributes set the label, show or hide the icon, and toggle the arrow; setText
 * later changes only the label.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

/**
 * 描述：静态表单项
 */

public class StaticFormItem extends LinearLayout {

    @BindView(R.id.view_static_form_icon)
    ImageView mIcon;
    @BindView(R.id.view_static_form_label_text)
    TextView mLabel;
    @BindView(R.id.view_static_form_right_arrow)
    View mRightArrow;

    public StaticFormItem(Context context) {
        super(context);
        applyAttributes(null);
    }

    public StaticFormItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public StaticFormItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_static_form, this, true);
        ButterKnife.bind(this);

        // Without attributes, the layout's own defaults stay in place.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StaticFormItem);
            // Index 1 is the label, 0 the icon resource and 2 the arrow flag. The arrow defaults
            // to shown when the attribute is absent.
            String labelTxt = ta.getString(1);
            int icon = ta.getResourceId(0, 0);
            boolean rightArrowVisible = ta.getBoolean(2, true);
            ta.recycle();

            mLabel.setText(labelTxt);
            // A resource id of 0 means no icon was given, so the icon view is hidden entirely.
            if (icon != 0) {
                mIcon.setImageResource(icon);
                mIcon.setVisibility(VISIBLE);
            } else {
                mIcon.setVisibility(GONE);
            }
            mRightArrow.setVisibility(rightArrowVisible ? VISIBLE : GONE);
        }
    }

    public void setText(String text) {
        mLabel.setText(text);
    }
}
