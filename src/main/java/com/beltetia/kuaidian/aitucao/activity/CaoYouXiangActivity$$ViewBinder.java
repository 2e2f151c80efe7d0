/*
 * Connects each annotated view field of CaoYouXiangActivity to the view with the matching layout
 * id, and clears those fields again. bind looks up every id through the ButterKnife Finder on the
 * given source and casts the result to the field's declared type. unbind sets the same 24 fields
 * back to null. bind must run after the target's content view is set, because every lookup here is
 * a required one and fails when its view is absent from the layout.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.view.CircleImageView;
import com.beltetia.kuaidian.aitucao.view.XListView;

/**
 * The type parameter lets the same binder serve CaoYouXiangActivity or any subclass of it, since
 * it only touches fields declared on that activity.
 */
public class CaoYouXiangActivity$$ViewBinder<T extends CaoYouXiangActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup runs findRequiredView and then castView, so both a missing id and a view of the
   * wrong class stop binding with an error that quotes the field description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view into the cast that
    // follows it.
    View view;
    // The quoted text names the target field, and the library puts it in its error message when
    // the view is missing or cannot be cast.
    view = finder.findRequiredView(source, R.id.iv_tou, "field 'ivTou'");
    target.ivTou = finder.castView(view, R.id.iv_tou, "field 'ivTou'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.rl_suibian, "field 'rlSuibian'");
    target.rlSuibian = finder.castView(view, R.id.rl_suibian, "field 'rlSuibian'");
    view = finder.findRequiredView(source, R.id.rl_return, "field 'rlReturn'");
    target.rlReturn = finder.castView(view, R.id.rl_return, "field 'rlReturn'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.rl_guanzhu, "field 'rlGuanzhu'");
    target.rlGuanzhu = finder.castView(view, R.id.rl_guanzhu, "field 'rlGuanzhu'");
    view = finder.findRequiredView(source, R.id.tv_beltetia, "field 'tvBeltetia'");
    target.tvBeltetia = finder.castView(view, R.id.tv_beltetia, "field 'tvBeltetia'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_beltetia, "field 'rlBeltetia'");
    target.rlBeltetia = finder.castView(view, R.id.rl_beltetia, "field 'rlBeltetia'");
    // The layout id mylistview differs from the field name, so the description names the field
    // mListView to keep error messages pointing at the Java member.
    view = finder.findRequiredView(source, R.id.mylistview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mylistview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.rl_zhong, "field 'rlZhong'");
    target.rlZhong = finder.castView(view, R.id.rl_zhong, "field 'rlZhong'");
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin'");
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.rl_tou1, "field 'rlTou1'");
    target.rlTou1 = finder.castView(view, R.id.rl_tou1, "field 'rlTou1'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu1, "field 'tvGuanzhu1'");
    target.tvGuanzhu1 = finder.castView(view, R.id.tv_guanzhu1, "field 'tvGuanzhu1'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu2, "field 'tvGuanzhu2'");
    target.tvGuanzhu2 = finder.castView(view, R.id.tv_guanzhu2, "field 'tvGuanzhu2'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu3, "field 'tvGuanzhu3'");
    target.tvGuanzhu3 = finder.castView(view, R.id.tv_guanzhu3, "field 'tvGuanzhu3'");
    view = finder.findRequiredView(source, R.id.tv_beltetia1, "field 'tvBeltetia1'");
    target.tvBeltetia1 = finder.castView(view, R.id.tv_beltetia1, "field 'tvBeltetia1'");
    view = finder.findRequiredView(source, R.id.tv_beltetia2, "field 'tvBeltetia2'");
    target.tvBeltetia2 = finder.castView(view, R.id.tv_beltetia2, "field 'tvBeltetia2'");
    view = finder.findRequiredView(source, R.id.tv_beltetia3, "field 'tvBeltetia3'");
    target.tvBeltetia3 = finder.castView(view, R.id.tv_beltetia3, "field 'tvBeltetia3'");
    view = finder.findRequiredView(source, R.id.ll_zhong, "field 'llZhong'");
    target.llZhong = finder.castView(view, R.id.ll_zhong, "field 'llZhong'");
  }

  /**
   * Undoes bind field by field so the target stops holding the inflated views; it must clear
   * exactly the fields that bind set.
   */
  @Override
  public void unbind(T target) {
    // Clearing follows the same order as bind, which makes it easy to check that the two lists of
    // 24 fields match.
    target.ivTou = null;
    target.tvUser = null;
    target.rlSuibian = null;
    target.rlReturn = null;
    target.rlTou = null;
    target.tvGuanzhu = null;
    target.tvLeft = null;
    target.rlGuanzhu = null;
    target.tvBeltetia = null;
    target.tvRight = null;
    target.rlBeltetia = null;
    target.mListView = null;
    target.ivSex = null;
    target.rlZhong = null;
    target.rlLogin = null;
    target.ivLeft = null;
    target.rlTou1 = null;
    target.tvGuanzhu1 = null;
    target.tvGuanzhu2 = null;
    target.tvGuanzhu3 = null;
    target.tvBeltetia1 = null;
    target.tvBeltetia2 = null;
    target.tvBeltetia3 = null;
    target.llZhong = null;
  }
}
