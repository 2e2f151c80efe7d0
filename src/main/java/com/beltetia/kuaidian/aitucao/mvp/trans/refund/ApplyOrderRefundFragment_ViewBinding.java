/*
 * Binds the title bar and web view of the refund fragment to its fields by view id, and clears
 * them on unbind. Construction fails through findRequiredViewAsType if either id is missing from
 * source or the view has another type. unbind works once per binding: a second call throws because
 * target was already cleared.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.MyWebView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class ApplyOrderRefundFragment_ViewBinding implements Unbinder {
    private ApplyOrderRefundFragment target;

    @UiThread
    public ApplyOrderRefundFragment_ViewBinding(ApplyOrderRefundFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_comment_html_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_common_html_web_view, "field 'mWebView'", MyWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyOrderRefundFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields is what makes any later unbind call hit the
        // exception above.
        this.target = null;

        target.mTitleBar = null;
        target.mWebView = null;
    }
}
