/*
 * Shows a multi-line form field made of a label, an editable text, a character counter and an
 * optional hint, and keeps its text in a FormTextAreaAttr. initView builds that attribute object
 * from XML attributes or defaults and pushes it to the views through refreshLayout. The
 * text-change subscription then copies every edit back into the attribute's value and updates the
 * counter, so getValue reads the attribute rather than the widget. setAttr and setValue replace
 * the state and redraw.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class FormTextAreaItem extends FormItem {

    /**
     * Used when the XML gives no maxLength; it caps input through the LengthFilter and is the
     * right-hand number of the counter.
     */
    public static final int DEFAULT_MAX_LENGTH = 500;
    @BindView(R.id.view_form_text_area_item_label_text)
    TextView mLabelText;
    @BindView(R.id.view_form_text_area_item_value_edit)
    EditText mValueEdit;
    @BindView(R.id.view_form_text_area_item_count_text)
    TextView mCountText;
    @BindView(R.id.view_form_text_area_item_hint_text)
    TextView mHintText;
    /**
     * Set in initView or setAttr; refreshLayout, the text listener and the value accessors all
     * dereference it.
     */
    private FormTextAreaAttr mAttr;

    public FormTextAreaItem(Context context) {
        super(context);
    }

    public FormTextAreaItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormTextAreaItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initListener() {
        // mAttr must already be set when this subscribes, since textChanges emits the current text
        // at once. Each change, including text set by refreshLayout, updates the counter (12
        // characters with the default cap show "12/500") and stores the string in mAttr, so a null
        // value shown as an empty edit comes back as "".
        mDisposable.add(RxTextView.textChanges(mValueEdit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    mCountText.setText(charSequence.length() + "/" + mAttr.getMaxLength());
                    mAttr.setValue(charSequence.toString());
                }));
    }

    @Override
    protected void configEnable(boolean enable) {
        // Only the edit is toggled; label, counter and hint keep their state.
        mValueEdit.setEnabled(enable);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        super.initView(attrs);
        // Without XML attributes the defaults apply: no label, no hint, a 500-character cap and
        // the layout's own text size.
        if (attrs != null) {
            mAttr = new FormTextAreaAttr(getContext(), attrs);
        } else {
            mAttr = new FormTextAreaAttr();
        }
        refreshLayout();
    }

    public EditText getEditText() {
        return mValueEdit;
    }

    /**
     * Pushes every attribute onto the views; call it after changing the attribute object directly,
     * because its setters do not redraw.
     */
    public void refreshLayout() {
        mLabelText.setText(mAttr.getLabel());
        mValueEdit.setHint(mAttr.getPlaceholder());
        mValueEdit.setText(mAttr.getValue());

        // The hint view is shown only when hasHint is set, whatever hint holds.
        if (mAttr.isHasHint()) {
            mHintText.setText(mAttr.getHint());
            mHintText.setVisibility(VISIBLE);
        } else {
            mHintText.setVisibility(GONE);
        }

        // A null or empty label hides the label view so it takes no space.
        if(StringUtils.isEmpty(mAttr.getLabel())) {
            mLabelText.setVisibility(GONE);
        } else {
            mLabelText.setVisibility(VISIBLE);
        }

        // Counts what the edit now shows, not mAttr's value.
        mCountText.setText(mValueEdit.length() + "/" + mAttr.getMaxLength());
        // Replaces any earlier filters, so from here on the edit accepts at most maxLength
        // characters.
        mValueEdit.setFilters(new InputFilter[]{(new InputFilter.LengthFilter(mAttr.getMaxLength()))});
        // -1 marks an unset size; the stored value is already in pixels, so it is applied as
        // COMPLEX_UNIT_PX to avoid scaling it again.
        if (mAttr.getTextSize() != -1) {
            mValueEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAttr.getTextSize());
        }
    }

    public FormTextAreaAttr getAttr() {
        return mAttr;
    }

    /**
     * The new object becomes the live state, and later edits write into it.
     */
    public void setAttr(FormTextAreaAttr attr) {
        this.mAttr = attr;
        refreshLayout();
    }

    @Override
    public void setValue(FormValue value) {
        mAttr.setValue(value.getValue());
        refreshLayout();
    }

    @Override
    public FormValue getValue() {
        return new FormValue(mAttr.getValue());
    }

    @Override
    public Type getType() {
        return Type.TEXT_AREA;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_form_text_area_item;
    }

    @ToString
    @Setter
    public static class FormTextAreaAttr {

        @Getter private String label;
        @Getter private String hint;
        @Getter private boolean hasHint;
        @Getter private String value;
        @Getter private int maxLength = DEFAULT_MAX_LENGTH;
        @Getter private String regexp;
        @Getter private boolean isRequired;
        @Getter private String placeholder;
        @Getter private int textSize = -1;

        public FormTextAreaAttr() {

        }

        public FormTextAreaAttr(Context context, AttributeSet attrs) {
            // The numbers are positions in the R.styleable.FormTextAreaItem array and must follow
            // its order; absent attributes fall back to the given defaults or null.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormTextAreaItem);
            label = typedArray.getString(4);
            hint = typedArray.getString(2);
            hasHint = typedArray.getBoolean(1, false);
            value = typedArray.getString(8);
            maxLength = typedArray.getInt(5, DEFAULT_MAX_LENGTH);
            regexp = typedArray.getString(7);
            isRequired = typedArray.getBoolean(3, false);
            placeholder = typedArray.getString(6);
            textSize = typedArray.getDimensionPixelSize(9, -1);
            // After recycling, the array must not be read again.
            typedArray.recycle();
        }
    }
}
