/*
 * Binds the suggestion fragment's recycler view from an inflated view and releases it again. The
 * constructor finds the view by id and fails at once if it is missing or is not a RecyclerView.
 * unbind nulls both the stored target and the fragment's field.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizSearchSuggestFragment_ViewBinding implements Unbinder {

    private BizSearchSuggestFragment target;

    @UiThread
    public BizSearchSuggestFragment_ViewBinding(BizSearchSuggestFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_search_suggest_recycler_view,
            "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BizSearchSuggestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the field, so any second unbind call fails the check above
        // instead of running again.
        this.target = null;

        target.mRecyclerView = null;
    }
}
