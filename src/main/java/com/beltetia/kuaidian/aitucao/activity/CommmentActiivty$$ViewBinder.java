/*
 * Copies view references from an inflated layout into the sixteen bound fields of a
 * CommmentActiivty and later clears them. bind looks up each id through the ButterKnife Finder on
 * the given source and casts it to the field's declared type. unbind sets the same fields back to
 * null, so the two methods must be kept in step whenever a bound field is added or removed.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

/**
 * The binder writes the activity's package-private fields directly, which works only because it
 * sits in the same package as CommmentActiivty.
 */
public class CommmentActiivty$$ViewBinder<T extends CommmentActiivty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view by id, failing with the quoted field description if the layout
   * lacks that id, then casts it to the target field's type. A view of the wrong class surfaces as
   * a cast failure that names the same field.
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
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_home_left, "field 'ivHomeLeft'");
    target.ivHomeLeft = finder.castView(view, R.id.iv_home_left, "field 'ivHomeLeft'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.mylistview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mylistview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.ll_zhong, "field 'llZhong'");
    target.llZhong = finder.castView(view, R.id.ll_zhong, "field 'llZhong'");
    view = finder.findRequiredView(source, R.id.pinglun_comment, "field 'pinglunComment'");
    target.pinglunComment = finder.castView(view, R.id.pinglun_comment, "field 'pinglunComment'");
  }

  /**
   * Drops every view reference taken in bind, so the activity keeps no pointers to views after
   * unbinding; this list must mirror the assignments above.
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
    target.mListView = null;
    target.loadingIv = null;
    target.rl = null;
    target.llZhong = null;
    target.pinglunComment = null;
  }
}
