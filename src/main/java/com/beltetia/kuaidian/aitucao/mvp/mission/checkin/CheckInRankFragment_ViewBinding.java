/*
 * Connects CheckInRankFragment to its web layout: construction looks up the title bar and web view
 * by ID and assigns them to the fragment, and unbind clears both references.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.MyWebView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class CheckInRankFragment_ViewBinding implements Unbinder {
  private CheckInRankFragment target;

  @UiThread
  public CheckInRankFragment_ViewBinding(CheckInRankFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_web_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    // Each lookup throws if its ID is missing or the view has the wrong type, naming the field in
    // the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_web_view, "field 'mWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInRankFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind.
    target.mTitleBar = null;
    target.mWebView = null;
  }
}
