/*
 * Binds the title bar, header view and recycler view of UserActiveFragment to its fields by id.
 * Each lookup fails through findRequiredViewAsType if the view is absent or has a different type,
 * and the error names the field. unbind nulls all three fields and drops the target, so calling it
 * twice throws IllegalStateException.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class UserActiveFragment_ViewBinding implements Unbinder {
    private UserActiveFragment target;

    @UiThread
    public UserActiveFragment_ViewBinding(UserActiveFragment target, View source) {
        this.target = target;

        // The title bar and header are this package's own custom views, so the layout must declare
        // those exact classes for these lookups to pass.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_user_active_title_bar, "field 'mTitleBar'", UserActiveTitleBar.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.fragment_user_active_header_view, "field 'mHeaderView'", UserActiveHeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_user_active_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserActiveFragment target = this.target;
        // The target check comes first so that no field is touched on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mHeaderView = null;
        target.mRecyclerView = null;
    }
}
