/*
 * Form row that shows a label, a value text and an optional icon, with its content held in a
 * FormSelectAttr. initView fills the attr from XML attributes, or uses an empty default, and then
 * refreshLayout pushes it into the views. Taps on the value text go to the listener given to
 * setOnClickListener, since that method stores the listener instead of attaching it to the view.
 * setValue copies id, value and icon from a FormValue into the attr and refreshes; getValue builds
 * a new FormValue from the same three fields.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class FormSelectItem extends FormItem{

    /**
     * Used as the maxLength when the XML attribute is absent.
     */
    public static final int DEFAULT_MAX_LENGTH = 50;

    @BindView(R.id.view_form_select_item_label_text)
    TextView mLabelText;
    @BindView(R.id.view_form_select_item_value_text)
    TextView mValueText;
    @BindView(R.id.view_form_select_item_icon_img)
    ImageView mIconImg;

    private FormSelectAttr mAttr;
    private OnClickListener mOnClickListener;

    public FormSelectItem(Context context) {
        super(context);
    }

    public FormSelectItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormSelectItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        super.initView(attrs);
        if (attrs != null) {
            mAttr = new FormSelectAttr(getContext(), attrs);
        }else {
            mAttr = new FormSelectAttr();
        }
        refreshLayout();
    }

    @Override
    protected void initListener() {
        // Only the value text reacts to clicks. The row itself gets no click listener, because
        // setOnClickListener below does not call super.
        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(mValueText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notUsed -> {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(mValueText);
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_form_select_item;
    }

    /**
     * Does nothing, so enabling or disabling leaves this row's widgets unchanged.
     */
    @Override
    protected void configEnable(boolean enable) {
    }

    public void refreshLayout() {
        mLabelText.setText(mAttr.getLabel());
        mValueText.setText(mAttr.getValue());
        // An icon resource of 0 means no icon, so the image is hidden with GONE. Because this runs
        // on every refresh, an icon cleared through setValue is hidden too.
        if (mAttr.getIconRes() != 0) {
            mIconImg.setImageResource(mAttr.getIconRes());
            mIconImg.setVisibility(VISIBLE);
        }else {
            mIconImg.setVisibility(GONE);
        }
        // Size is applied only when both width and height are non-zero; otherwise the layout's own
        // size stays, so 24 by 0 leaves it unchanged.
        if (mAttr.getIconWidth() != 0 && mAttr.getIconHeight() != 0) {
            ViewGroup.LayoutParams lp = mIconImg.getLayoutParams();
            if (lp != null) {
                lp.width = mAttr.getIconWidth();
                lp.height = mAttr.getIconHeight();
                mIconImg.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void setValue(FormValue value) {
        // Label, maxLength, isRequired and icon size are left as they were.
        mAttr.setId(value.getId());
        mAttr.setValue(value.getValue());
        mAttr.setIconRes(value.getIconRes());
        refreshLayout();
    }

    @Override
    public FormValue getValue() {
        FormValue value = new FormValue();
        value.setId(mAttr.getId());
        value.setValue(mAttr.getValue());
        value.setIconRes(mAttr.getIconRes());
        return value;
    }

    @Override
    public Type getType() {
        return Type.SELECT;
    }

    public FormSelectAttr getAttr() {
        return mAttr;
    }

    public void setAttr(FormSelectAttr attr) {
        mAttr = attr;
        refreshLayout();
    }

    /**
     * Stores the listener for value-text clicks; passing null stops the forwarding.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Getter
    @Setter
    @ToString
    public static class FormSelectAttr{
        private Long id;
        private String value;
        private String label;
        private int maxLength;
        private boolean isRequired;
        private int iconRes;
        private int iconWidth;
        private int iconHeight;

        public FormSelectAttr() {

        }

        public FormSelectAttr(Context context, AttributeSet attrs) {
            TypedArray typedArray = context
                    .obtainStyledAttributes(attrs, R.styleable.FormSelectItem);
            // An id of 0, which is also the default, is stored as null. So 12 becomes 12L, while 0
            // or a missing attribute becomes null.
            int sId = typedArray.getInteger(3, 0);
            id = sId == 0 ? null : Long.valueOf(sId);
            value = typedArray.getString(7);
            label = typedArray.getString(5);
            maxLength = typedArray.getInt(6,
                    DEFAULT_MAX_LENGTH);
            isRequired = typedArray.getBoolean(4, false);
            // A missing icon attribute gives 0, which refreshLayout treats as no icon.
            iconRes = typedArray.getResourceId(0, 0);
            iconWidth = typedArray.getDimensionPixelSize(2, 0);
            iconHeight = typedArray.getDimensionPixelSize(1, 0);
            typedArray.recycle();
        }
    }
}
