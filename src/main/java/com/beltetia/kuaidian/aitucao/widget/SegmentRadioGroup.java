/*
 * A two-button segmented choice built on a RadioGroup from the layout. Its labels come from XML
 * attributes or setters. Checked changes arrive through an RxBinding stream and reach
 * OnSegmentCheckListener as index 0 for the left button and 1 for the right. A separate listener
 * colors each button white when checked and red otherwise.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.beltetia.kuaidian.aitucao.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 描述：分段单选组件
 */

public class SegmentRadioGroup extends BaseCustomView {

    @BindView(R.id.view_segment_radio_button_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.view_segment_radio_button_radio_btn_left)
    RadioButton mRadioBtnLeft;
    @BindView(R.id.view_segment_radio_button_radio_btn_right)
    RadioButton mRadioBtnRight;

    /**
     * Labels pushed to the two buttons by updateTexts.
     */
    private String leftText;
    private String rightText;

    private OnSegmentCheckListener checkChangeListener;
    
    public SegmentRadioGroup(Context context) {
        super(context);
    }

    public SegmentRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Without attributes, for example when created in code, the labels stay unset until the
        // setters are called.
        if (attrs != null) {
            // Index 0 is the left label and index 1 the right; an undefined attribute yields null.
            // The array is recycled once both values have been read.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SegmentRadioGroup);
            String lText = typedArray.getString(0);
            String rText = typedArray.getString(1);
            typedArray.recycle();

            this.leftText = lText;
            this.rightText = rText;

            updateTexts();
        }
    }

    @Override
    protected void initListener() {
        // RadioGroup
        RxRadioGroup.checkedChanges(mRadioGroup)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    RadioButton btn = mRadioGroup.findViewById(integer);
                    if (btn.isChecked()) {
                        // 左侧为 0，右侧为 1
                        int index = integer == R.id.view_segment_radio_button_radio_btn_left ? 0 : 1;
                        if (checkChangeListener != null) {
                            checkChangeListener.onSegmentChecked(this, index);
                        }
                    }
                });

        // 左右按钮字体颜色切换
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                buttonView.setTextColor(getResources().getColor(R.color.text_white));
            } else {
                buttonView.setTextColor(getResources().getColor(R.color.text_red));
            }
        };
        mRadioBtnLeft.setOnCheckedChangeListener(listener);
        mRadioBtnRight.setOnCheckedChangeListener(listener);
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        updateTexts();
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        updateTexts();
    }

    private void updateTexts() {
        mRadioBtnLeft.setText(leftText);
        mRadioBtnRight.setText(rightText);
    }

    public void selectLeft() {
        // RadioButton.toggle only checks and never unchecks. So this does nothing if the left
        // button is already checked; otherwise the group unchecks the right one and the listener
        // receives 0.
        mRadioBtnLeft.toggle();
    }

    public void selectRight() {
        mRadioBtnRight.toggle();
    }

    public OnSegmentCheckListener getSegmentRadioCheckChangeListener() {
        return checkChangeListener;
    }

    public void setSegmentRadioCheckChangeListener(OnSegmentCheckListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    /**
     * Callback for checked changes. checkedIndex is 0 for left and 1 for right.
     */
    public interface OnSegmentCheckListener {
        void onSegmentChecked(SegmentRadioGroup view, int checkedIndex); // 左侧为 0，右侧为 1
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_segment_radio_group;
    }
}
