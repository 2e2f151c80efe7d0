/*
 * A one-row popup built on BaseOptionPopupDialog whose only option carries value 0;
 * setOnOptionClickListener just hands the listener to the base dialog, so a tap reaches the caller
 * as that option.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.widget.dialog.BaseOptionPopupDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.OnItemSelectedListener;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;

import java.util.Arrays;
import java.util.List;

/**
 * The menu under a comment: 0 reports it.
 */
public class CommentActionDialog extends BaseOptionPopupDialog {

    public CommentActionDialog(Context context) {
        super(context);
    }

    @Override
    protected List<BlockDialogOption> getOptions() {
        // Arrays.asList gives a fixed-size list, so adding an option to it throws.
        return Arrays.asList(new BlockDialogOption("举报", 0));
    }

    public void setOnOptionClickListener(OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener);
    }
}
