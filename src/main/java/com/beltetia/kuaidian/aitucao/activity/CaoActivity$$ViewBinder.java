/*
 * Copies twenty views from a layout into the matching fields of a CaoActivity or subclass, and
 * later clears them. ButterKnife calls bind with a Finder, which looks each view up by resource id
 * in the source and casts it to the field's declared type. unbind nulls the same fields so the
 * target no longer holds view references. The quoted text passed with each lookup names the field
 * in the error raised when the view is absent or has the wrong type.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

/**
 * The bound type T lets one binder serve CaoActivity and any subclass. Because fields are assigned
 * directly through target, every bound field in CaoActivity must be visible from this package and
 * so cannot be private.
 */
public class CaoActivity$$ViewBinder<T extends CaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind throw
   * instead of leaving a field null. The reused local view only carries each result to the cast on
   * the following line.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tou, "field 'ivTou'");
    target.ivTou = finder.castView(view, R.id.iv_tou, "field 'ivTou'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.tv_user1, "field 'tvUser1'");
    target.tvUser1 = finder.castView(view, R.id.tv_user1, "field 'tvUser1'");
    view = finder.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.rlTou = finder.castView(view, R.id.rl_tou, "field 'rlTou'");
    view = finder.findRequiredView(source, R.id.ll_my1, "field 'llMy1'");
    target.llMy1 = finder.castView(view, R.id.ll_my1, "field 'llMy1'");
    view = finder.findRequiredView(source, R.id.ll_my2, "field 'llMy2'");
    target.llMy2 = finder.castView(view, R.id.ll_my2, "field 'llMy2'");
    view = finder.findRequiredView(source, R.id.ll_my3, "field 'llMy3'");
    target.llMy3 = finder.castView(view, R.id.ll_my3, "field 'llMy3'");
    view = finder.findRequiredView(source, R.id.ll_my4, "field 'llMy4'");
    target.llMy4 = finder.castView(view, R.id.ll_my4, "field 'llMy4'");
    view = finder.findRequiredView(source, R.id.item_my1, "field 'itemMy1'");
    target.itemMy1 = finder.castView(view, R.id.item_my1, "field 'itemMy1'");
    view = finder.findRequiredView(source, R.id.item_my4, "field 'itemMy4'");
    target.itemMy4 = finder.castView(view, R.id.item_my4, "field 'itemMy4'");
    view = finder.findRequiredView(source, R.id.tv_user2, "field 'tvUser2'");
    target.tvUser2 = finder.castView(view, R.id.tv_user2, "field 'tvUser2'");
    view = finder.findRequiredView(source, R.id.rl_exit, "field 'rlExit'");
    target.rlExit = finder.castView(view, R.id.rl_exit, "field 'rlExit'");
    // sc is cast to NotifyingScrollView, its declared type, and CaoActivity.initView later
    // attaches a touch listener to it, so this binding must succeed before initView runs.
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = finder.castView(view, R.id.sc, "field 'sc'");
    view = finder.findRequiredView(source, R.id.tv_huancun, "field 'tvHuancun'");
    target.tvHuancun = finder.castView(view, R.id.tv_huancun, "field 'tvHuancun'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.item_my2, "field 'itemMy2'");
    target.itemMy2 = finder.castView(view, R.id.item_my2, "field 'itemMy2'");
    view = finder.findRequiredView(source, R.id.item_my3, "field 'itemMy3'");
    target.itemMy3 = finder.castView(view, R.id.item_my3, "field 'itemMy3'");
    view = finder.findRequiredView(source, R.id.item_my10, "field 'itemMy10'");
    target.itemMy10 = finder.castView(view, R.id.item_my10, "field 'itemMy10'");
    view = finder.findRequiredView(source, R.id.rl_sc, "field 'rlSc'");
    target.rlSc = finder.castView(view, R.id.rl_sc, "field 'rlSc'");
    view = finder.findRequiredView(source, R.id.item_yaoqing, "field 'itemYaoqing'");
    target.itemYaoqing = finder.castView(view, R.id.item_yaoqing, "field 'itemYaoqing'");
  }

  /**
   * Nulls exactly the twenty fields that bind set, in the same order. A field added to bind must
   * also be added here, or it keeps its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivTou = null;
    target.tvUser = null;
    target.tvUser1 = null;
    target.rlTou = null;
    target.llMy1 = null;
    target.llMy2 = null;
    target.llMy3 = null;
    target.llMy4 = null;
    target.itemMy1 = null;
    target.itemMy4 = null;
    target.tvUser2 = null;
    target.rlExit = null;
    target.sc = null;
    target.tvHuancun = null;
    target.ivSex = null;
    target.itemMy2 = null;
    target.itemMy3 = null;
    target.itemMy10 = null;
    target.rlSc = null;
    target.itemYaoqing = null;
  }
}
