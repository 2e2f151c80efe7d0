/*
 * Copies twenty views out of an inflated layout into the fields of a MiaoShaActivity, and releases
 * them in unbind. bind finds each id with findRequiredView, which throws with the quoted field
 * description if the id is absent. For typed fields, castView converts the view to the field's
 * declared type, while the two fields declared as plain View take the found view directly. unbind
 * sets the same twenty fields to null.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.view.HorizontalListView;
import com.beltetia.kuaidian.aitucao.view.ListViewForScrollView;

/**
 * Bounding T by MiaoShaActivity lets one binder fill that activity or a subclass of it through its
 * package-visible fields.
 */
public class MiaoShaActivity$$ViewBinder<T extends com.beltetia.kuaidian.aitucao.activity.MiaoShaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // In this binder the ids and field names do not match; for example, tv3_left fills leftReturn.
    // The description string names the field, so a failure points at the field.
    view = finder.findRequiredView(source, R.id.tv3_left, "field 'leftReturn'");
    target.leftReturn = finder.castView(view, R.id.tv3_left, "field 'leftReturn'");
    view = finder.findRequiredView(source, R.id.action_mode_close_button, "field 'title'");
    target.title = finder.castView(view, R.id.action_mode_close_button, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_change3, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_change3, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_shuru, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_shuru, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_duihuan, "field 'ivHomeLeft'");
    target.ivHomeLeft = finder.castView(view, R.id.rl_duihuan, "field 'ivHomeLeft'");
    view = finder.findRequiredView(source, R.id.rl_di, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_di, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.iv3_check, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.iv3_check, "field 'rlHead'");
    // The slider field, a SliderLayout, is filled from the iv_youxian id, so the view at that id
    // must be of that type for castView to succeed.
    view = finder.findRequiredView(source, R.id.iv_youxian, "field 'slider'");
    target.slider = finder.castView(view, R.id.iv_youxian, "field 'slider'");
    view = finder.findRequiredView(source, R.id.rl_youxian, "field 'rlLunbotu'");
    target.rlLunbotu = finder.castView(view, R.id.rl_youxian, "field 'rlLunbotu'");
    // view1 is declared as View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.rl3, "field 'tvItem1'");
    target.tvItem1 = finder.castView(view, R.id.rl3, "field 'tvItem1'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tvItem1Right'");
    target.tvItem1Right = finder.castView(view, R.id.tv3, "field 'tvItem1Right'");
    view = finder.findRequiredView(source, R.id.tv2_right, "field 'rlShangxin'");
    target.rlShangxin = finder.castView(view, R.id.tv2_right, "field 'rlShangxin'");
    // horizontallistview and listView use the app's own HorizontalListView and
    // ListViewForScrollView types, so the views at rl_tou1 and rl_login must be of those types.
    view = finder.findRequiredView(source, R.id.rl_tou1, "field 'horizontallistview'");
    target.horizontallistview = finder.castView(view, R.id.rl_tou1, "field 'horizontallistview'");
    view = finder.findRequiredView(source, R.id.tv3_right, "field 'rlHor'");
    target.rlHor = finder.castView(view, R.id.tv3_right, "field 'rlHor'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'tvItem2'");
    target.tvItem2 = finder.castView(view, R.id.iv_sex, "field 'tvItem2'");
    view = finder.findRequiredView(source, R.id.rl_zhong, "field 'rlWangqi'");
    target.rlWangqi = finder.castView(view, R.id.rl_zhong, "field 'rlWangqi'");
    view = finder.findRequiredView(source, R.id.rl_login, "field 'listView'");
    target.listView = finder.castView(view, R.id.rl_login, "field 'listView'");
    // sv is the ScrollView that MiaoShaActivity scrolls to its top on startup.
    view = finder.findRequiredView(source, R.id.rl2, "field 'sv'");
    target.sv = finder.castView(view, R.id.rl2, "field 'sv'");
  }

  /**
   * Drops every reference that bind assigned, so the activity stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.leftReturn = null;
    target.title = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivHomeLeft = null;
    target.rlLeft = null;
    target.rlHead = null;
    target.slider = null;
    target.rlLunbotu = null;
    target.view1 = null;
    target.tvItem1 = null;
    target.tvItem1Right = null;
    target.rlShangxin = null;
    target.horizontallistview = null;
    target.rlHor = null;
    target.view2 = null;
    target.tvItem2 = null;
    target.rlWangqi = null;
    target.listView = null;
    target.sv = null;
  }
}
