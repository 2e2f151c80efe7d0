/*
 * Binds the search screen's title bar, tab layout, pager and two wrapper views by id, checking the
 * type of the first three, and clears all five on unbind.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizSearchActivity_ViewBinding implements Unbinder {
  private BizSearchActivity target;

  @UiThread
  public BizSearchActivity_ViewBinding(BizSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or not of the given class, so the
    // layout must use a SearchTitleBar under this id.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_biz_search_title_bar, "field 'mTitleBar'", SearchTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_biz_search_result_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_biz_search_result_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSearchResultView = Utils.findRequiredView(source, R.id.activity_biz_search_result_wrap, "field 'mSearchResultView'");
    target.mSearchSuggestView = Utils.findRequiredView(source, R.id.activity_biz_search_suggest_frame, "field 'mSearchSuggestView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BizSearchActivity target = this.target;
    // Calling unbind twice fails here. target is set to null before the fields are cleared, so a
    // repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSearchResultView = null;
    target.mSearchSuggestView = null;
  }
}
