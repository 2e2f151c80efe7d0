package com.beltetia.kuaidian.aitucao.widget.dialog;

import android.view.View;

import com.beltetia.kuaidian.aitucao.widget.dialog.option.ResetDialogItem;

/**
 * Told which item of a list dialog was tapped.
 */
public interface OnItemSelectedListener {

    void onItemSelected(BaseDialog dialog, View view, ResetDialogItem item);
}
