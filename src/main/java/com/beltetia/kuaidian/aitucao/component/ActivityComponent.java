package com.beltetia.kuaidian.aitucao.component;

import android.widget.EditText;

/**
 * A part of a screen (the activity or one of its fragments) told when the activity took the
 * focus away from an EditText.
 */
public interface ActivityComponent {

    void onEditTextFocus(EditText editText);
}
