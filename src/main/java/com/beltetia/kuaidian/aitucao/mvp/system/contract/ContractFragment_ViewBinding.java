/*
 * Binds the title bar and web view of ContractFragment from a source view by id and clears them on
 * unbind. Each view must exist in the layout with the stated type. unbind may run only once per
 * binding, because a second call throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class ContractFragment_ViewBinding implements Unbinder {
    private ContractFragment target;

    @UiThread
    public ContractFragment_ViewBinding(ContractFragment target, View source) {
        this.target = target;

        // Both lookups are required, so a layout missing either id fails at bind time with a
        // message naming the field.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_comment_html_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_common_html_web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the web view and title bar be released while the fragment
        // object remains.
        target.mTitleBar = null;
        target.mWebView = null;
    }
}
