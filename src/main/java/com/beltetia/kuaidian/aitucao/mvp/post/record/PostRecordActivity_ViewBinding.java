/*
 * Binds the post record screen's pager and tab title bar from the inflated root into the
 * activity's fields, and nulls them on unbind. Each lookup throws if the id is absent or the view
 * has another type.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.TabTitleBar;

public class PostRecordActivity_ViewBinding implements Unbinder {
  private PostRecordActivity target;

  @UiThread
  public PostRecordActivity_ViewBinding(PostRecordActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils
        .findRequiredViewAsType(source, R.id.activity_post_record_view_pager,
            "field 'mViewPager'", ViewPager.class);
    target.mTabTitleBar = Utils
        .findRequiredViewAsType(source, R.id.activity_post_record_title_bar,
            "field 'mTabTitleBar'", TabTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostRecordActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabTitleBar = null;
  }
}
