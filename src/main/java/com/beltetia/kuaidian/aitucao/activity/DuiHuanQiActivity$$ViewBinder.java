/*
 * Copies the views of DuiHuanQiActivity's layout into that activity's view fields, and later
 * clears them. bind looks up each id through the ButterKnife.Finder it is given, fails if a view
 * is absent, casts the view to the field's declared type and writes it straight into the target.
 * unbind sets the same 35 fields back to null. Because these are direct field writes from this
 * package, the target's bound fields must stay non-private. Adding or removing a bound field in
 * the activity has to be matched by a lookup pair in bind and a line in unbind.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

/**
 * Typed on any subclass of DuiHuanQiActivity, so the same binder serves the activity and anything
 * that extends it. The activity reaches it through ButterKnife.bind(this) in onCreate, after
 * setContentView.
 */
public class DuiHuanQiActivity$$ViewBinder<T extends com.beltetia.kuaidian.aitucao.activity.DuiHuanQiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched and finder decides how. Each step looks up a view and then
   * casts it, reusing one local variable. The quoted string names the field in the exception
   * raised when an id is missing or the view has the wrong type, so a mismatched layout fails
   * inside onCreate and does not leave a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Header views: the back arrow and its clickable container, the title, and the right-side icon
    // and texts that initView styles.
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
    // Row 1 views: the check mark, then the left and right icons and labels. Rows 2 and 3 below
    // follow the same five-view pattern with the 2 and 3 prefixes.
    view = finder.findRequiredView(source, R.id.iv1_check, "field 'iv1Check'");
    target.iv1Check = finder.castView(view, R.id.iv1_check, "field 'iv1Check'");
    view = finder.findRequiredView(source, R.id.iv1_left, "field 'iv1Left'");
    target.iv1Left = finder.castView(view, R.id.iv1_left, "field 'iv1Left'");
    view = finder.findRequiredView(source, R.id.tv1_left, "field 'tv1Left'");
    target.tv1Left = finder.castView(view, R.id.tv1_left, "field 'tv1Left'");
    view = finder.findRequiredView(source, R.id.iv1_right, "field 'iv1Right'");
    target.iv1Right = finder.castView(view, R.id.iv1_right, "field 'iv1Right'");
    view = finder.findRequiredView(source, R.id.tv1_right, "field 'tv1Right'");
    target.tv1Right = finder.castView(view, R.id.tv1_right, "field 'tv1Right'");
    view = finder.findRequiredView(source, R.id.iv2_check, "field 'iv2Check'");
    target.iv2Check = finder.castView(view, R.id.iv2_check, "field 'iv2Check'");
    view = finder.findRequiredView(source, R.id.iv2_left, "field 'iv2Left'");
    target.iv2Left = finder.castView(view, R.id.iv2_left, "field 'iv2Left'");
    view = finder.findRequiredView(source, R.id.tv2_left, "field 'tv2Left'");
    target.tv2Left = finder.castView(view, R.id.tv2_left, "field 'tv2Left'");
    view = finder.findRequiredView(source, R.id.iv2_right, "field 'iv2Right'");
    target.iv2Right = finder.castView(view, R.id.iv2_right, "field 'iv2Right'");
    view = finder.findRequiredView(source, R.id.tv2_right, "field 'tv2Right'");
    target.tv2Right = finder.castView(view, R.id.tv2_right, "field 'tv2Right'");
    view = finder.findRequiredView(source, R.id.iv3_check, "field 'iv3Check'");
    target.iv3Check = finder.castView(view, R.id.iv3_check, "field 'iv3Check'");
    view = finder.findRequiredView(source, R.id.iv3_left, "field 'iv3Left'");
    target.iv3Left = finder.castView(view, R.id.iv3_left, "field 'iv3Left'");
    view = finder.findRequiredView(source, R.id.tv3_left, "field 'tv3Left'");
    target.tv3Left = finder.castView(view, R.id.tv3_left, "field 'tv3Left'");
    view = finder.findRequiredView(source, R.id.iv3_right, "field 'iv3Right'");
    target.iv3Right = finder.castView(view, R.id.iv3_right, "field 'iv3Right'");
    view = finder.findRequiredView(source, R.id.tv3_right, "field 'tv3Right'");
    target.tv3Right = finder.castView(view, R.id.tv3_right, "field 'tv3Right'");
    // Among the remaining views are the submit container, the three swap buttons with their row
    // containers, the status-bar strip, the amount text and the container that opens the input
    // popup.
    view = finder.findRequiredView(source, R.id.rl_duihuan, "field 'rlDuihuan'");
    target.rlDuihuan = finder.castView(view, R.id.rl_duihuan, "field 'rlDuihuan'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.iv_change1, "field 'ivChange1'");
    target.ivChange1 = finder.castView(view, R.id.iv_change1, "field 'ivChange1'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_change2, "field 'ivChange2'");
    target.ivChange2 = finder.castView(view, R.id.iv_change2, "field 'ivChange2'");
    view = finder.findRequiredView(source, R.id.rl2, "field 'rl2'");
    target.rl2 = finder.castView(view, R.id.rl2, "field 'rl2'");
    view = finder.findRequiredView(source, R.id.iv_change3, "field 'ivChange3'");
    target.ivChange3 = finder.castView(view, R.id.iv_change3, "field 'ivChange3'");
    view = finder.findRequiredView(source, R.id.rl3, "field 'rl3'");
    target.rl3 = finder.castView(view, R.id.rl3, "field 'rl3'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = finder.findRequiredView(source, R.id.tv_shuru, "field 'tvShuru'");
    target.tvShuru = finder.castView(view, R.id.tv_shuru, "field 'tvShuru'");
    view = finder.findRequiredView(source, R.id.pinglun_comment, "field 'pinglunComment'");
    target.pinglunComment = finder.castView(view, R.id.pinglun_comment, "field 'pinglunComment'");
  }

  /**
   * Nulls every field that bind set, in the same order, so after unbinding the activity no longer
   * holds its views and any later read of these fields gives null.
   */
  @Override
  public void unbind(T target) {
    target.leftReturn = null;
    target.rlLeftReturn = null;
    target.title = null;
    target.ivRight = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.ivHomeLeft = null;
    target.rlLeft = null;
    target.rlHead = null;
    target.iv1Check = null;
    target.iv1Left = null;
    target.tv1Left = null;
    target.iv1Right = null;
    target.tv1Right = null;
    target.iv2Check = null;
    target.iv2Left = null;
    target.tv2Left = null;
    target.iv2Right = null;
    target.tv2Right = null;
    target.iv3Check = null;
    target.iv3Left = null;
    target.tv3Left = null;
    target.iv3Right = null;
    target.tv3Right = null;
    target.rlDuihuan = null;
    target.rlRight = null;
    target.ivChange1 = null;
    target.rl1 = null;
    target.ivChange2 = null;
    target.rl2 = null;
    target.ivChange3 = null;
    target.rl3 = null;
    target.rlTou = null;
    target.tvShuru = null;
    target.pinglunComment = null;
  }
}
