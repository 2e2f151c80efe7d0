/*
 * Text-change callbacks like TextWatcher's, each with an extra leading Object; as a NoCopySpan it
 * is not copied along with text.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import android.text.Editable;
import android.text.NoCopySpan;

/**
 * 输入框内容监听
 */
public interface FormTextWatcher extends NoCopySpan {
    void beforeTextChanged(Object obj, CharSequence s, int start, int count, int after);

    void onTextChanged(Object obj, CharSequence s, int start, int before, int count);

    void afterTextChanged(Object obj, Editable s);
}
