/*
 * Binds each view field of a RegisterActivity to the view with the matching id, and clears those
 * fields again. bind looks up every view through the supplied Finder and casts it to the field's
 * type. unbind sets the same ten fields back to null, so it is meant to run after bind, once the
 * views are no longer needed.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking one of these ids fails here,
   * using the quoted field name as the description, rather than leaving a null field for later
   * code to hit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_regitser, "field 'rlRegitser'");
    target.rlRegitser = finder.castView(view, R.id.rl_regitser, "field 'rlRegitser'");
    view = finder.findRequiredView(source, R.id.rl_return, "field 'rlReturn'");
    target.rlReturn = finder.castView(view, R.id.rl_return, "field 'rlReturn'");
    view = finder.findRequiredView(source, R.id.tv_huoqu, "field 'tvHuoqu'");
    target.tvHuoqu = finder.castView(view, R.id.tv_huoqu, "field 'tvHuoqu'");
    view = finder.findRequiredView(source, R.id.rl_yanzhengma, "field 'rlYanzhengma'");
    target.rlYanzhengma = finder.castView(view, R.id.rl_yanzhengma, "field 'rlYanzhengma'");
    // The field is named userphone while its id is et_phone; the description string follows the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'userphone'");
    target.userphone = finder.castView(view, R.id.et_phone, "field 'userphone'");
    view = finder.findRequiredView(source, R.id.et_yanzhengma, "field 'etYanzhengma'");
    target.etYanzhengma = finder.castView(view, R.id.et_yanzhengma, "field 'etYanzhengma'");
    view = finder.findRequiredView(source, R.id.et_yonghuming, "field 'etYonghuming'");
    target.etYonghuming = finder.castView(view, R.id.et_yonghuming, "field 'etYonghuming'");
    view = finder.findRequiredView(source, R.id.et_mima, "field 'etMima'");
    target.etMima = finder.castView(view, R.id.et_mima, "field 'etMima'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = finder.findRequiredView(source, R.id.et_yaoqingma, "field 'etYaoqingma'");
    target.etYaoqingma = finder.castView(view, R.id.et_yaoqingma, "field 'etYaoqingma'");
  }

  @Override public void unbind(T target) {
    target.rlRegitser = null;
    target.rlReturn = null;
    target.tvHuoqu = null;
    target.rlYanzhengma = null;
    target.userphone = null;
    target.etYanzhengma = null;
    target.etYonghuming = null;
    target.etMima = null;
    target.rlTou = null;
    target.etYaoqingma = null;
  }
}
