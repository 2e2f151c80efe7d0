/*
 * Finds the fragment's RecyclerView by id in the given root view and stores it in mRecyclerView,
 * throwing if the id is missing or has another type. unbind nulls the field and throws if called a
 * second time.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class MessageInteractFragment_ViewBinding implements Unbinder {
  private MessageInteractFragment target;

  @UiThread
  public MessageInteractFragment_ViewBinding(MessageInteractFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_message_interact_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInteractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
