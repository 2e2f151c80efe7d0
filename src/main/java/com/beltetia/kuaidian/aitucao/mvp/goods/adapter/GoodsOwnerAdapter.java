/*
 * Shows a list of users as image-only cells, loading each user's picture into the row's image
 * view. It reuses the post-activity row layout.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class GoodsOwnerAdapter extends MyBaseQuickAdapter<UserPublicInfo, BaseViewHolder> {

    public GoodsOwnerAdapter(@Nullable List<UserPublicInfo> data) {
        super(R.layout.recycler_item_post_active, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPublicInfo item) {
        bindOwner(helper, item);
    }

    /**
     * Only the image view is bound; any other views in that layout keep their defaults.
     */
    protected void bindOwner(BaseViewHolder helper, UserPublicInfo user) {
        ImageLoader.load(mContext, user.getImgPath(), 0, (ImageView) helper.getView(R.id.recycler_item_post_active_img));
    }
}
