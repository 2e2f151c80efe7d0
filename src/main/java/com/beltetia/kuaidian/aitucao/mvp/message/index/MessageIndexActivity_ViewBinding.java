/*
 * Looks up the activity's title bar, three tab TextViews and ViewPager by id and stores them in
 * its fields, and unbind clears them again. findRequiredViewAsType throws if an id is missing or
 * the view has another type, naming the field, so a layout mismatch fails when binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class MessageIndexActivity_ViewBinding implements Unbinder {
  private MessageIndexActivity target;

  @UiThread
  public MessageIndexActivity_ViewBinding(MessageIndexActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageIndexActivity_ViewBinding(MessageIndexActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_message_index_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mInteractTab = Utils.findRequiredViewAsType(source, R.id.activity_message_index_interact_tab, "field 'mInteractTab'", TextView.class);
    target.mSystemTab = Utils.findRequiredViewAsType(source, R.id.activity_message_index_system_tab, "field 'mSystemTab'", TextView.class);
    target.mRewardTab = Utils.findRequiredViewAsType(source, R.id.activity_message_index_reward_tab, "field 'mRewardTab'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_message_index_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageIndexActivity target = this.target;
    // A second unbind throws instead of passing silently; dropping target first means the binding
    // no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mInteractTab = null;
    target.mSystemTab = null;
    target.mRewardTab = null;
    target.mViewPager = null;
  }
}
