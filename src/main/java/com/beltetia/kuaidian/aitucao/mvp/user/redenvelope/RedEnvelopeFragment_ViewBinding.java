/*
 * Binds RedEnvelopeFragment's title bar and recycler view fields from its inflated view and clears
 * them again on unbind. The constructor looks up each view by id and type and fails when one is
 * missing. unbind nulls both fields and works only once.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.redenvelope;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class RedEnvelopeFragment_ViewBinding implements Unbinder {
    private RedEnvelopeFragment target;

    @UiThread
    public RedEnvelopeFragment_ViewBinding(RedEnvelopeFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_user_red_envelope_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_user_red_envelope_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedEnvelopeFragment target = this.target;
        // A second unbind finds target already cleared and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
    }
}
