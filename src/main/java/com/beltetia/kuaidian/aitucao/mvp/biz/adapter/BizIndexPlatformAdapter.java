/*
 * Binds each BizPlatform in the horizontal platform strip to its cover image and an exposure-count
 * badge.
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

public class BizIndexPlatformAdapter extends MyBaseQuickAdapter<BizPlatform, BaseViewHolder> {

    public BizIndexPlatformAdapter(@Nullable List<BizPlatform> data) {
        super(R.layout.recycler_item_biz_index_platform_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BizPlatform item) {
        bindPlatform(helper, item);
    }

    protected void bindPlatform(BaseViewHolder helper, BizPlatform item) {

        // The count text is always set, and the next line shows the badge only when the count is
        // not zero. A count of 0 hides it, and 12 shows "12".
        helper.setText(R.id.recycler_item_biz_index_platform_item_hint_text, item.getExposureNum() + "");
        helper.setGone(R.id.recycler_item_biz_index_platform_item_hint_text, item.getExposureNum() != 0);

        ImageLoader.load(mContext, item.getCoverPath(), 0, (ImageView) helper.getView(R.id.recycler_item_biz_index_platform_item_img));
    }
}
