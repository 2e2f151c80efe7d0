/*
 * Binds PointRecordFragment's title bar, record list and the two balance texts to the views of its
 * layout; unbind releases them again.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class PointRecordFragment_ViewBinding implements Unbinder {
  private PointRecordFragment fragment;

  @UiThread
  public PointRecordFragment_ViewBinding(PointRecordFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup is required and typed: a missing id or a view of another class throws, and the
    // message names the field.
    fragment.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_point_record_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_point_record_recycler_item, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mPointGoldText = Utils.findRequiredViewAsType(source, R.id.fragment_point_record_point_gold_text, "field 'mPointGoldText'", TextView.class);
    fragment.mPointPeaText = Utils.findRequiredViewAsType(source, R.id.fragment_point_record_point_pea_text, "field 'mPointPeaText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRecordFragment fragment = this.fragment;
    // The cleared fragment reference marks the binding as used, so a second unbind call throws
    // IllegalStateException.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mTitleBar = null;
    fragment.mRecyclerView = null;
    fragment.mPointGoldText = null;
    fragment.mPointPeaText = null;
  }
}
