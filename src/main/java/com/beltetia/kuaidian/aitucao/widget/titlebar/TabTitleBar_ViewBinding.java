/*
 * Fills TabTitleBar's return-button and segment-group fields from a source view by id, failing if
 * either is missing or the group has the wrong type, and nulls them again on unbind.
 */
package com.beltetia.kuaidian.aitucao.widget.titlebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.SegmentRadioGroup;

public class TabTitleBar_ViewBinding implements Unbinder {
  private TabTitleBar target;

  @UiThread
  public TabTitleBar_ViewBinding(TabTitleBar target, View source) {
    this.target = target;

    target.mReturnBtn = Utils.findRequiredView(source, R.id.title_bar_tab_frame_return_wrap, "field 'mReturnBtn'");
    target.mSegmentRadioGroup = Utils.findRequiredViewAsType(source, R.id.title_bar_tab_frame_segment_radio_group, "field 'mSegmentRadioGroup'", SegmentRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTitleBar target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnBtn = null;
    target.mSegmentRadioGroup = null;
  }
}
