/*
 * Wires the views of a DingdanActivity to its annotated fields, and later clears them. bind looks
 * up each view by resource id in the source through the Finder, casts it to the field's type and
 * assigns it. This is done for eighteen fields in a fixed order. unbind sets those same eighteen
 * fields back to null. The activity calls ButterKnife.bind(this) right after setContentView, so
 * every id looked up here must already be in the inflated layout.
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

public class DingdanActivity$$ViewBinder<T extends DingdanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails with an error that quotes the field
   * description string instead of leaving the field null. castView then converts the view to the
   * field's declared type, so an element of another widget type in the layout also fails at this
   * point.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view from the find call to
    // the cast on the next line.
    View view;
    view = finder.findRequiredView(source, R.id.left_return, "field 'leftReturn'");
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
    view = finder.findRequiredView(source, R.id.id_tab1, "field 'idTab1'");
    target.idTab1 = finder.castView(view, R.id.id_tab1, "field 'idTab1'");
    view = finder.findRequiredView(source, R.id.id_tab2, "field 'idTab2'");
    target.idTab2 = finder.castView(view, R.id.id_tab2, "field 'idTab2'");
    view = finder.findRequiredView(source, R.id.id_tab3, "field 'idTab3'");
    target.idTab3 = finder.castView(view, R.id.id_tab3, "field 'idTab3'");
    view = finder.findRequiredView(source, R.id.id_radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.id_radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.id_tab_line, "field 'idTabLine'");
    target.idTabLine = finder.castView(view, R.id.id_tab_line, "field 'idTabLine'");
    // The pager's id is id_stickynavlayout_viewpager, not a name matching mViewPager, so renaming
    // the field alone leaves this lookup unchanged.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = finder.findRequiredView(source, R.id.tv_right1, "field 'tvRight1'");
    target.tvRight1 = finder.castView(view, R.id.tv_right1, "field 'tvRight1'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // idTab4 is bound last although it is the fourth tab; order here does not matter because every
    // lookup is independent.
    view = finder.findRequiredView(source, R.id.id_tab4, "field 'idTab4'");
    target.idTab4 = finder.castView(view, R.id.id_tab4, "field 'idTab4'");
  }

  /**
   * Only the field references are dropped; listeners set on these views by the activity stay
   * attached to the views themselves.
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
    target.idTab1 = null;
    target.idTab2 = null;
    target.idTab3 = null;
    target.mRadioGroup = null;
    target.idTabLine = null;
    target.mViewPager = null;
    target.rlTou = null;
    target.tvRight1 = null;
    target.rlRight = null;
    target.idTab4 = null;
  }
}
