/*
 * Copies each of MainActivity's fourteen bound view fields from the view tree in source, and
 * clears them again on unbind. Each field is filled by a lookup by id followed by a cast to the
 * field's declared type. A missing id or a view of the wrong type stops binding, and the error
 * carries the quoted field description. MainActivity triggers bind through ButterKnife.bind(this)
 * after setContentView, and unbind nulls exactly the same set of fields.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

/**
 * T is bounded to MainActivity so the binder can assign that class's package-private fields
 * directly, which works only because both classes sit in the same package.
 */
public class MainActivity$$ViewBinder<T extends com.beltetia.kuaidian.aitucao.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view into the cast on the
    // following line.
    View view;
    view = finder.findRequiredView(source, R.id.l1, "field 'l1'");
    target.l1 = finder.castView(view, R.id.l1, "field 'l1'");
    view = finder.findRequiredView(source, R.id.tv_beltetia, "field 'tvBeltetia'");
    target.tvBeltetia = finder.castView(view, R.id.tv_beltetia, "field 'tvBeltetia'");
    view = finder.findRequiredView(source, R.id.frame_beltetia, "field 'frameBeltetia'");
    target.frameBeltetia = finder.castView(view, R.id.frame_beltetia, "field 'frameBeltetia'");
    view = finder.findRequiredView(source, R.id.tv_jinri, "field 'tvJinri'");
    target.tvJinri = finder.castView(view, R.id.tv_jinri, "field 'tvJinri'");
    view = finder.findRequiredView(source, R.id.frame_jinri, "field 'frameJinri'");
    target.frameJinri = finder.castView(view, R.id.frame_jinri, "field 'frameJinri'");
    view = finder.findRequiredView(source, R.id.tv_zhongxin, "field 'tvZhongxin'");
    target.tvZhongxin = finder.castView(view, R.id.tv_zhongxin, "field 'tvZhongxin'");
    view = finder.findRequiredView(source, R.id.frame_zhongxin, "field 'frameZhongxin'");
    target.frameZhongxin = finder.castView(view, R.id.frame_zhongxin, "field 'frameZhongxin'");
    view = finder.findRequiredView(source, R.id.tv_cao, "field 'tvCao'");
    target.tvCao = finder.castView(view, R.id.tv_cao, "field 'tvCao'");
    view = finder.findRequiredView(source, R.id.frame_cao, "field 'frameCao'");
    target.frameCao = finder.castView(view, R.id.frame_cao, "field 'frameCao'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view = finder.findRequiredView(source, R.id.frame_home, "field 'frameHome'");
    target.frameHome = finder.castView(view, R.id.frame_home, "field 'frameHome'");
    // The TabHost uses the platform id android.R.id.tabhost rather than an app id, because that is
    // the id TabActivity expects for its host.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabHost'");
    target.tabHost = finder.castView(view, android.R.id.tabhost, "field 'tabHost'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops referencing its views; it has to
   * cover the same fourteen fields as bind.
   */
  @Override
  public void unbind(T target) {
    target.l1 = null;
    target.tvBeltetia = null;
    target.frameBeltetia = null;
    target.tvJinri = null;
    target.frameJinri = null;
    target.tvZhongxin = null;
    target.frameZhongxin = null;
    target.tvCao = null;
    target.frameCao = null;
    target.ll = null;
    target.tvHome = null;
    target.frameHome = null;
    target.tabHost = null;
    target.rlTou = null;
  }
}
