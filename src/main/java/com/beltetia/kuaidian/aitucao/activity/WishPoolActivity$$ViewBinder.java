/*
 * Connects the views of layout activity_beltetia to the annotated fields of WishPoolActivity, and
 * clears them again. ButterKnife.bind(this) in the activity's onCreate reaches bind here, which
 * finds each id in the source, casts the view and assigns it to the target. unbind nulls the same
 * 25 fields. The fields set here must match the @Bind fields declared in the activity one for one,
 * so a field added or renamed there needs a matching line in both methods. The activity keeps
 * those fields package-private rather than private because this class assigns them directly from
 * the same package.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

/**
 * The type parameter is bounded by WishPoolActivity rather than fixed to it, so a subclass of the
 * activity can be filled by this same binder. Every field is reached through T, and the subclass
 * inherits them.
 */
public class WishPoolActivity$$ViewBinder<T extends WishPoolActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout. The field text passed in names
   * the field in that error. castView checks the view against the field's type. Every field here
   * is required, so each id must exist in activity_beltetia. The order of the pairs does not matter,
   * because each field is set on its own.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One untyped local is reused for every lookup. It only carries the found view from
    // findRequiredView to castView, and each pair of lines overwrites it.
    View view;
    // castView returns a generic type inferred from the field being assigned. Here leftReturn is
    // an ImageView, so the view found under left_return must be an ImageView in the layout. The
    // message text is repeated in both calls so that either failure names the same field.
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
    view = finder.findRequiredView(source, R.id.xinwen_rb1, "field 'xinwenRb1'");
    target.xinwenRb1 = finder.castView(view, R.id.xinwen_rb1, "field 'xinwenRb1'");
    view = finder.findRequiredView(source, R.id.xinwen_rb2, "field 'xinwenRb2'");
    target.xinwenRb2 = finder.castView(view, R.id.xinwen_rb2, "field 'xinwenRb2'");
    view = finder.findRequiredView(source, R.id.xinwen_rb3, "field 'xinwenRb3'");
    target.xinwenRb3 = finder.castView(view, R.id.xinwen_rb3, "field 'xinwenRb3'");
    view = finder.findRequiredView(source, R.id.xinwen_rb4, "field 'xinwenRb4'");
    target.xinwenRb4 = finder.castView(view, R.id.xinwen_rb4, "field 'xinwenRb4'");
    view = finder.findRequiredView(source, R.id.xinwen_rb5, "field 'xinwenRb5'");
    target.xinwenRb5 = finder.castView(view, R.id.xinwen_rb5, "field 'xinwenRb5'");
    view = finder.findRequiredView(source, R.id.xinwen_rb6, "field 'xinwenRb6'");
    target.xinwenRb6 = finder.castView(view, R.id.xinwen_rb6, "field 'xinwenRb6'");
    view = finder.findRequiredView(source, R.id.xinwen_rb7, "field 'xinwenRb7'");
    target.xinwenRb7 = finder.castView(view, R.id.xinwen_rb7, "field 'xinwenRb7'");
    view = finder.findRequiredView(source, R.id.xinwen_rb8, "field 'xinwenRb8'");
    target.xinwenRb8 = finder.castView(view, R.id.xinwen_rb8, "field 'xinwenRb8'");
    // The radio group is bound as its own field, apart from its ten buttons. The activity reaches
    // the buttons both through these fields and through the group's children by index, so both
    // routes must lead to the same views.
    view = finder.findRequiredView(source, R.id.xinwen_radiogroup, "field 'xinwenRadiogroup'");
    target.xinwenRadiogroup = finder.castView(view, R.id.xinwen_radiogroup, "field 'xinwenRadiogroup'");
    view = finder.findRequiredView(source, R.id.xinwen_indicator, "field 'xinwenIndicator'");
    target.xinwenIndicator = finder.castView(view, R.id.xinwen_indicator, "field 'xinwenIndicator'");
    view = finder.findRequiredView(source, R.id.xinwen_scroll, "field 'xinwenScroll'");
    target.xinwenScroll = finder.castView(view, R.id.xinwen_scroll, "field 'xinwenScroll'");
    view = finder.findRequiredView(source, R.id.beltetia_viewpager, "field 'beltetiaViewpager'");
    target.beltetiaViewpager = finder.castView(view, R.id.beltetia_viewpager, "field 'beltetiaViewpager'");
    view = finder.findRequiredView(source, R.id.xinwen_rb9, "field 'xinwenRb9'");
    target.xinwenRb9 = finder.castView(view, R.id.xinwen_rb9, "field 'xinwenRb9'");
    view = finder.findRequiredView(source, R.id.xinwen_rb10, "field 'xinwenRb10'");
    target.xinwenRb10 = finder.castView(view, R.id.xinwen_rb10, "field 'xinwenRb10'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
  }

  /**
   * Sets each of the 25 fields back to null and touches nothing else. It does not detach the views
   * from their parent or remove listeners set on them. Once it runs, any activity code that still
   * reads these fields, such as a late network callback setting tab labels, gets null and would
   * throw a NullPointerException.
   */
  @Override public void unbind(T target) {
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
    target.xinwenRb1 = null;
    target.xinwenRb2 = null;
    target.xinwenRb3 = null;
    target.xinwenRb4 = null;
    target.xinwenRb5 = null;
    target.xinwenRb6 = null;
    target.xinwenRb7 = null;
    target.xinwenRb8 = null;
    target.xinwenRadiogroup = null;
    target.xinwenIndicator = null;
    target.xinwenScroll = null;
    target.beltetiaViewpager = null;
    target.xinwenRb9 = null;
    target.xinwenRb10 = null;
    target.rlTou = null;
  }
}
