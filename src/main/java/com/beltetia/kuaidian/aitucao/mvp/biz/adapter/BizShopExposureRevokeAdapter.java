/*
 * Shows exposure revoke requests by unwrapping each request's exposure into the base exposure row,
 * then overlaying the request's status and approval note. The adapter keeps two parallel lists:
 * revokes, and the exposure list built from it in the same order, so a row's adapter position
 * indexes both. refreshExposureList rebuilds the exposure list and redraws, and it must be called
 * after the revokes list changes; otherwise a position can point to the wrong request or run past
 * the end.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureRevoke;
import com.beltetia.kuaidian.aitucao.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BizShopExposureRevokeAdapter extends BizExposureAdapter {

    /**
     * Kept by reference as passed in; row positions index into it directly.
     */
    private List<BizExposureRevoke> revokes;

    public BizShopExposureRevokeAdapter(@Nullable List<BizExposureRevoke> data) {
        this.revokes = data;
        refreshExposureList();
    }

    // Rebuilds the shown list from the exposure wrapped in each revoke request
    public void refreshExposureList() {
        List<BizExposure> list = new ArrayList<>();
        for (BizExposureRevoke revoke : revokes) {
            list.add(revoke.getExposureInfo());
        }
        // Replaces the adapter's data wholesale and redraws every row; because both lists keep the
        // same order, exposure i belongs to revoke request i.
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    protected void bindExposure(BaseViewHolder helper, BizExposure item) {
        super.bindExposure(helper, item);

        // The adapter position is used to find the request because the bound item is the unwrapped
        // exposure, which holds no link back to its request.
        int position = helper.getAdapterPosition();
        BizExposureRevoke revoke = revokes.get(position);
        helper.setVisible(R.id.recycler_item_biz_exposure_approval_img, true);
        helper.setVisible(R.id.recycler_item_biz_exposure_approval_status_text, true);
        // Status values 0, 1 and 2 each set a fixed icon, label and color; for any other value the
        // icon, label and color stay as the base binding or a recycled row left them.
        if (revoke.getStatus() == 0) {
            helper.setImageResource(R.id.recycler_item_biz_exposure_approval_img, R.drawable.dp_icon_daishenghe);
            helper.setText(R.id.recycler_item_biz_exposure_approval_status_text, "待审核");
            helper.setTextColor(R.id.recycler_item_biz_exposure_approval_status_text, Color.parseColor("#ffb400"));
        } else if (revoke.getStatus() == 1) {
            helper.setImageResource(R.id.recycler_item_biz_exposure_approval_img, R.drawable.sj_icon_chenggong);
            helper.setText(R.id.recycler_item_biz_exposure_approval_status_text, "消除成功");
            helper.setTextColor(R.id.recycler_item_biz_exposure_approval_status_text, Color.parseColor("#90d446"));
        } else if (revoke.getStatus() == 2) {
            helper.setImageResource(R.id.recycler_item_biz_exposure_approval_img, R.drawable.pay_buc_icon_xuanze);
            helper.setText(R.id.recycler_item_biz_exposure_approval_status_text, "消除失败");
            helper.setTextColor(R.id.recycler_item_biz_exposure_approval_status_text, Color.parseColor("#ff6a5b"));
        }

        // The approval note's wrapper is shown only for a non-empty note and is removed from
        // layout otherwise, so a recycled row does not keep an earlier note.
        if (!StringUtils.isEmpty(revoke.getApprovalContent())) {
            helper.setGone(R.id.recycler_item_biz_exposure_approval_content_wrap, true);
            helper.setText(R.id.recycler_item_biz_exposure_approval_content_text, revoke.getApprovalContent());
        } else {
            helper.setGone(R.id.recycler_item_biz_exposure_approval_content_wrap, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BizExposure item) {
        bindExposure(helper, item);
    }

}
