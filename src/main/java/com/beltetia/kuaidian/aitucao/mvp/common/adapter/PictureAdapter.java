/*
 * Turns a list of media items into picture cells. Items with a URL load a 300x300 bitmap through
 * Glide and show a delete button, while items without one show one of two placeholder images.
 * Cells past maxVisibleCount are hidden. The helper methods count items and map an adapter
 * position to an index among the items that have a URL, in the same order as getImageUrls.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.util.log.Logger;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.GlideApp;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.bean.MediaItem;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends MyBaseQuickAdapter<MediaItem, BaseViewHolder> {

    private int maxVisibleCount = 9;

    @Override
    protected void convert(BaseViewHolder helper, MediaItem item) {
        convertPicture(helper, item);
    }

    public PictureAdapter(@Nullable List<MediaItem> data) {
        super(R.layout.recycler_item_biz_exposure_picture, data);
    }

    protected void convertPicture(BaseViewHolder helper, MediaItem item) {
        helper.setText(R.id.recycler_item_biz_exposure_picture_name_text, item.getName());
        ImageView imageView = helper.getView(R.id.recycler_item_biz_exposure_picture_img);
        Logger.log(item);
        if (item.getUrl() != null) {
            GlideApp.with(mContext).asBitmap().load(item.getUrl()).override(300, 300).into(imageView);
            // The setGone flag means visible, so the delete button shows only for items that
            // already have a URL.
            helper.setGone(R.id.recycler_item_biz_exposure_delete_btn, true);
        } else {
            helper.setGone(R.id.recycler_item_biz_exposure_delete_btn, false);
            if (item.isFirstPlaceholder()) {
                imageView.setImageResource(R.drawable.sxds_image_juz);
            } else {
                imageView.setImageResource(R.drawable.sxds_image_gengduojuz);
            }
        }
        helper.addOnClickListener(R.id.recycler_item_biz_exposure_delete_btn);
        // Positions start at zero: with the default of 9, positions 0 to 8 show, and position 9
        // and later are hidden.
        if (helper.getAdapterPosition() > maxVisibleCount - 1) {
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
        }
    }


    public void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
    }

    public int getImageCount() {
        // 统计图片项与首个占位项的数量
        int index = 0;
        for (MediaItem item : mData) {
            // Placeholders other than the first are not counted; for example, two images plus the
            // first placeholder and one more placeholder give 3.
            if (item.isImage() || item.isFirstPlaceholder()) {
                index++;
            }
        }
        return index;
    }


    /**
     * 提供所有图片的url
     */
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        for (MediaItem item : mData) {
            if (item.getUrl() != null) {
                urls.add(item.getUrl());
            }
        }
        return urls;
    }

    /**
     * 返回当前图片在所有图片中的索引
     */
    public int getImageIndex(int position) {

        int index = 0;

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUrl() != null) {
                index++;
            }
            if (i == position) {
                break;
            }
        }

        // Counts URL items up to and including position, then subtracts one. For items [url,
        // placeholder, url] and position 2 the count is 2, so the result is 1, the index of that
        // URL in getImageUrls. A position that holds no URL gives the index of the last URL before
        // it, or -1 if there is none.
        return --index;

    }


}
