/*
 * Base class for form rows that tracks an index, an enabled flag and a visible flag alongside the
 * view. Subclasses supply configEnable to apply the enabled state to their widgets, and expose
 * their content as a FormValue through setValue and getValue.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;

/**
 * 表单选项基类
 */
public abstract class FormItem extends BaseCustomView {
    public enum Type {
        TEXT, TEXT_AREA, SELECT
    }

    private int mIndex;
    /**
     * Starts false and changes only through setEnable.
     */
    private boolean mEnable;
    private boolean mVisible;

    public FormItem(Context context) {
        super(context);
    }

    public FormItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Seeds mVisible from the view's visibility at init. Later direct setVisibility calls do
        // not update it; only setVisible does.
        if (getVisibility() == VISIBLE) {
            mVisible = true;
        }else {
            mVisible = false;
        }
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        configEnable(enable);
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        // Uses GONE rather than INVISIBLE, so a hidden item takes no space in the layout.
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    protected abstract void configEnable(boolean enable);

    public abstract void setValue(FormValue value);

    public abstract FormValue getValue();

    public abstract Type getType();
}
