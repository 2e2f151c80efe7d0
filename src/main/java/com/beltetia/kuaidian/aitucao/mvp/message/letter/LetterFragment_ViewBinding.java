/*
 * Binds LetterFragment's title bar and recycler view from the inflated root, and clears both on
 * unbind, which can succeed only once per binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.letter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class LetterFragment_ViewBinding implements Unbinder {
  private LetterFragment fragment;

  @UiThread
  public LetterFragment_ViewBinding(LetterFragment fragment, View source) {
    this.fragment = fragment;
    // Each lookup throws, naming the field, if the id is absent from source or its view is not of
    // the given type.
    fragment.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_letter_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_letter_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterFragment fragment = this.fragment;
    // A null this.fragment means unbind already ran, so a repeat call throws instead of clearing
    // fields again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mTitleBar = null;
    fragment.mRecyclerView = null;
  }
}
