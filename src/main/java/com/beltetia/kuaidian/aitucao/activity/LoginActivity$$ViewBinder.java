/*
 * Connects the login screen's layout to the activity's view fields for ButterKnife. bind looks up
 * each of twelve views by id in the given source, casts it to the field's declared type and stores
 * it on the target activity, and unbind clears the same twelve fields. ButterKnife.bind(this) in
 * the activity drives bind, so every id here must exist in the inflated layout before any of these
 * fields is used.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.utils.RotateLoading;

/**
 * The bound T extends LoginActivity lets this binder assign the activity's package-private fields
 * directly, so those fields must stay visible within the package for this class to compile.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows one pattern: findRequiredView fails with the quoted field
   * description when the id is absent, rather than leaving the field null, and castView converts
   * the plain View to the field's type, for example RotateLoading for rotateloading.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin'");
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'");
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQq'");
    target.ivQq = finder.castView(view, R.id.iv_qq, "field 'ivQq'");
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
    view = finder.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo'");
    target.ivWeibo = finder.castView(view, R.id.iv_weibo, "field 'ivWeibo'");
    view = finder.findRequiredView(source, R.id.rl_return, "field 'rlReturn'");
    target.rlReturn = finder.castView(view, R.id.rl_return, "field 'rlReturn'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.et_yonghuming, "field 'etYonghuming'");
    target.etYonghuming = finder.castView(view, R.id.et_yonghuming, "field 'etYonghuming'");
    view = finder.findRequiredView(source, R.id.et_mima, "field 'etMima'");
    target.etMima = finder.castView(view, R.id.et_mima, "field 'etMima'");
    view = finder.findRequiredView(source, R.id.rotateloading, "field 'rotateloading'");
    target.rotateloading = finder.castView(view, R.id.rotateloading, "field 'rotateloading'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
  }

  /**
   * Nulling each field drops the activity's references to its views, so any field read after
   * unbind is null.
   */
  @Override public void unbind(T target) {
    target.rl = null;
    target.rlLogin = null;
    target.ivQq = null;
    target.ivWechat = null;
    target.ivWeibo = null;
    target.rlReturn = null;
    target.tvRegister = null;
    target.etYonghuming = null;
    target.etMima = null;
    target.rotateloading = null;
    target.rlTou = null;
    target.tvForget = null;
  }
}
