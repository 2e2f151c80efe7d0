/*
 * Binds each view field of ArenaDetailActivity to the view carrying the matching resource id, and
 * clears those fields again on unbind. The bind method looks up each id in the given source
 * through ButterKnife's Finder, casts the view to the field's declared type, and writes it
 * straight into the target. The unbind method sets every one of those fields back to null. The
 * activity's @Bind annotations and this class must list the same ids and fields.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

/**
 * Generic over T so one binder serves ArenaDetailActivity and any subclass of it; because it
 * assigns the target's fields directly from another class, those fields cannot be private.
 */
public class ArenaDetailActivity$$ViewBinder<T extends ArenaDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines handles one field: findRequiredView fails when the id is missing from
   * source, and castView fails when the view is not of the field's type. The quoted text names the
   * field in those error messages.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // rlTou is bound first here but declared after rlHead in the activity; the order does not
    // matter because each lookup writes its own field.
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
    view = finder.findRequiredView(source, R.id.id_tab1, "field 'idTab1'");
    target.idTab1 = finder.castView(view, R.id.id_tab1, "field 'idTab1'");
    view = finder.findRequiredView(source, R.id.id_tab2, "field 'idTab2'");
    target.idTab2 = finder.castView(view, R.id.id_tab2, "field 'idTab2'");
    view = finder.findRequiredView(source, R.id.id_tab3, "field 'idTab3'");
    target.idTab3 = finder.castView(view, R.id.id_tab3, "field 'idTab3'");
    view = finder.findRequiredView(source, R.id.id_tab4, "field 'idTab4'");
    target.idTab4 = finder.castView(view, R.id.id_tab4, "field 'idTab4'");
    view = finder.findRequiredView(source, R.id.id_radioGroup, "field 'idRadioGroup'");
    target.idRadioGroup = finder.castView(view, R.id.id_radioGroup, "field 'idRadioGroup'");
    view = finder.findRequiredView(source, R.id.id_tab_line, "field 'idTabLine'");
    target.idTabLine = finder.castView(view, R.id.id_tab_line, "field 'idTabLine'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
  }

  /**
   * Nulls the same eighteen fields that bind fills, so the target stops referencing its views;
   * reading any of them afterwards gives null until bind runs again.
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
    target.idTab1 = null;
    target.idTab2 = null;
    target.idTab3 = null;
    target.idTab4 = null;
    target.idRadioGroup = null;
    target.idTabLine = null;
    target.idStickynavlayoutViewpager = null;
  }
}
