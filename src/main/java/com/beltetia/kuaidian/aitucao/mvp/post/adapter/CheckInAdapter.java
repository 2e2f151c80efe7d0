/*
 * Binds check-in rows, each either a filled check-in or an empty placeholder slot. convert passes
 * every item to bindCheckIn. bindCheckIn reads the adapter position to pick a medal for the first
 * three rows, or a placeholder avatar for empty ones. It reads mode, set by setMode, to choose day
 * or night artwork. mode is only read at bind time, so a change shows on rows bound afterwards.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckIn;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.Calendar;
import java.util.List;

public class CheckInAdapter extends MyBaseQuickAdapter<CheckIn, BaseViewHolder> {

  // 1 shows the sun (day) images, any other value the moon (night) images
  private int mode;

  /**
   * Placeholder avatars for empty slots in day mode, indexed by adapter position, so an empty item
   * must sit at position 0 to 3.
   */
  private int[] sunImages = new int[] {
      R.mipmap.sun1,
      R.mipmap.sun2,
      R.mipmap.sun3,
      R.drawable.user_img_4
  };

  private int[] moonImages = new int[] {
      R.mipmap.moon1,
      R.mipmap.moon2,
      R.mipmap.moon3,
      R.mipmap.moon4
  };

  /**
   * Medals indexed by adapter position 0 to 2; filled rows further down get no medal.
   */
  private int[] medalImages = new int[] {
      R.mipmap.medal01,
      R.mipmap.medal02,
      R.mipmap.medal03,
  };

  @Override protected void convert(BaseViewHolder helper, CheckIn item) {
    bindCheckIn(helper, item);
  }

  public CheckInAdapter(@Nullable List<CheckIn> data) {
    super(R.layout.recycler_item_check_in, data);
  }

  protected void bindCheckIn(BaseViewHolder helper, CheckIn item) {
    ImageView userImg = helper.getView(R.id.recycler_item_check_in_user_img);
    ImageView rankImg = helper.getView(R.id.recycler_item_check_in_rank_img);

    int position = helper.getAdapterPosition();

    if (!item.isEmpty()) {
      // Hour and minute are zero-padded to two digits, so a check-in at 9:05 shows 09 and 05.
      String hour = String.format("%02d", TimeUtils.getCalendarField(item.getAddTime(), Calendar.HOUR_OF_DAY));
      String minute = String.format("%02d", TimeUtils.getCalendarField(item.getAddTime(), Calendar.MINUTE));

      helper.setText(R.id.recycler_item_check_in_hour_text, hour);
      helper.setText(R.id.recycler_item_check_in_minute_text, minute);

      UserPublicInfo userPublicInfo = item.getUserInfo();
      ImageLoader.loadImage(mContext, userPublicInfo.getImgPath(), 0, userImg);
      helper.setText(R.id.recycler_item_check_in_nick_name_text, userPublicInfo.getNickName());
      if (position < 3) {
        rankImg.setVisibility(View.VISIBLE);
        rankImg.setImageResource(medalImages[position]);
      } else {
        rankImg.setVisibility(View.GONE);
      }

      if (userPublicInfo.isBoy()) {
        helper.setImageResource(R.id.recycler_item_check_in_sex_img, R.mipmap.boy);
      } else {
        helper.setImageResource(R.id.recycler_item_check_in_sex_img, R.mipmap.girl);
      }

      ImageView respImg = helper.getView(R.id.recycler_item_check_in_resp_img);

      // isResponse 1 gets the grey button in either mode; any other value gets the active day or
      // night button.
      if (mode == 1) {
        if (item.getIsResponse() == 1) {
          respImg.setImageResource(R.mipmap.btn_gray);
        } else {
          respImg.setImageResource(R.mipmap.btn_mon);
        }
      } else {
        if (item.getIsResponse() == 1) {
          respImg.setImageResource(R.mipmap.btn_night_gray);
        } else {
          respImg.setImageResource(R.mipmap.btn_night);
        }
      }
    } else {

      int res;
      if (mode == 1) {
        res = sunImages[position];
      } else {
        res = moonImages[position];
      }
      Glide.with(mContext).load(res).into(userImg);
      rankImg.setVisibility(View.GONE);
    }

    // setVisible hides these views while keeping their space, so an empty slot keeps the same row
    // shape as a filled one.
    helper.setVisible(R.id.recycler_item_check_in_nick_name_text, !item.isEmpty());
    helper.setVisible(R.id.recycler_item_check_in_sex_img, !item.isEmpty());
    helper.setVisible(R.id.recycler_item_check_in_resp_img, !item.isEmpty());
    helper.setVisible(R.id.recycler_item_check_in_time_wrap, !item.isEmpty());
    // Taps on the avatar and the response button reach the adapter's child click listener, for
    // filled and empty rows alike.
    helper.addOnClickListener(R.id.recycler_item_check_in_user_img);
    helper.addOnClickListener(R.id.recycler_item_check_in_resp_img);
  }

  public void setMode(int mode) {
    this.mode = mode;
  }
}
