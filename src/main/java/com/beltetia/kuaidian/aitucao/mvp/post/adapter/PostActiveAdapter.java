/*
 * Binds rows that show only the avatar of each PostActive's user, loaded through ImageLoader by
 * bindActive.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostActive;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class PostActiveAdapter extends MyBaseQuickAdapter<PostActive, BaseViewHolder> {

  @Override protected void convert(BaseViewHolder helper, PostActive item) {
    bindActive(helper, item);
  }

  public PostActiveAdapter(@Nullable List<PostActive> data) {
    super(R.layout.recycler_item_post_active, data);
  }

  protected void bindActive(BaseViewHolder helper, PostActive item) {
    // The user info is dereferenced with no null check, so every item needs one.
    ImageLoader.loadImage(
        mContext, item.getUserInfo().getImgPath(), 0,
        (ImageView) helper.getView(R.id.recycler_item_post_active_img)
    );
  }
}
