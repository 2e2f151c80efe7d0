/*
 * Form row holding a label and a check box, whose state lives in a FormCheckBoxAttr. initView
 * fills the attr from XML attributes, or uses an empty one, and then refreshLayout copies the
 * label and checked state into the bound views. A check change in the UI is written back into the
 * attr through an Rx subscription, so getValue reads the attr rather than the view. setValue and
 * setAttr change the attr first and then refresh the views.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.beltetia.kuaidian.aitucao.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class FormCheckBoxItem extends FormItem {

    @BindView(R.id.view_form_check_box_item_label_text)
    TextView mLabelText;
    @BindView(R.id.view_form_check_box_check_box)
    CheckBox mCheckBox;

    private FormCheckBoxAttr mAttr;


    public FormCheckBoxItem(Context context) {
        super(context);
    }

    public FormCheckBoxItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormCheckBoxItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        super.initView(attrs);
        // refreshLayout runs straight after this, so mLabelText and mCheckBox must already be
        // bound by the time initView is called.
        if (attrs != null) {
            mAttr = new FormCheckBoxAttr(getContext(), attrs);
        }else {
            mAttr = new FormCheckBoxAttr();
        }
        refreshLayout();
    }

    @Override
    protected void initListener() {
        // checkedChanges emits the current state on subscribe and again on each change. The
        // setChecked call in refreshLayout also fires it, which writes the same value back into
        // the attr.
        mDisposable.add(RxCompoundButton.checkedChanges(mCheckBox)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checked-> mAttr.setChecked(mCheckBox.isChecked())));
    }

    @Override
    protected void configEnable(boolean enable) {
        mCheckBox.setEnabled(enable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_form_check_box_item;
    }

    public void refreshLayout() {
        mLabelText.setText(mAttr.getLabel());
        mCheckBox.setChecked(mAttr.isChecked());
    }

    @Override
    public void setValue(FormValue value) {
        mAttr.setChecked(value.isChecked());
        refreshLayout();
    }

    @Override
    public FormValue getValue() {
        // Wraps only the checked flag; the label is not part of the value.
        return new FormValue(mAttr.isChecked());
    }

    @Override
    public Type getType() {
        return Type.SELECT;
    }

    public FormCheckBoxAttr getAttr() {
        return mAttr;
    }

    /**
     * The given object is kept by reference, so later check-box changes are written into it.
     */
    public void setAttr(FormCheckBoxAttr attr) {
        mAttr = attr;
        refreshLayout();
    }

    @Getter
    @Setter
    @ToString
    public static class FormCheckBoxAttr {
        private String label;
        private boolean checked;

        public FormCheckBoxAttr() {

        }

        public FormCheckBoxAttr(Context context, AttributeSet attrs) {
            // The TypedArray must be recycled once read. A label attribute left out of the XML
            // gives null.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormCheckBoxItem);
            // styleable indices: 1 = label, 0 = checked
            label = typedArray.getString(1);
            checked = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
    }

}
