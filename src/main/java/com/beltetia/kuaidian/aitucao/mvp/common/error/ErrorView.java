/*
 * A custom view for an error state that passes all three constructors straight to BaseCustomView,
 * gives it R.layout.view_error as its layout id, and adds no view setup or listeners of its own.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.error;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;

/**
 * 错误页面容器
 */
public class ErrorView extends BaseCustomView {
    public ErrorView(Context context) {
        super(context);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_error;
    }

    /**
     * The attrs argument is ignored, so no styled attribute changes this view.
     */
    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    protected void initListener() {

    }
}
