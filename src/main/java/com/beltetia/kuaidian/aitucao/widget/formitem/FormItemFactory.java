/*
 * Builds a FormItem whose concrete type is chosen by the caller's expected return type.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import android.content.Context;

public interface FormItemFactory {
    <T extends FormItem> T create(Context context);
}
