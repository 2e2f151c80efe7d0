/*
 * Binds a list of section headers and user label entries, choosing between two layouts by type
 * ordinal. convert casts each item to MultiItemEntity, and convertEntity sends headers to
 * convertSection and label entries to convertUser; other types are left unbound. A label row shows
 * the label image and name, shows a marker for status 1, and shows an option icon whose image
 * depends on the sort value. Taps on that icon go to the adapter's child click listener.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabel;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelUser;
import com.beltetia.kuaidian.aitucao.mvp.post.bean.LabelHeader;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseMultiItemQuickAdapter;

import java.util.List;

public class PostLabelAdapter extends MyBaseMultiItemQuickAdapter {

    public PostLabelAdapter(@Nullable List data) {
        super(data);
        addItemType(ItemType.POST_LABEL.ordinal(), R.layout.recycler_item_post_label);
        addItemType(ItemType.POST_LABEL_SECTION.ordinal(), R.layout.recycler_item_post_label_section);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        convertEntity(baseViewHolder, (MultiItemEntity) item);
    }

    /**
     * Items whose type matches neither registered ordinal fall through, and their row stays
     * unbound.
     */
    protected void convertEntity(BaseViewHolder baseViewHolder, MultiItemEntity item) {
        if (item.getItemType() == ItemType.POST_LABEL.ordinal()) {
            convertUser(baseViewHolder, (PostLabelUser) item);
        } else if (item.getItemType() == ItemType.POST_LABEL_SECTION.ordinal()) {
            convertSection(baseViewHolder, (LabelHeader) item);
        }
    }

    private void convertSection(BaseViewHolder baseViewHolder, LabelHeader labelHeader) {
        baseViewHolder.setText(R.id.recycler_item_post_label_section_name_text, labelHeader.getName());
    }

    private void convertUser(BaseViewHolder baseViewHolder, PostLabelUser item) {
        PostLabel postLabel = item.getLabelInfo();
        ImageView labelImg = baseViewHolder.getView(R.id.recycler_item_post_label_img);
        ImageLoader.load(mContext, postLabel.getImgPath(), 0, labelImg);
        baseViewHolder.setText(R.id.recycler_item_post_label_name_text, postLabel.getName());
        // The option image is made visible on every bind, so a recycled row never keeps it hidden.
        baseViewHolder.setVisible(R.id.recycler_item_post_label_option_img, true);

        ImageView statusImg = baseViewHolder.getView(R.id.recycler_item_post_label_status_img);
        // Only status 1 shows the marker; every other status hides it, which also clears a marker
        // left over from a recycled row.
        if (item.getStatus() == 1) {
            //已过期
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.drawable.btn_bqsc_yiguoqi);
        } else {
            statusImg.setVisibility(View.GONE);
        }

        // A sort value of 0 picks one option icon and any non-zero value picks the other, so sort
        // 3 and sort -1 look the same.
        if (item.getSort() != 0) {
            baseViewHolder.setImageResource(R.id.recycler_item_post_label_option_img, R.drawable.icon_quxiao);
        } else {
            baseViewHolder.setImageResource(R.id.recycler_item_post_label_option_img, R.drawable.icon_tianjia);
        }

        baseViewHolder.addOnClickListener(R.id.recycler_item_post_label_option_img);
    }
}
