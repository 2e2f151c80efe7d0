/*
 * Binds label filter entries into the shared label row layout, showing the label image and name
 * plus a selection mark. convertFilter decides the mark only from the item's isFilter value,
 * showing it when that value is 0.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabel;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelFilter;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class PostLabelFilterAdapter extends MyBaseQuickAdapter {

    public PostLabelFilterAdapter(@Nullable List data) {
        super(R.layout.recycler_item_post_label, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertFilter(baseViewHolder, (PostLabelFilter) o);
    }

    protected void convertFilter(BaseViewHolder baseViewHolder, PostLabelFilter item) {
        PostLabel postLabel = item.getLabelInfo();
        ImageView labelImg = baseViewHolder.getView(R.id.recycler_item_post_label_img);
        ImageLoader.load(mContext, postLabel.getImgPath(), 0, labelImg);
        baseViewHolder.setText(R.id.recycler_item_post_label_name_text, postLabel.getName());
        ImageView statusImg = baseViewHolder.getView(R.id.recycler_item_post_label_status_img);

        // Only 0 shows the mark and 1 or any other value hides it; the explicit GONE also clears a
        // mark left on a recycled row.
        if (item.getIsFilter() == 0) {
            statusImg.setImageResource(R.drawable.beltetia_biaoqian_select);
            statusImg.setVisibility(View.VISIBLE);
        } else {
            statusImg.setVisibility(View.GONE);
        }
    }
}
