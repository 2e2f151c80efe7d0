/*
 * Provides a single-line text input with a rounded background and an optional icon, configured
 * from XML attributes through Config. initView builds a Config from the attribute set, or an
 * all-default one when there is none. applyConfig then pushes the input type, hint, background
 * color and icon onto the bound views, and getValue and setValue read and write the edit's text.
 */
package com.beltetia.kuaidian.aitucao.widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedView;

import lombok.Getter;
import lombok.ToString;

public class TextInputArea extends BaseCustomView implements InputArea {

    private Config config;

    @BindView(R.id.view_text_input_area_bg_view)
    RoundedView mBgView;
    @BindView(R.id.view_text_input_area_icon)
    ImageView mIcon;
    @BindView(R.id.view_text_input_area_edit)
    EditText mEdit;

    public TextInputArea(Context context) {
        super(context);
    }

    public TextInputArea(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputArea(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // With no attributes, the default Config gives input type 0, a null hint and background 0,
        // and it leaves the icon as the layout sets it.
        if (attrs != null) {
            config = new Config(getContext(), attrs);
        } else {
            config = new Config();
        }
        applyConfig();
    }

    /**
     * Dereferences the bound views, so it relies on them being bound before initView runs.
     */
    private void applyConfig() {
        mEdit.setInputType(config.getInputType());
        mEdit.setHint(config.getHint());
        mBgView.setBackgroundColor(config.getBackgroundColor());
        // Icon resource 0 means none was given, so the layout's own icon stays.
        if (config.getIconRes() != 0) {
            mIcon.setImageResource(config.getIconRes());
        }
    }

    public void setValue(String value) {
        mEdit.setText(value);
    }

    @Override
    public String getValue() {
        return mEdit.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_input_area;
    }

    @Override
    protected void initListener() {

    }


    @ToString
    public static class Config {
        @Getter
        private int iconRes;
        @Getter
        private String hint;
        @Getter
        private int inputType;
        @Getter
        private int backgroundColor;

        public Config() {

        }

        /**
         * Reads the TextInputArea styleable by position. Missing attributes fall back to no icon,
         * no hint, TYPE_CLASS_TEXT and color 0, and recycle releases the array once every value
         * has been copied out.
         */
        public Config(Context context, AttributeSet attributeSet) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TextInputArea);
            iconRes = typedArray.getResourceId(2, 0);
            hint = typedArray.getString(1);
            inputType = typedArray.getInt(3, InputType.TYPE_CLASS_TEXT);
            backgroundColor = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
    }
}
