/*
 * Binds location rows: convert passes each PoiLocation to bindLocation, which shows its name and
 * address plus a selection mark.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.post.bean.PoiLocation;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class LocationAdapter extends MyBaseQuickAdapter<PoiLocation, BaseViewHolder> {

  @Override protected void convert(BaseViewHolder helper, PoiLocation item) {
    bindLocation(helper, item);
  }

  public LocationAdapter(@Nullable List<PoiLocation> data) {
    super(R.layout.recycler_item_location, data);
  }

  protected void bindLocation(BaseViewHolder helper, PoiLocation item) {
    helper.setText(R.id.recycler_item_location_title_text, item.getLocation());
    helper.setText(R.id.recycler_item_location_sub_title_text, item.getAddress());
    // setGone shows the selection mark only for a checked location and removes it from layout
    // otherwise.
    helper.setGone(R.id.recycler_item_location_select_img, item.isChecked());
  }
}
