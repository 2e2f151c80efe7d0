/*
 * Title bar holding a return button and a two-segment radio group, inflated from a fixed layout
 * with both views bound into fields. Text, selection and check-listener calls pass straight to the
 * SegmentRadioGroup. Return-button clicks are throttled and forwarded to a plain OnClickListener
 * set by the caller.
 */
package com.beltetia.kuaidian.aitucao.widget.titlebar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;
import com.beltetia.kuaidian.aitucao.widget.SegmentRadioGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Tab 标题栏
 */

public class TabTitleBar extends BaseCustomView {
    @BindView(R.id.title_bar_tab_frame_return_wrap)
    View mReturnBtn;
    @BindView(R.id.title_bar_tab_frame_segment_radio_group)
    SegmentRadioGroup mSegmentRadioGroup;

    /**
     * Null until set; return clicks are dropped while it is null.
     */
    private View.OnClickListener returnBtnClickListener;

    public TabTitleBar(Context context) {
        super(context);
    }

    public TabTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.title_bar_tab_frame;
    }

    @Override
    protected void initListener() {
        // Only the first click in any 300 ms window gets through, and it is handled on the main
        // thread; the subscription is kept in mDisposable. The listener receives the return button
        // view, not the bar.
        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(mReturnBtn).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (returnBtnClickListener != null) {
                returnBtnClickListener.onClick(mReturnBtn);
            }
        }));
    }

    public String getLeftText() {
        return mSegmentRadioGroup.getLeftText();
    }

    public void setLeftText(String leftText) {
        mSegmentRadioGroup.setLeftText(leftText);
    }

    public String getRightText() {
        return mSegmentRadioGroup.getRightText();
    }

    public void setRightText(String rightText) {
        mSegmentRadioGroup.setRightText(rightText);
    }

    public void setShowLeftIcon(boolean flag) {
        // GONE removes the button from the layout instead of leaving empty space.
        mReturnBtn.setVisibility(flag ? VISIBLE : GONE);
    }

    public View.OnClickListener getOnReturnBtnClickListener() {
        return returnBtnClickListener;
    }

    public void setOnReturnBtnClickListener(View.OnClickListener returnBtnClickListener) {
        this.returnBtnClickListener = returnBtnClickListener;
    }

    public void checkLeft() {
        mSegmentRadioGroup.selectLeft();
    }

    public void checkRight() {
        mSegmentRadioGroup.selectRight();
    }

    /**
     * Replaces the group's check listener; this class keeps no copy of it.
     */
    public void setSegmentRadioCheckChangeListener(SegmentRadioGroup.OnSegmentCheckListener segmentRadioCheckChangeListener) {
        mSegmentRadioGroup.setSegmentRadioCheckChangeListener(segmentRadioCheckChangeListener);
    }
}
