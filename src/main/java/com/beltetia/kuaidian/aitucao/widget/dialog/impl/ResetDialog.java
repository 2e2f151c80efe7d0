package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.data.entity.user.Blocked;
import com.beltetia.kuaidian.aitucao.data.form.PostFilterForm;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseOptionPopupDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.OnItemSelectedListener;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes a block: one option per direction (the select id is the PostFilterForm type), which
 * blocks when that direction is off and unblocks when it is on (the option's block flag).
 */
public class ResetDialog extends BaseOptionPopupDialog {

    public ResetDialog(Context context) {
        super(context);
    }

    @Override
    protected List<BlockDialogOption> getOptions() {
        return new ArrayList<>();
    }

    public void setBlocked(Blocked blocked) {
        List<BlockDialogOption> options = new ArrayList<>();
        BlockDialogOption user = new BlockDialogOption(
                blocked.getIsBlocked() == 1 ? "取消屏蔽TA的吐槽" : "屏蔽TA的吐槽", PostFilterForm.TYPE_FILTER_USER);
        user.setBlock(blocked.getIsBlocked() == 0);
        options.add(user);
        BlockDialogOption reverse = new BlockDialogOption(
                blocked.getIsBlockedReverse() == 1 ? "允许TA看我的吐槽" : "不让TA看我的吐槽", PostFilterForm.TYPE_FILTER_USER_RESERVE);
        reverse.setBlock(blocked.getIsBlockedReverse() == 0);
        options.add(reverse);
        setData(options);
    }

    public void setOnSelectListener(OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener);
    }
}
