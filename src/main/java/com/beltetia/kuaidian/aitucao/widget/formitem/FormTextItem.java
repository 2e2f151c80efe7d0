/*
 * Shows a single-line form field whose value lives in either a plain edit or an autocomplete edit,
 * chosen by the attribute's isComplete flag. initView reads a FormTextAttr from XML or defaults
 * and refreshLayout shows it. Typing is not copied back into the attribute, so getValue reads the
 * visible edit instead. A FormTextItemListener, if set, receives debounced text changes and
 * suggestion clicks from the autocomplete edit, whose suggestions come through
 * setAutoCompleteAdapter.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.beltetia.kuaidian.aitucao.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class FormTextItem extends FormItem {

    /**
     * Cap for the plain edit when the XML gives no maxLength.
     */
    public static final int DEFAULT_MAX_LENGTH = 50;
    @BindView(R.id.view_form_text_item_label_text)
    TextView mLabelText;
    @BindView(R.id.view_form_text_item_value_edit)
    EditText mValueEdit;

    @BindView(R.id.view_form_text_item_value_complete_edit)
    AutoCompleteTextView mCompleteValueEdit;

    private FormTextAttr mAttr;
    /**
     * Optional; both callbacks check it for null, so it may be set or replaced at any time.
     */
    private FormTextItemListener mListener;

    public FormTextItem(Context context) {
        super(context);
    }

    public FormTextItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormTextItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        super.initView(attrs);
        if (attrs != null) {
            mAttr = new FormTextAttr(getContext(), attrs);
        } else {
            mAttr = new FormTextAttr();
        }
        refreshLayout();
    }

    @Override
    protected void initListener() {
        // Only the autocomplete edit is watched. debounce waits for 500 ms without change, so
        // typing "b", "be", "bel" quickly yields one call with "bel"; debounce delivers on a
        // background scheduler, hence observeOn before the listener is called. textChanges also
        // emits the initial text, so the listener gets that once too.
        RxTextView.textChanges(mCompleteValueEdit).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    if (mListener != null) {
                        mListener.onTextChanged(mCompleteValueEdit, charSequence.toString());
                    }
                });
        // this is the FormTextItem, so the listener learns which item's suggestion was clicked;
        // position indexes the adapter.
        mCompleteValueEdit.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onCompleteItemClick(this, view, position);
            }
        });
    }

    @Override
    protected void configEnable(boolean enable) {
        // A later refreshLayout resets the plain edit's enabled state to the editable attribute,
        // overriding this.
        mValueEdit.setEnabled(enable);
        mCompleteValueEdit.setEnabled(enable);
    }

    public void refreshLayout() {
        mLabelText.setText(mAttr.getLabel());
        // The outer class may read the nested class's private field directly. Only the visible
        // edit receives value and placeholder; the hidden one keeps its old text.
        if (mAttr.isComplete) {
            mCompleteValueEdit.setText(mAttr.getValue());
            mCompleteValueEdit.setHint(mAttr.getPlaceholder());
            mValueEdit.setVisibility(GONE);
            mCompleteValueEdit.setVisibility(VISIBLE);
        } else {
            mValueEdit.setText(mAttr.getValue());
            mValueEdit.setHint(mAttr.getPlaceholder());
            mValueEdit.setVisibility(VISIBLE);
            mCompleteValueEdit.setVisibility(GONE);
        }
        // The editable flag and the length filter act only on the plain edit.
        mValueEdit.setEnabled(mAttr.isEditable());
        mValueEdit.setFilters(new InputFilter[]{(new InputFilter.LengthFilter(mAttr.getMaxLength()))});
    }

    public FormTextAttr getAttr() {
        return mAttr;
    }

    /**
     * Replaces the state and redraws at once.
     */
    public void setAttr(FormTextAttr attr) {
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
        // Reads the live text of the edit chosen by isComplete, because typing never updates
        // mAttr; the id stays null.
        String value = mAttr.isComplete ? mCompleteValueEdit.getText().toString() : mValueEdit.getText().toString();
        return new FormValue(value);
    }

    public EditText getValueEdit() {
        return mValueEdit;
    }

    @Override
    public Type getType() {
        return Type.TEXT;
    }

    /**
     * The bound matches AutoCompleteTextView.setAdapter, which needs a list adapter that can also
     * filter by the typed text.
     */
    public <T extends ListAdapter & Filterable> void setAutoCompleteAdapter(T adapter) {
        mCompleteValueEdit.setAdapter(adapter);
    }

    public void setFormTextItemListener(FormTextItemListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_form_text_item;
    }

    @ToString
    @Setter
    public static class FormTextAttr {

        @Getter
        private String label;
        @Getter
        private String hint;
        @Getter
        private boolean hasHint;
        @Getter
        private int lines;
        @Getter
        private String value;
        @Getter
        private int maxLength = DEFAULT_MAX_LENGTH;
        @Getter
        private String regexp;
        @Getter
        private boolean isRequired;
        @Getter
        private String placeholder;
        @Getter
        private boolean isComplete;
        @Getter
        private boolean editable = true;

        public FormTextAttr() {

        }

        public FormTextAttr(Context context, AttributeSet attrs) {
            // Indices are positions in the R.styleable.FormTextItem array and must follow its
            // order; lines defaults to 1 and editable to true when absent.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormTextItem);
            label = typedArray.getString(5);
            hint = typedArray.getString(2);
            hasHint = typedArray.getBoolean(1, false);
            lines = typedArray.getInt(6, 1);
            value = typedArray.getString(10);
            maxLength = typedArray.getInt(7, DEFAULT_MAX_LENGTH);
            regexp = typedArray.getString(9);
            isRequired = typedArray.getBoolean(4, false);
            placeholder = typedArray.getString(8);
            isComplete = typedArray.getBoolean(3, false);
            editable = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }
    }

    /**
     * onTextChanged gets the autocomplete edit and its debounced text; onCompleteItemClick gets
     * the item, the clicked row view and its position.
     */
    public interface FormTextItemListener {
        void onTextChanged(View view, String value);
        void onCompleteItemClick(FormTextItem view, View itemView, int position);
    }
}
