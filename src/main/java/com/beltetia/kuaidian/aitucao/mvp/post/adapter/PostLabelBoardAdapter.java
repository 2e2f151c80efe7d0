/*
 * Binds user label entries into a single label row layout, tinting each name with the label's own
 * colour and showing at most one status image. convertUser checks status 1, then status 2, then
 * the selected flag, and hides the image when none of them applies.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabel;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelUser;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class PostLabelBoardAdapter extends MyBaseQuickAdapter {

    public PostLabelBoardAdapter(@Nullable List data) {
        super(R.layout.recycler_item_post_label, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertUser(baseViewHolder, (PostLabelUser) o);
    }

    protected void convertUser(BaseViewHolder baseViewHolder, PostLabelUser item) {
        PostLabel postLabel = item.getLabelInfo();
        ImageView labelImg = baseViewHolder.getView(R.id.recycler_item_post_label_img);
        ImageLoader.load(mContext, postLabel.getImgPath(), 0, labelImg);
        baseViewHolder.setText(R.id.recycler_item_post_label_name_text, postLabel.getName());
        // Color.parseColor throws IllegalArgumentException if the label colour is not a parseable
        // string such as "#RRGGBB".
        baseViewHolder.setTextColor(R.id.recycler_item_post_label_name_text, Color.parseColor(postLabel.getColor()));
        ImageView statusImg = baseViewHolder.getView(R.id.recycler_item_post_label_status_img);


        // The branches are checked in order. An item with status 2 that is also selected shows the
        // status-2 image, and the selected mark appears only when the status is neither 1 nor 2.
        if (item.getStatus() == 1) {
            //已过期
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.drawable.btn_bqsc_yiguoqi);
        } else if (item.getStatus() == 2) {
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.drawable.icon_biaoqian_bukeyong);
        } else if (item.isSelected()) {
            statusImg.setImageResource(R.drawable.beltetia_biaoqian_select);
            statusImg.setVisibility(View.VISIBLE);
        } else {
            statusImg.setVisibility(View.GONE);
        }
    }
}
