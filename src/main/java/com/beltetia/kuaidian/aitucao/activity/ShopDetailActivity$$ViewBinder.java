/*
 * Copies each view that the shop detail layout declares into the matching field of a
 * ShopDetailActivity, and clears those fields again. bind looks up every id in the source through
 * the ButterKnife finder, casts the view to the field's declared type and assigns it. unbind sets
 * the same thirty-one fields back to null. Every lookup is required, so bind only succeeds once
 * the activity's layout has been set and contains all of these ids.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;

import com.beltetia.kuaidian.aitucao.R;

public class ShopDetailActivity$$ViewBinder<T extends com.beltetia.kuaidian.aitucao.activity.ShopDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view by id and then casts it. The quoted string names the target
   * field, and ButterKnife uses it in the error it raises when the id is missing or the cast
   * fails. When the activity calls ButterKnife.bind(this), the source searched is the activity
   * itself.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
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
    // myvp is cast to Kanner, the field's custom view type, so the view behind this id must be a
    // Kanner or the cast fails.
    view = finder.findRequiredView(source, R.id.myvp, "field 'myvp'");
    target.myvp = finder.castView(view, R.id.myvp, "field 'myvp'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_number1, "field 'tvNumber1'");
    target.tvNumber1 = finder.castView(view, R.id.tv_number1, "field 'tvNumber1'");
    view = finder.findRequiredView(source, R.id.rl_duihuan, "field 'rlDuihuan'");
    target.rlDuihuan = finder.castView(view, R.id.rl_duihuan, "field 'rlDuihuan'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_number2, "field 'tvNumber2'");
    target.tvNumber2 = finder.castView(view, R.id.tv_number2, "field 'tvNumber2'");
    view = finder.findRequiredView(source, R.id.rl_lunbotu, "field 'rlLunbotu'");
    target.rlLunbotu = finder.castView(view, R.id.rl_lunbotu, "field 'rlLunbotu'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen'");
    target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
    view = finder.findRequiredView(source, R.id.rl_jifen, "field 'rlJifen'");
    target.rlJifen = finder.castView(view, R.id.rl_jifen, "field 'rlJifen'");
    view = finder.findRequiredView(source, R.id.tv_youfei, "field 'tvYoufei'");
    target.tvYoufei = finder.castView(view, R.id.tv_youfei, "field 'tvYoufei'");
    view = finder.findRequiredView(source, R.id.rl_youfei, "field 'rlYoufei'");
    target.rlYoufei = finder.castView(view, R.id.rl_youfei, "field 'rlYoufei'");
    view = finder.findRequiredView(source, R.id.tv_kucun, "field 'tvKucun'");
    target.tvKucun = finder.castView(view, R.id.tv_kucun, "field 'tvKucun'");
    view = finder.findRequiredView(source, R.id.rl_kucun, "field 'rlKucun'");
    target.rlKucun = finder.castView(view, R.id.rl_kucun, "field 'rlKucun'");
    view = finder.findRequiredView(source, R.id.rl_zhong, "field 'rlZhong'");
    target.rlZhong = finder.castView(view, R.id.rl_zhong, "field 'rlZhong'");
    view = finder.findRequiredView(source, R.id.rl_jianjie, "field 'rlJianjie'");
    target.rlJianjie = finder.castView(view, R.id.rl_jianjie, "field 'rlJianjie'");
    // The id tv_tuo is paired with the field named tuo rather than tvTuo. The id and the field
    // name have to stay matched as written here and in the activity's @Bind annotation.
    view = finder.findRequiredView(source, R.id.tv_tuo, "field 'tuo'");
    target.tuo = finder.castView(view, R.id.tv_tuo, "field 'tuo'");
  }

  /**
   * Drops every reference that bind set, in the same order. After this call, any access to these
   * fields on the target yields null until bind runs again.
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
    target.myvp = null;
    target.iv = null;
    target.tvNumber = null;
    target.tvNumber1 = null;
    target.rlDuihuan = null;
    target.tvContent = null;
    target.tvShop = null;
    target.rlTou = null;
    target.loadingIv = null;
    target.rl = null;
    target.tvNumber2 = null;
    target.rlLunbotu = null;
    target.tvJifen = null;
    target.rlJifen = null;
    target.tvYoufei = null;
    target.rlYoufei = null;
    target.tvKucun = null;
    target.rlKucun = null;
    target.rlZhong = null;
    target.rlJianjie = null;
    target.tuo = null;
  }
}
