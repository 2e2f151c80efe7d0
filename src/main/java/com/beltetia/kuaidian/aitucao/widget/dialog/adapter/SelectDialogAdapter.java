/*
 * Binds BlockDialogOption items to rows with an icon, a title and a check mark. The mark appears
 * only when the adapter is selectable and the item is selected, and the title is centred when the
 * item has no icon.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;

import java.util.List;

public class SelectDialogAdapter extends BaseQuickAdapter<BlockDialogOption, BaseViewHolder> {

    /**
     * False by default, so no check mark shows until setSelectable(true) is called.
     */
    private boolean selectable;

    public SelectDialogAdapter(@Nullable List<BlockDialogOption> data) {
        super(R.layout.recycler_item_dialog_popup_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockDialogOption item) {
        helper.setImageResource(R.id.recycler_item_dialog_popup_icon_img, item.getIconRes());
        helper.setText(R.id.recycler_item_dialog_popup_content_text, item.getTitle());
        helper.setVisible(R.id.recycler_item_dialog_popup_select_img, selectable && item.isSelected());

        // 调整文字布局
        TextView textView = helper.getView(R.id.recycler_item_dialog_popup_content_text);
        // An icon id of 0 is treated as no icon. For example, iconRes 0 centres the title, and any
        // other id left-aligns it next to the icon.
        if (item.getIconRes() == 0) {
            textView.setGravity(Gravity.CENTER);
        } else {
            textView.setGravity(Gravity.LEFT);
        }
    }

    /**
     * Only stores the flag, so rows already on screen keep their old marks until the adapter is
     * notified.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
