/*
 * Binds a mixed list of posts in three layouts: regular, anonymous and a PostHC card type. The
 * constructor maps each ItemType ordinal to a layout, and dispatchEntity casts each entity by that
 * same ordinal to the matching bind method; an unregistered type binds nothing. Four flags set
 * from outside steer the binds. collectVisible and deleteVisible swap the action buttons for the
 * label image, while highlightEnabled and keyword turn on highlighting of search matches. The
 * setters only store values, so they must run before rows are bound, or the list must be
 * refreshed.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.HighlightParser;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.mvp.post.bean.TemperatureLevel;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.util.ImageListParser;
import com.beltetia.kuaidian.aitucao.util.HighlightUtils;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.imagebox.ImageBoxLayout;
import com.beltetia.kuaidian.aitucao.widget.imagebox.display.GridBoxDisplay;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseMultiItemQuickAdapter;

import java.util.List;
import java.util.regex.Pattern;

public class PostAdapter extends MyBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  private boolean collectVisible;
  private boolean deleteVisible;
  private boolean highlightEnabled;
  private String keyword;

  @Override protected void convert(BaseViewHolder helper, MultiItemEntity entity) {
    dispatchEntity(helper, entity);
  }

  public PostAdapter(List<MultiItemEntity> data) {
    super(data);
    addItemType(ItemType.POST.ordinal(), R.layout.recycler_item_post);
    addItemType(ItemType.POST_ANON.ordinal(), R.layout.recycler_item_post_anonymous);
    addItemType(ItemType.POST_HC.ordinal(), R.layout.recycler_item_post_hc);
  }

  /**
   * The cast follows the item type, so an entity reporting POST or POST_ANON must be a Post and
   * one reporting POST_HC a PostHC, or a ClassCastException follows.
   */
  protected void dispatchEntity(BaseViewHolder helper, MultiItemEntity entity) {
    if (entity.getItemType() == ItemType.POST.ordinal()) {
      bindPost(helper, (Post) entity);
    } else if (entity.getItemType() == ItemType.POST_ANON.ordinal()) {
      bindAnonymousPost(helper, (Post) entity);
    } else if (entity.getItemType() == ItemType.POST_HC.ordinal()) {
      bindHcPost(helper, (PostHC) entity);
    }
  }

  private void bindPost(BaseViewHolder helper, Post item) {

    setPostActionsVisible(helper);

    ImageLoader.loadImage(
        mContext, item.getUserInfo().getImgPath(), 0,
        helper.getView(R.id.recycler_item_post_user_img)
    );

    CharSequence nickname = item.getUserInfo().getFormattedNickName();
    // Pattern.quote escapes regex symbols, so the keyword is matched literally and a search for
    // "a+b" highlights that exact text. With highlighting off or an empty keyword, the plain
    // formatted nickname is shown.
    if (highlightEnabled && !StringUtils.isEmpty(keyword)) {
      nickname = HighlightUtils.highlight(
          mContext.getResources().getColor(R.color.text_red), nickname.toString(), Pattern.quote(keyword));
    }

    helper.setText(R.id.recycler_item_post_user_name_text, nickname);

    if (item.getUserInfo().getSex() == UserPublicInfo.SEX_BOY) {
      helper.setImageResource(R.id.recycler_item_post_user_sex_img, R.mipmap.boy);
    } else {
      helper.setImageResource(R.id.recycler_item_post_user_sex_img, R.mipmap.girl);
    }

    RankInfo rankInfo = item.getUserInfo().getRankInfo();
    TextView rankText = helper.getView(R.id.recycler_item_post_user_rank_text);
    rankText.setText(String.valueOf(rankInfo.getRank()));
    ImageLoader.loadImage(
        mContext, rankInfo.getImgPath(), 0, helper.getView(R.id.recycler_item_post_user_rank_img)
    );
    // Color.parseColor throws IllegalArgumentException on a string it cannot read, so the rank
    // color must be a form such as #RRGGBB.
    rankText.setTextColor(Color.parseColor(rankInfo.getColor()));

    helper.addOnClickListener(R.id.recycler_item_post_user_img);

    // Pinned wins over essence: a post with both flags shows the pinned icon, and with neither the
    // type icon is removed from layout.
    if (item.getIsTop() == 1) {
      helper.setImageResource(R.id.recycler_item_post_type_img, R.drawable.home_icon_zhiding);
      helper.setGone(R.id.recycler_item_post_type_img, true);
    } else if (item.getIsEssence() == 1) {
      helper.setImageResource(R.id.recycler_item_post_type_img, R.drawable.home_icon_jingpin);
      helper.setGone(R.id.recycler_item_post_type_img, true);
    } else {
      helper.setGone(R.id.recycler_item_post_type_img, false);
    }

    ImageLoader.loadImage(
        mContext, item.getLabelInfo().getImgPath(), 0,
        (ImageView) helper.getView(R.id.recycler_item_post_label_img)
    );

    helper.setText(R.id.recycler_item_post_location_text, item.getCity());

    helper
        .setText(R.id.recycler_item_post_time_text, TimeUtils.formatTime(item.getPostTime()));
    // hasPost is true when the preview is empty, so the content view is shown only for a non-empty
    // preview, even in highlight mode.
    boolean hasPost = StringUtils.isEmpty(item.getContentPreview());
    // In highlight mode the body comes from getHighlightedContent parsed by HighlightParser in
    // light red, not from keyword.
    if (highlightEnabled) {
      CharSequence spanned = HighlightParser.parseHighlightedContent(item.getHighlightedContent(),
          mContext.getResources().getColor(R.color.text_red_light));
      helper.setText(R.id.recycler_item_post_content_text, spanned);
    } else {
      helper.setText(R.id.recycler_item_post_content_text, item.getContentPreview());
    }
    helper.setGone(R.id.recycler_item_post_content_text, !hasPost);

    ImageBoxLayout imageBoxLayout =
        (ImageBoxLayout) helper.getView(R.id.recycler_item_post_img_box_layout);
    // A fresh GridBoxDisplay is set on every bind before the image list, so a recycled view always
    // lays out its images as a grid.
    imageBoxLayout.setBoxDisplay(new GridBoxDisplay());
    imageBoxLayout.setImageList(ImageListParser.parse(item.getImgPath()));

    // The temperature views appear only at 40 or above: 40 shows them with TemperatureLevel's
    // color, value and icon, while 39 removes all three.
    boolean visible = item.getTemperature() >= 40;
    helper.setGone(R.id.recycler_item_post_temp_text, visible);
    helper.setGone(R.id.recycler_item_post_temp_symbol_text, visible);
    helper.setGone(R.id.recycler_item_post_temp_img, visible);
    if (visible) {
      TemperatureLevel level = new TemperatureLevel(item.getTemperature());

      int color = mContext.getResources().getColor(level.getColorRes());

      helper.setText(R.id.recycler_item_post_temp_text, String.valueOf(level.getValue()));
      helper.setTextColor(R.id.recycler_item_post_temp_text, color);
      helper.setTextColor(R.id.recycler_item_post_temp_symbol_text, color);
      helper.setImageResource(R.id.recycler_item_post_temp_img, level.getImageRes());
    }

    // Label, collect and delete taps are routed to the adapter's child click listener.
    helper.addOnClickListener(R.id.recycler_item_post_label_img);
    helper.addOnClickListener(R.id.recycler_item_post_collect_wrap);
    helper.addOnClickListener(R.id.recycler_item_post_delete_wrap);
  }

  /**
   * Anonymous posts show only avatar, formatted nickname, preview and images, with no rank, sex,
   * type icon, location, time or temperature.
   */
  private void bindAnonymousPost(BaseViewHolder helper, Post item) {

    setAnonymousActionsVisible(helper);

    ImageLoader.loadImage(
        mContext, item.getUserInfo().getImgPath(), 0,
        helper.getView(R.id.recycler_item_post_anonymous_user_img)
    );

    helper.setText(
        R.id.recycler_item_post_anonymous_user_name_text, item.getUserInfo().getFormattedNickName()
    );

    // Same rule as regular posts: the content view shows only for a non-empty preview, and keyword
    // highlighting is never applied here.
    boolean hasPost = StringUtils.isEmpty(item.getContentPreview());

    helper.setText(R.id.recycler_item_post_anonymous_content_text, item.getContentPreview());
    helper.setGone(R.id.recycler_item_post_anonymous_content_text, !hasPost);

    ImageBoxLayout imageBoxLayout =
        (ImageBoxLayout) helper.getView(R.id.recycler_item_post_anonymous_img_box_layout);
    imageBoxLayout.setBoxDisplay(new GridBoxDisplay());
    imageBoxLayout.setImageList(ImageListParser.parse(item.getImgPath()));
    helper.addOnClickListener(R.id.recycler_item_post_anon_collect_wrap);
    helper.addOnClickListener(R.id.recycler_item_post_anon_delete_wrap);
  }

  /**
   * PostHC cards show a cover image, a title highlighted the same way as the nickname, and a
   * category icon; collect is their only action.
   */
  private void bindHcPost(BaseViewHolder helper, PostHC item) {
    setHcActionsVisible(helper);
    ImageLoader.loadImage(mContext, item.getImgPath(), 0, helper.getView(R.id.recycler_item_post_hc_img));
    CharSequence title = item.getTitle();

    if (highlightEnabled && !StringUtils.isEmpty(keyword)) {
      title = HighlightUtils.highlight(
          mContext.getResources().getColor(R.color.text_red), title.toString(), Pattern.quote(keyword));
    }
    helper.setText(R.id.recycler_item_post_hc_title_text, title);
    ImageLoader.loadImage(
        mContext, item.getCateInfo().getImgPath(), 0,
        (ImageView) helper.getView(R.id.recycler_item_post_hc_label_img)
    );
    helper.addOnClickListener(R.id.recycler_item_post_hc_collect_wrap);
  }

  /**
   * The label image and the action buttons share a slot: turning on collect or delete makes the
   * label invisible while keeping its space.
   */
  private void setPostActionsVisible(BaseViewHolder helper) {
    helper.setVisible(R.id.recycler_item_post_label_img, !(collectVisible || deleteVisible));
    helper.setVisible(R.id.recycler_item_post_delete_wrap, deleteVisible);
    helper.setVisible(R.id.recycler_item_post_collect_wrap, collectVisible);
  }

  private void setAnonymousActionsVisible(BaseViewHolder helper) {
    helper.setVisible(
        R.id.recycler_item_post_anonymous_label_img, !(collectVisible || deleteVisible));
    helper.setVisible(R.id.recycler_item_post_anon_delete_wrap, deleteVisible);
    helper.setVisible(R.id.recycler_item_post_anon_collect_wrap, collectVisible);
  }

  /**
   * PostHC rows have no delete button or label swap, so only collect visibility applies.
   */
  private void setHcActionsVisible(BaseViewHolder helper) {
    helper.setVisible(R.id.recycler_item_post_hc_collect_wrap, collectVisible);
  }

  /**
   * Stored only; the change applies to rows bound after it.
   */
  public void setCollectVisible(boolean collectVisible) {
    this.collectVisible = collectVisible;
  }

  public void setDeleteVisible(boolean deleteVisible) {
    this.deleteVisible = deleteVisible;
  }

  public void setHighlightEnabled(boolean highlightEnabled) {
    this.highlightEnabled = highlightEnabled;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }
}
