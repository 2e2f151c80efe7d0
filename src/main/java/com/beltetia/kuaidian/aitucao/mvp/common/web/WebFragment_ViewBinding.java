/*
 * Connects WebFragment's title bar and web view fields to views found in the inflated layout, and
 * clears them again on unbind. The constructor requires both views to exist with the expected
 * types. unbind clears the stored target before nulling the fields, so a second call throws rather
 * than clearing twice.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.MyWebView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_web_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_web_view, "field 'mWebView'", MyWebView.class);
  }

  @Override
  @CallSuper public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;
  }
}
