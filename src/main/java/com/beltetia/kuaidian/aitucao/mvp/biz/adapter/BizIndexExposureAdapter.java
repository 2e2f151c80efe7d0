/*
 * Renders a flat list of BizExposure rows in the same layout as the exposure row of
 * BizIndexAdapter. Three switches change what each row shows: showPlatformImg for the platform
 * cover (on by default), showBox for the image box (on by default), and showStatus for a review
 * badge that replaces the commenter info (off by default). The switches are read only while
 * binding, so changing one affects only rows bound after the change.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageListParser;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.imagebox.ImageBoxLayout;
import com.beltetia.kuaidian.aitucao.widget.imagebox.display.DefaultBoxDisplay;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedTextView;

import java.util.List;

public class BizIndexExposureAdapter extends MyBaseQuickAdapter<BizExposure, BaseViewHolder> {

    private boolean showBox = true;

    private boolean showPlatformImg = true;

    private boolean showStatus;

    public BizIndexExposureAdapter(@Nullable List<BizExposure> data) {
        super(R.layout.recycler_item_biz_index_exposure, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BizExposure item) {
        bindExposure(helper, item);
    }

    protected void bindExposure(BaseViewHolder helper, BizExposure item) {

        // 店铺所属的平台
        helper.setGone(R.id.recycler_item_biz_index_exposure_platform_img, showPlatformImg);
        // The cover is loaded only when it is shown, so a hidden platform image makes no
        // ImageLoader call.
        if (showPlatformImg) {
            ImageLoader.load(mContext, item.getPlatformInfo().getCoverPath(), 0, (ImageView) helper.getView(R.id.recycler_item_biz_index_exposure_platform_img));
        }

        // 店铺标题
        helper.setText(R.id.recycler_item_biz_index_exposure_shop_title_label, item.getShopInfo().getTitleValue().getPropsInfo().getName());
        helper.setText(R.id.recycler_item_biz_index_exposure_shop_title_text, item.getShopInfo().getTitleValue().getPropsValue());

        // 店铺的副标题
        String imgPath = item.getShopInfo().getSubTitleValue().getPropsInfo().getImgPath();
        // A non-null prop image path shows the shop image with the value alone. Otherwise the
        // image is removed and the prop name goes in front of the value.
        boolean showImage = imgPath != null;
        helper.setGone(R.id.recycler_item_biz_index_exposure_shop_img, showImage);
        if (showImage) {
            ImageLoader.load(mContext, imgPath, 0, (ImageView) helper.getView(R.id.recycler_item_biz_index_exposure_shop_img));
            helper.setText(R.id.recycler_item_biz_index_exposure_shop_sub_title_text, item.getShopInfo().getSubTitleValue().getPropsValue());
        } else {
            helper.setText(R.id.recycler_item_biz_index_exposure_shop_sub_title_text, item.getShopInfo().getSubTitleValue().getPropsInfo().getName() + " " + item.getShopInfo().getSubTitleValue().getPropsValue());
        }
        helper.setVisible(R.id.recycler_item_biz_index_exposure_shop_claim_icon, item.getShopInfo().isClaim());


        // 评论人信息
        ImageLoader.load(mContext, item.getUserInfo().getImgPath(), 0, (ImageView) helper.getView(R.id.recycler_item_biz_index_exposure_user_img));

        RankInfo rankInfo = item.getUserInfo().getRankInfo();
        TextView rankTextView = (TextView) helper.getView(R.id.recycler_item_biz_index_exposure_user_rank_text);
        rankTextView.setText(String.valueOf(rankInfo.getRank()));
        ImageLoader.load(mContext, rankInfo.getImgPath(), 0, (ImageView) helper.getView(R.id.recycler_item_biz_index_exposure_user_rank_img));
        rankTextView.setTextColor(Color.parseColor(rankInfo.getColor()));

        if (item.getUserInfo().getSex() == UserPublicInfo.SEX_BOY) {
            helper.setImageResource(R.id.recycler_item_biz_index_exposure_user_sex_img, R.mipmap.boy);
        } else {
            helper.setImageResource(R.id.recycler_item_biz_index_exposure_user_sex_img, R.mipmap.girl);
        }

        // 曝光主题
        helper.setText(R.id.recycler_item_biz_index_exposure_content_text, item.getContent());
        // 曝光图片盒子
        ImageBoxLayout imageBox = (ImageBoxLayout) helper.getView(R.id.recycler_item_biz_index_exposure_image_box);
        // A hidden box skips parsing the image path and setting the image list entirely.
        if (showBox) {
            imageBox.setVisibility(View.VISIBLE);
            imageBox.setBoxDisplay(new DefaultBoxDisplay());
            imageBox.setImageList(ImageListParser.parse(item.getImgPath()));
        } else {
            imageBox.setVisibility(View.GONE);
        }
        // 曝光分类
        RoundedTextView cateText = (RoundedTextView) helper.getView(R.id.recycler_item_biz_index_exposure_cate_text);
        cateText.setText(item.getCateInfo().getName());
        int color = Color.parseColor(item.getCateInfo().getColor());
        cateText.setBorderColor(color);
        cateText.setTextColor(color);

        // 发表时间
        helper.setText(R.id.recycler_item_biz_index_exposure_time_text, TimeUtils.format(item.getAddTime()));

        // The approval status is checked before the status. Approval 0 gives a yellow pending
        // badge and approval 2 a red failed-review badge. Otherwise status 0 is green, status 1
        // and 2 show the same red unavailable label, status 3 is red rejected, and status 4 is
        // blue compensated. For example, approval 1 with status 4 shows the blue badge, while
        // approval 0 with status 4 still shows pending.
        if (showStatus) {
            int green = mContext.getResources().getColor(R.color.bg_green);
            int yellow = mContext.getResources().getColor(R.color.text_yellow_dark);
            int red = mContext.getResources().getColor(R.color.text_red_light);
            int blue = mContext.getResources().getColor(R.color.text_blue);

            RoundedTextView statusText = (RoundedTextView) helper.getView(R.id.recycler_item_biz_index_exposure_status_text);

            String statusLabel = null;
            // Red is the default, so every branch that names no color uses it.
            int statusColor = red;

            if (item.getApprovalStatus() == 0) {
                statusLabel = "待审核";
                statusColor = yellow;
            } else if (item.getApprovalStatus() == 2) {
                statusLabel = "未过审";
            } else if (item.getStatus() == 0) {
                statusLabel = "曝光中";
                statusColor = green;
            } else if (item.getStatus() == 1) {
                statusLabel = "不可用";
            } else if (item.getStatus() == 2) {
                statusLabel = "不可用";
            } else if (item.getStatus() == 3) {
                statusLabel = "已驳回";
            } else if (item.getStatus() == 4) {
                statusLabel = "已补偿";
                statusColor = blue;
            } else {
                // Any other status leaves statusLabel null and sets the -1 marker, so the check
                // below removes the badge.
                statusColor = -1;
            }

            if (statusLabel != null && statusColor != -1) {
                statusText.setText(statusLabel);
                statusText.setBackgroundColor(statusColor);
                helper.setGone(R.id.recycler_item_biz_index_exposure_status_text, true);
            } else {
                helper.setGone(R.id.recycler_item_biz_index_exposure_status_text, false);
            }
        }

        // Badge and commenter info are exclusive: showStatus true lets the badge show and removes
        // the user info wrap.
        if (!showStatus) {
            helper.setGone(R.id.recycler_item_biz_index_exposure_status_text, false);
        }
        helper.setGone(R.id.recycler_item_biz_index_exposure_user_info_wrap, !showStatus);
    }

    /**
     * These setters only store the flag. Rows already on screen keep their look until they are
     * bound again.
     */
    public void setShowBox(boolean showBox) {
        this.showBox = showBox;
    }

    public void setShowPlatformImg(boolean showPlatformImg) {
        this.showPlatformImg = showPlatformImg;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }
}
