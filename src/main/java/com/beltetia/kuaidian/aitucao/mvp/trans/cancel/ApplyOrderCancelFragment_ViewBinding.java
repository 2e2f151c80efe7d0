/*
 * Binds the title bar and web view of ApplyOrderCancelFragment from its inflated view, and clears
 * them again on unbind. The constructor fails through findRequiredViewAsType if either id is
 * missing or names a view of another type. unbind works only once: a second call finds target null
 * and throws IllegalStateException.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.MyWebView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class ApplyOrderCancelFragment_ViewBinding implements Unbinder {
  private ApplyOrderCancelFragment target;

  @UiThread
  public ApplyOrderCancelFragment_ViewBinding(ApplyOrderCancelFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_comment_html_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_common_html_web_view, "field 'mWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyOrderCancelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, which is what makes any later unbind call
    // fail fast.
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;
  }
}
