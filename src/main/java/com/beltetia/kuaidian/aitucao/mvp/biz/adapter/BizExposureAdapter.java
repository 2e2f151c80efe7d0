/*
 * Binds each BizExposure in a list to the recycler_item_biz_exposure layout: the commenter's
 * avatar and rank line, the exposure text, a box of images parsed from the item's image path, and
 * a category tag in the category's color. convert only delegates to bindExposure, so a subclass
 * can change the binding by overriding that one method.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.util.ImageListParser;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.imagebox.ImageBoxLayout;
import com.beltetia.kuaidian.aitucao.widget.imagebox.display.DefaultBoxDisplay;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedTextView;

import java.util.List;

public class BizExposureAdapter extends MyBaseQuickAdapter<BizExposure, BaseViewHolder> {

    public BizExposureAdapter() {
        super(R.layout.recycler_item_biz_exposure);
    }

    public BizExposureAdapter(@Nullable List<BizExposure> data) {
        super(R.layout.recycler_item_biz_exposure, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BizExposure item) {
        bindExposure(helper, item);
    }

    protected void bindExposure(BaseViewHolder helper, BizExposure item) {

        ImageLoader.load(mContext, item.getUserInfo().getImgPath(), 0, (ImageView) helper.getView(R.id.recycler_item_biz_exposure_user_img));

        // 评论人等级信息
        helper.setText(R.id.recycler_item_biz_exposure_user_rank_text, mContext.getResources().getString(R.string.user_rank, item.getUserInfo().getRankInfo().getRank()));
        // 曝光主体
        helper.setText(R.id.recycler_item_biz_exposure_content_text, item.getContent());
        // 曝光图片盒子
        ImageBoxLayout imageBox = (ImageBoxLayout) helper.getView(R.id.recycler_item_biz_exposure_image_box);
        // A new DefaultBoxDisplay is set before the image list on every bind, so each row's box
        // gets its own display object, even in a recycled holder.
        imageBox.setBoxDisplay(new DefaultBoxDisplay());
        imageBox.setImageList(ImageListParser.parse(item.getImgPath()));
        // 曝光分类
        RoundedTextView cateText = (RoundedTextView) helper.getView(R.id.recycler_item_biz_exposure_cate_text);
        cateText.setText(item.getCateInfo().getName());
        // Color.parseColor throws IllegalArgumentException for a string it can't read, so a bad
        // category color stops this bind. A value such as "#FF0000" gives red, used for both
        // border and text.
        int color = Color.parseColor(item.getCateInfo().getColor());
        cateText.setBorderColor(color);
        cateText.setTextColor(color);
    }
}
