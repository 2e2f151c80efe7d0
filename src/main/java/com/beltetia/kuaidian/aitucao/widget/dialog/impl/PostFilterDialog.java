/*
 * A fixed three-row popup whose values are PostFilterForm type constants rather than row
 * positions, so a caller should read getSelectId, not the index. It adds no listener setter of its
 * own.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.data.form.PostFilterForm;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseOptionPopupDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;

import java.util.Arrays;
import java.util.List;

/**
 * What to hide after a long press on a post; the select id is the PostFilterForm type.
 */
public class PostFilterDialog extends BaseOptionPopupDialog {

    public PostFilterDialog(Context context) {
        super(context);
    }

    @Override
    protected List<BlockDialogOption> getOptions() {
        return Arrays.asList(
                new BlockDialogOption("屏蔽这条吐槽", PostFilterForm.TYPE_FILTER_POST),
                new BlockDialogOption("屏蔽TA的全部吐槽", PostFilterForm.TYPE_FILTER_USER),
                new BlockDialogOption("不让TA看我的吐槽", PostFilterForm.TYPE_FILTER_USER_RESERVE));
    }
}
