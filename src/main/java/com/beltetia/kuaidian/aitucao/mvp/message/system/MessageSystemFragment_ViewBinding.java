/*
 * Connects MessageSystemFragment to its layout by looking up the recycler view by ID at
 * construction and clearing that reference on unbind.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class MessageSystemFragment_ViewBinding implements Unbinder {
  private MessageSystemFragment target;

  @UiThread
  public MessageSystemFragment_ViewBinding(MessageSystemFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this ID or the view is not a RecyclerView, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_message_system_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSystemFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
