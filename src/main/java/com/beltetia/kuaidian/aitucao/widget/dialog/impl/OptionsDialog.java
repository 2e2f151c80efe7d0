/*
 * A fixed five-row popup of report reasons valued 1 through 5 in list order, so a row's value is
 * its position plus one; setOnOptionClickListener only forwards the listener to the base dialog.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.widget.dialog.BaseOptionPopupDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.OnItemSelectedListener;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;

import java.util.Arrays;
import java.util.List;

/**
 * The reasons a post or a comment can be reported for; the select id is the reason sent.
 */
public class OptionsDialog extends BaseOptionPopupDialog {

    public OptionsDialog(Context context) {
        super(context);
    }

    @Override
    protected List<BlockDialogOption> getOptions() {
        // List order is screen order: tapping position 2 gives the option valued 3.
        return Arrays.asList(
                new BlockDialogOption("色情低俗", 1),
                new BlockDialogOption("广告骚扰", 2),
                new BlockDialogOption("人身攻击", 3),
                new BlockDialogOption("谣言欺诈", 4),
                new BlockDialogOption("其他", 5));
    }

    public void setOnOptionClickListener(OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener);
    }
}
