package com.beltetia.kuaidian.aitucao.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A view made of the layout getLayoutId() names: inflated into this frame and bound with
 * ButterKnife, then initView reads the XML attributes and initListener wires the clicks, whose
 * subscriptions go to mDisposable.
 */
public abstract class BaseCustomView extends FrameLayout {

    protected CompositeDisposable mDisposable = new CompositeDisposable();

    public BaseCustomView(Context context) {
        this(context, null);
    }

    public BaseCustomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
        initView(attrs);
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(@Nullable AttributeSet attrs);

    protected abstract void initListener();

    /**
     * Ends the subscriptions the view made.
     */
    protected void destroy() {
        mDisposable.clear();
    }
}
