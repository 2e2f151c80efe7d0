/*
 * Shows selectable platforms as rows, each with a cover image and a selection mark, and reports
 * which platform is selected. The selection state lives on each BizPlatform item, so convert only
 * mirrors it into the view and getSelectedPlatform reads it back from the adapter's data.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class BizPlatformAdapter extends MyBaseQuickAdapter<BizPlatform, BaseViewHolder> {

    public BizPlatformAdapter(@Nullable List<BizPlatform> data) {
        super(R.layout.recycler_item_biz_platform_item, data);
    }

    protected void convertPlatform(BaseViewHolder helper, BizPlatform item) {
        ImageView platformImgView = helper.getView(R.id.recycler_item_biz_platform_item_img);
        ImageLoader.load(mContext, item.getCoverPath(), 0, platformImgView);
        // setGone shows the selection image when isSelect is true and removes it from layout
        // otherwise.
        helper.setGone(R.id.recycler_item_biz_platform_item_select_img, item.isSelect());
    }

    @Override
    protected void convert(BaseViewHolder helper, BizPlatform item) {
        convertPlatform(helper, item);
    }

    /**
     * Returns the first selected item in data order, or null when none is selected or the list is
     * empty; if several items are flagged, only the first is returned.
     */
    public BizPlatform getSelectedPlatform() {
        for (BizPlatform platform : mData) {
            if (platform.isSelect())
                return platform;
        }
        return null;
    }

}
