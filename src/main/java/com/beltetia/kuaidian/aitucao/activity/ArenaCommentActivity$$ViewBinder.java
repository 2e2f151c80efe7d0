/*
 * Connects the views of an ArenaCommentActivity's layout to the activity's fields, and later
 * clears them. bind looks up each id in the given source through the finder and casts the view to
 * the field's declared type. It does this for nineteen fields, and unbind sets those same nineteen
 * fields back to null. bind needs the layout to be inflated first; the activity calls
 * ButterKnife.bind(this) right after setContentView.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.view.XListView;

public class ArenaCommentActivity$$ViewBinder<T extends com.beltetia.kuaidian.aitucao.activity.ArenaCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local holds each looked-up view only until it is cast and stored, so the order of
    // the pairs below does not matter.
    View view;
    // findRequiredView raises an error when the id is missing from the source, and castView does
    // so when the type is wrong; the quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = (RelativeLayout) finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = finder.findRequiredView(source, R.id.left_return, "field 'leftReturn'");
    target.leftReturn = (ImageView) finder.castView(view, R.id.left_return, "field 'leftReturn'");
    view = finder.findRequiredView(source, R.id.rl_left_return, "field 'rlLeftReturn'");
    target.rlLeftReturn = (RelativeLayout) finder.castView(view, R.id.rl_left_return, "field 'rlLeftReturn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right1, "field 'tvRight1'");
    target.tvRight1 = (TextView) finder.castView(view, R.id.tv_right1, "field 'tvRight1'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.iv_home_left, "field 'ivHomeLeft'");
    target.ivHomeLeft = (ImageView) finder.castView(view, R.id.iv_home_left, "field 'ivHomeLeft'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = (RelativeLayout) finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = (RelativeLayout) finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.rl_zhengfang, "field 'rlZhengfang'");
    target.rlZhengfang = (RelativeLayout) finder.castView(view, R.id.rl_zhengfang, "field 'rlZhengfang'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_fanfang, "field 'rlFanfang'");
    target.rlFanfang = (RelativeLayout) finder.castView(view, R.id.rl_fanfang, "field 'rlFanfang'");
    // mListView is cast to the app's XListView, so the mylistview element in the layout must be
    // that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.mylistview, "field 'mListView'");
    target.mListView = (XListView) finder.castView(view, R.id.mylistview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_left_xian, "field 'tvLeftXian'");
    target.tvLeftXian = (TextView) finder.castView(view, R.id.tv_left_xian, "field 'tvLeftXian'");
    view = finder.findRequiredView(source, R.id.tv_right_xian, "field 'tvRightXian'");
    target.tvRightXian = (TextView) finder.castView(view, R.id.tv_right_xian, "field 'tvRightXian'");
    view = finder.findRequiredView(source, R.id.pinglun_comment, "field 'pinglunComment'");
    target.pinglunComment = (RelativeLayout) finder.castView(view, R.id.pinglun_comment, "field 'pinglunComment'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = (ImageView) finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'rl'");
  }

  /**
   * unbind is the reverse of bind and works field by field over the same list.
   */
  @Override
  public void unbind(T target) {
    // After these assignments the activity's view fields are null, so no code may use them until
    // bind runs again.
    target.rlTou = null;
    target.leftReturn = null;
    target.rlLeftReturn = null;
    target.title = null;
    target.ivRight = null;
    target.tvRight1 = null;
    target.rlRight = null;
    target.ivHomeLeft = null;
    target.rlLeft = null;
    target.rlHead = null;
    target.rlZhengfang = null;
    target.tvRight = null;
    target.rlFanfang = null;
    target.mListView = null;
    target.tvLeftXian = null;
    target.tvRightXian = null;
    target.pinglunComment = null;
    target.loadingIv = null;
    target.rl = null;
  }
}
