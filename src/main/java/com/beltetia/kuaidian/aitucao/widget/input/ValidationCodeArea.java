/*
 * Provides an input area for a verification code: an edit field next to a ValidationCodeButton, on
 * a background colored from XML. initView reads that color from the ValidationCodeArea styleable.
 * initListener subscribes to button clicks and forwards them to the listener set through
 * setValidationCodeBtnClickListener, and getValue and setValue read and write the code text.
 */
package com.beltetia.kuaidian.aitucao.widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;
import com.beltetia.kuaidian.aitucao.widget.ValidationCodeButton;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 验证码输入区域控件
 */
public class ValidationCodeArea extends BaseCustomView implements InputArea {

    @BindView(R.id.view_validation_code_area_bg_view)
    RoundedView mBgView;
    @BindView(R.id.view_validation_code_area_code_edit)
    EditText mCodeEdit;
    @BindView(R.id.view_validation_code_area_validation_btn)
    ValidationCodeButton mValidationCodeBtn;

    private View.OnClickListener clickListener;

    public ValidationCodeArea(Context context) {
        super(context);
    }

    public ValidationCodeArea(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidationCodeArea(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ValidationCodeArea);
        // The color is read as a plain int from position 0, with 0 as the default when the
        // attribute is absent.
        int backgroundColor = typedArray.getInt(0, 0);
        typedArray.recycle();

        mBgView.setBackgroundColor(backgroundColor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_validation_code_area;
    }

    @Override
    protected void initListener() {
        // The subscription is kept in the inherited mDisposable instead of being dropped
        // untracked.
        mDisposable.add(RxView.clicks(mValidationCodeBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    // Clicks are dropped while the button reports it is running, and also while no
                    // listener is set. throttleFirst further drops taps within 300 ms of one that
                    // passed.
                    if (!mValidationCodeBtn.isRunning() && clickListener != null){
                        clickListener.onClick(mValidationCodeBtn);
                    }
                }));
    }

    @Override
    public String getValue() {
        return mCodeEdit.getText().toString();
    }

    public void setValue(String value) {
        mCodeEdit.setText(value);
    }

    public void setValidationCodeBtnClickListener(View.OnClickListener listener){
        // Can be set or replaced at any time, because the subscriber reads the field on each
        // click. Null stops forwarding.
        clickListener = listener;
    }
}
