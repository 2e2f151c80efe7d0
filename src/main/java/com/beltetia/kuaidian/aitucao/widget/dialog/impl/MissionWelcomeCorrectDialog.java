/*
 * Shows a point amount given as a BigDecimal and passes taps on the next button to a
 * caller-supplied click listener. setPoint writes straight to the bound text view, so the views
 * must be bound before it is called.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 任务欢迎Dialog，显示积分
 */
public class MissionWelcomeCorrectDialog extends BaseDialog {

    @BindView(R.id.dialog_mission_welcome_correct_point_text)
    TextView mPointText;

    @BindView(R.id.dialog_mission_welcome_correct_next_btn)
    View mNextBtn;

    private View.OnClickListener clickListener;

    public MissionWelcomeCorrectDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mission_welcome_correct;
    }

    @Override
    protected int getOperationViewId() {
        return R.id.dialog_mission_welcome_correct_operation_view;
    }

    @Override
    protected int getCloseViewId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    /**
     * Only the first tap in any 300 ms window passes, delivered on the main thread. A double tap
     * 150 ms apart therefore calls the listener once.
     */
    @Override
    protected void initListener() {
        RxView.clicks(mNextBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Taps are ignored while no listener is set. The listener receives mNextBtn as
                    // the clicked view.
                    if (clickListener != null) {
                        clickListener.onClick(mNextBtn);
                    }
                });
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPoint(BigDecimal point) {
        // Each call replaces the shown text with the formatted value.
        mPointText.setText(StringUtils.format(point));
    }
}
