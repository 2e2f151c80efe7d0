/*
 * A three-row user menu whose rows come only from setUserRelationship (or its alias
 * bindRelationship), which builds fresh options and passes them to setData, since getOptions
 * returns an empty list. The values 0, 1 and 2 stay fixed whatever the texts read, so a listener
 * should switch on the value, not the text.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserRelationship;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseOptionPopupDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.OnItemSelectedListener;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu of another user: 0 follows or unfollows, 1 opens a chat, 2 puts on or takes off the
 * blacklist; the texts follow the relationship last set.
 */
public class OptionDialog extends BaseOptionPopupDialog {

    public OptionDialog(Context context) {
        super(context);
    }

    @Override
    protected List<BlockDialogOption> getOptions() {
        return new ArrayList<>();
    }

    public void setUserRelationship(UserRelationship relationship) {
        List<BlockDialogOption> options = new ArrayList<>();
        // Only 1 counts as followed; any other value, such as 0 or 2, shows the follow text.
        options.add(new BlockDialogOption(relationship.getIsAttention() == 1 ? "取消关注" : "关注", 0));
        options.add(new BlockDialogOption("私信", 1));
        options.add(new BlockDialogOption(relationship.getIsInBlackList() == 1 ? "移出黑名单" : "加入黑名单", 2));
        setData(options);
    }

    public void bindRelationship(UserRelationship relationship) {
        setUserRelationship(relationship);
    }

    public void setOnOptionSelectedListener(OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener);
    }
}
