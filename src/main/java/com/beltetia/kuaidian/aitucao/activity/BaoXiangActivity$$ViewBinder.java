/*
 * Wires the activity's view fields to views in its layout by id, and later clears them. bind looks
 * up each listed id in the source through the Finder, casts the view to the field's declared type
 * and stores it on the target. Once bind returns, each field is set. unbind sets the same fields
 * back to null so the target no longer holds references to its views.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

/**
 * The type parameter lets one binder serve the activity and any subclass of it. ButterKnife looks
 * this class up from the activity's class name plus the $$ViewBinder suffix.
 */
public class BaoXiangActivity$$ViewBinder<T extends com.beltetia.kuaidian.aitucao.activity.BaoXiangActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the object whose views are searched; through ButterKnife.bind(this) it is the
   * activity itself. Each description string only appears in the error message when a lookup or
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup; it only carries the found view from
    // findRequiredView to castView.
    View view;
    // findRequiredView throws instead of returning null when the id is not in the inflated layout.
    // So an id removed from or renamed in activity_baoxiang stops binding here rather than leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.left_return, "field 'leftReturn'");
    // castView casts to the field's type and fails with a message naming 'leftReturn' if the
    // layout holds a different widget class under this id.
    target.leftReturn = finder.castView(view, R.id.left_return, "field 'leftReturn'");
    view = finder.findRequiredView(source, R.id.rl_left_return, "field 'rlLeftReturn'");
    target.rlLeftReturn = finder.castView(view, R.id.rl_left_return, "field 'rlLeftReturn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_home_left, "field 'ivHomeLeft'");
    target.ivHomeLeft = finder.castView(view, R.id.iv_home_left, "field 'ivHomeLeft'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.rl_dingdan, "field 'rlDingdan'");
    target.rlDingdan = finder.castView(view, R.id.rl_dingdan, "field 'rlDingdan'");
    // The description must use the field's spelling, rlDuihaun, while the id is rl_duihaun; only
    // the id decides which view is found.
    view = finder.findRequiredView(source, R.id.rl_duihaun, "field 'rlDuihaun'");
    target.rlDuihaun = finder.castView(view, R.id.rl_duihaun, "field 'rlDuihaun'");
    view = finder.findRequiredView(source, R.id.rl_fengshou, "field 'rlFengshou'");
    target.rlFengshou = finder.castView(view, R.id.rl_fengshou, "field 'rlFengshou'");
    view = finder.findRequiredView(source, R.id.tv_right1, "field 'tvRight1'");
    target.tvRight1 = finder.castView(view, R.id.tv_right1, "field 'tvRight1'");
    view = finder.findRequiredView(source, R.id.rl_guize, "field 'rlGuize'");
    target.rlGuize = finder.castView(view, R.id.rl_guize, "field 'rlGuize'");
    view = finder.findRequiredView(source, R.id.rl_duihuanqi, "field 'rlDuihuanqi'");
    target.rlDuihuanqi = finder.castView(view, R.id.rl_duihuanqi, "field 'rlDuihuanqi'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    // rl is the overlay that BaoXiangActivity shows during a request; it is bound like every other
    // row.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_tuomiao2, "field 'tvTuomiao2'");
    target.tvTuomiao2 = finder.castView(view, R.id.tv_tuomiao2, "field 'tvTuomiao2'");
    view = finder.findRequiredView(source, R.id.tv_yangyuan2, "field 'tvYangyuan2'");
    target.tvYangyuan2 = finder.castView(view, R.id.tv_yangyuan2, "field 'tvYangyuan2'");
    view = finder.findRequiredView(source, R.id.tv_shenshoubi2, "field 'tvShenshoubi2'");
    target.tvShenshoubi2 = finder.castView(view, R.id.tv_shenshoubi2, "field 'tvShenshoubi2'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = finder.findRequiredView(source, R.id.tv_alading2, "field 'tvAlading2'");
    target.tvAlading2 = finder.castView(view, R.id.tv_alading2, "field 'tvAlading2'");
    view = finder.findRequiredView(source, R.id.tv_duola2, "field 'tvDuola2'");
    target.tvDuola2 = finder.castView(view, R.id.tv_duola2, "field 'tvDuola2'");
    view = finder.findRequiredView(source, R.id.tv_mianyou2, "field 'tvMianyou2'");
    // Fields are assigned one at a time, so a failing lookup part way through leaves the earlier
    // fields set and the later ones null.
    target.tvMianyou2 = finder.castView(view, R.id.tv_mianyou2, "field 'tvMianyou2'");
  }

  /**
   * The list here must match the fields assigned in bind; a field added to bind but not here stays
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.leftReturn = null;
    target.rlLeftReturn = null;
    target.title = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivHomeLeft = null;
    target.rlLeft = null;
    target.rlHead = null;
    target.rlDingdan = null;
    target.rlDuihaun = null;
    target.rlFengshou = null;
    target.tvRight1 = null;
    target.rlGuize = null;
    target.rlDuihuanqi = null;
    target.rlRight = null;
    target.loadingIv = null;
    target.rl = null;
    target.tvTuomiao2 = null;
    target.tvYangyuan2 = null;
    target.tvShenshoubi2 = null;
    target.rlTou = null;
    target.tvAlading2 = null;
    target.tvDuola2 = null;
    target.tvMianyou2 = null;
  }
}
