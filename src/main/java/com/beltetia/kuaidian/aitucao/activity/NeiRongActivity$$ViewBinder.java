/*
 * Fills the thirteen view fields of a NeiRongActivity from a layout source and clears them again.
 * bind looks up each view by its resource id and casts it to the type of the field it goes into.
 * The description string passed with each id is used by ButterKnife when a required view is
 * missing or has the wrong type, so binding fails rather than leaving a field null. unbind resets
 * the same thirteen fields to null so the activity no longer holds its views. bind must run before
 * the activity touches any of these fields.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

public class NeiRongActivity$$ViewBinder<T extends NeiRongActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_home_left, "field 'ivHomeLeft'");
    target.ivHomeLeft = finder.castView(view, R.id.iv_home_left, "field 'ivHomeLeft'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    // The view with id content goes into et_content, and the view with id count goes into tv_num,
    // so the field names do not follow the ids here.
    view = finder.findRequiredView(source, R.id.content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.count, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.count, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
  }

  /**
   * Nulls exactly the fields that bind set, one for one; a field added to bind must be cleared
   * here too.
   */
  @Override public void unbind(T target) {
    target.leftReturn = null;
    target.rlLeftReturn = null;
    target.title = null;
    target.ivRight = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.ivHomeLeft = null;
    target.rlLeft = null;
    target.rlHead = null;
    target.et_content = null;
    target.tv_num = null;
    target.rlRight = null;
    target.rlTou = null;
  }
}
