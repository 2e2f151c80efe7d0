/*
 * Connects each view-holding field of the invite screen to the view with the matching id in the
 * inflated layout, and clears those fields again. bind runs once the screen's content is in place.
 * unbind runs when the holder should drop its view references. Both methods touch the same
 * eighteen fields, so a field added to one must be added to the other.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

/**
 * Generic over the activity type, so any subclass of YaoQingActivity can be bound the same way;
 * fields are assigned directly, so none of them may be private in the activity.
 */
public class YaoQingActivity$$ViewBinder<T extends com.beltetia.kuaidian.aitucao.activity.YaoQingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, here the activity passed to ButterKnife.bind;
   * the shared local view only carries each lookup result into its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if an id is missing from the layout, the finder fails with an
    // error quoting the field text given here, so the layout must contain all eighteen ids.
    view = (View) finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    // castView converts the found view to the field's declared type, so a layout element of
    // another type fails during binding rather than later at first use.
    target.rlTou = (RelativeLayout) finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = (View) finder.findRequiredView(source, R.id.left_return, "field 'leftReturn'");
    target.leftReturn = (ImageView) finder.castView(view, R.id.left_return, "field 'leftReturn'");
    view = (View) finder.findRequiredView(source, R.id.rl_left_return, "field 'rlLeftReturn'");
    target.rlLeftReturn = (RelativeLayout) finder.castView(view, R.id.rl_left_return, "field 'rlLeftReturn'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_right1, "field 'tvRight1'");
    target.tvRight1 = (TextView) finder.castView(view, R.id.tv_right1, "field 'tvRight1'");
    view = (View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = (View) finder.findRequiredView(source, R.id.iv_home_left, "field 'ivHomeLeft'");
    target.ivHomeLeft = (ImageView) finder.castView(view, R.id.iv_home_left, "field 'ivHomeLeft'");
    view = (View) finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = (RelativeLayout) finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = (View) finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = (RelativeLayout) finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = (View) finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) finder.castView(view, R.id.iv, "field 'iv'");
    view = (View) finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = (TextView) finder.castView(view, R.id.tv1, "field 'tv1'");
    view = (View) finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = (TextView) finder.castView(view, R.id.tv2, "field 'tv2'");
    view = (View) finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = (TextView) finder.castView(view, R.id.tv3, "field 'tv3'");
    view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    // The SMS and WeChat rows are bound like the rest; the activity attaches its click listener to
    // them only after bind has returned.
    view = (View) finder.findRequiredView(source, R.id.rl_duanxin, "field 'rlDuanxin'");
    target.rlDuanxin = (RelativeLayout) finder.castView(view, R.id.rl_duanxin, "field 'rlDuanxin'");
    view = (View) finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin'");
    target.rlWeixin = (RelativeLayout) finder.castView(view, R.id.rl_weixin, "field 'rlWeixin'");
  }

  /**
   * Nulling every field lets the target stop holding views once its layout is released; any use of
   * these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.rlTou = null;
    target.leftReturn = null;
    target.rlLeftReturn = null;
    target.title = null;
    target.ivRight = null;
    target.tvRight1 = null;
    target.rlRight = null;
    target.tvRight = null;
    target.ivHomeLeft = null;
    target.rlLeft = null;
    target.rlHead = null;
    target.iv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvNumber = null;
    target.rlDuanxin = null;
    target.rlWeixin = null;
  }
}
