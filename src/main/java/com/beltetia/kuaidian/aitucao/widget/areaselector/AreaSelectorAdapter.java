/*
 * Binds each Area in the list to one row of the area-selector layout. The row shows the area's
 * string form. The check button's visibility follows the area's checked flag. The text turns red
 * when the area is checked and black when it is not.
 */
package com.beltetia.kuaidian.aitucao.widget.areaselector;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.config.Area;

import java.util.List;

public class AreaSelectorAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {

    public AreaSelectorAdapter(@Nullable List<Area> data) {
        super(R.layout.recycler_item_view_area_selector, data);
    }

    @Override protected void convert(BaseViewHolder helper, Area item) {
        convertArea(helper, item);
    }

    /**
     * convert forwards every row here, so a subclass that overrides this method changes how all
     * rows are drawn; the red/black colour pair must stay in step with the check button's
     * visibility.
     */
    protected void convertArea(BaseViewHolder helper, Area item) {
        helper.setText(R.id.recycler_item_view_area_selector_text, item.toString());
        helper.setGone(R.id.recycler_item_view_area_selector_check_btn, item.isChecked());
        if (item.isChecked()) {
            helper.setTextColor(R.id.recycler_item_view_area_selector_text, mContext.getResources().getColor(R.color.text_red));
        } else {
            helper.setTextColor(R.id.recycler_item_view_area_selector_text, mContext.getResources().getColor(R.color.text_black));
        }
    }


}
