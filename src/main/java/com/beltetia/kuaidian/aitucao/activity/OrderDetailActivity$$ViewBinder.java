/*
 * Wires the detail screen's views to their fields and releases them again. `bind` looks up each of
 * the nineteen view IDs in `source` and casts each view to the type of the matching field on the
 * target activity. `unbind` clears the same nineteen fields. `ButterKnife.bind(this)` in the
 * activity triggers `bind`, so the views must already be inflated by then. Adding, removing or
 * renaming a bound field in `OrderDetailActivity` means changing both methods here in step.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.view.XListView;

/**
 * The type parameter lets one binder serve `OrderDetailActivity` and any subclass, because it only
 * touches the bound fields, which are not private.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.beltetia.kuaidian.aitucao.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by ID, failing with the quoted field description if
   * the layout lacks it. It then casts the view to the field's declared type, so a layout view of
   * the wrong class also fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = finder.findRequiredView(source, R.id.left_return, "field 'leftReturn'");
    target.leftReturn = finder.castView(view, R.id.left_return, "field 'leftReturn'");
    view = finder.findRequiredView(source, R.id.rl_left_return, "field 'rlLeftReturn'");
    target.rlLeftReturn = finder.castView(view, R.id.rl_left_return, "field 'rlLeftReturn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right1, "field 'tvRight1'");
    target.tvRight1 = finder.castView(view, R.id.tv_right1, "field 'tvRight1'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_right_di, "field 'tvRightDi'");
    target.tvRightDi = finder.castView(view, R.id.tv_right_di, "field 'tvRightDi'");
    view = finder.findRequiredView(source, R.id.iv_home_left, "field 'ivHomeLeft'");
    target.ivHomeLeft = finder.castView(view, R.id.iv_home_left, "field 'ivHomeLeft'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.mylistview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mylistview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_di, "field 'rlDi'");
    target.rlDi = finder.castView(view, R.id.rl_di, "field 'rlDi'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right_di, "field 'rlRightDi'");
    target.rlRightDi = finder.castView(view, R.id.rl_right_di, "field 'rlRightDi'");
    view = finder.findRequiredView(source, R.id.rl_left_di, "field 'rlLeftDi'");
    target.rlLeftDi = finder.castView(view, R.id.rl_left_di, "field 'rlLeftDi'");
  }

  /**
   * Nulls every field set in `bind`, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.rlTou = null;
    target.leftReturn = null;
    target.rlLeftReturn = null;
    target.title = null;
    target.ivRight = null;
    target.tvRight1 = null;
    target.rlRight = null;
    target.tvRightDi = null;
    target.ivHomeLeft = null;
    target.rlLeft = null;
    target.rlHead = null;
    target.mListView = null;
    target.rlDi = null;
    target.loadingIv = null;
    target.rl = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.rlRightDi = null;
    target.rlLeftDi = null;
  }
}
