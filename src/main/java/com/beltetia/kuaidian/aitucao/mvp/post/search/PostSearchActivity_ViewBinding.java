/*
 * Binds the activity's title bar, tab layout and view pager to their layout ids, and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type. unbind
 * nulls the fields and refuses to run twice.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.SearchTitleBar;

public class PostSearchActivity_ViewBinding implements Unbinder {
  private PostSearchActivity target;

  @UiThread
  public PostSearchActivity_ViewBinding(PostSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_post_search_title_bar, "field 'mTitleBar'", SearchTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_post_search_result_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_post_search_result_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSearchActivity target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
