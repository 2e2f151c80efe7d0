/*
 * Binds the appeal fragment's recycler view from an inflated view and releases it again. The
 * constructor fails at once if the id is missing or the view is not a RecyclerView. unbind nulls
 * the stored target and the field, and a second call throws.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizShopExposureAppealFragment_ViewBinding implements Unbinder {

    private BizShopExposureAppealFragment target;

    @UiThread
    public BizShopExposureAppealFragment_ViewBinding(BizShopExposureAppealFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_exposure_recycler_view,
            "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BizShopExposureAppealFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, so a repeated unbind fails the null check above.
        this.target = null;

        target.mRecyclerView = null;
    }
}
