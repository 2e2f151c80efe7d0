/*
 * Renders each BlockDialogOption in a list as a popup row with its icon and title, using the
 * recycler_item_option_popup layout for every item.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;

import java.util.List;

public class OptionPopupDialogAdapter extends BaseQuickAdapter<BlockDialogOption, BaseViewHolder> {

    public OptionPopupDialogAdapter(@Nullable List<BlockDialogOption> data) {
        super(R.layout.recycler_item_option_popup, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockDialogOption item) {
        // Each bind overwrites both views, so a recycled row never keeps the previous option's
        // icon or title.
        helper.setImageResource(R.id.recycler_item_option_popup_icon_img, item.getIconRes());
        helper.setText(R.id.recycler_item_option_popup_title_text, item.getTitle());
    }
}
