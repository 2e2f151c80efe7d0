/*
 * Binds the revoke fragment's RecyclerView by id from the inflated view and clears it again on
 * unbind. The lookup is required and type-checked, so a missing id or a view of another type fails
 * at bind time.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class BizShopExposureRevokeFragment_ViewBinding implements Unbinder {
  private BizShopExposureRevokeFragment target;

  @UiThread
  public BizShopExposureRevokeFragment_ViewBinding(BizShopExposureRevokeFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_biz_shop_exposure_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizShopExposureRevokeFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
