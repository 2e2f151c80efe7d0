/*
 * Binds a shop's own exposure rows on top of the base exposure layout. Every row gets the same
 * fixed approval icon, status text and color, and the approval icon is made a clickable child
 * view.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;

import java.util.List;

public class BizShopExposureAdapter extends BizExposureAdapter {

    public BizShopExposureAdapter(@Nullable List<BizExposure> data) {
        super(data);
    }

    @Override
    protected void bindExposure(BaseViewHolder helper, BizExposure item) {
        // The base binding runs first so that these settings override whatever it set on the
        // approval views, which this subclass always makes visible.
        super.bindExposure(helper, item);
        helper.setVisible(R.id.recycler_item_biz_exposure_approval_img, true);
        helper.setImageResource(R.id.recycler_item_biz_exposure_approval_img, R.drawable.sj_icon_daichuli);
        helper.setVisible(R.id.recycler_item_biz_exposure_approval_status_text, true);
        helper.setText(R.id.recycler_item_biz_exposure_approval_status_text, "待处理");
        helper.setTextColor(R.id.recycler_item_biz_exposure_approval_status_text, Color.parseColor("#ffb400"));
        // Registers the approval icon for child clicks, so taps on it reach the adapter's
        // item-child-click listener together with this row's position.
        helper.addOnClickListener(R.id.recycler_item_biz_exposure_approval_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, BizExposure item) {
        bindExposure(helper, item);
    }

}
