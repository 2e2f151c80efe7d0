/*
 * Copies views from an inflated layout into a HotFragment's fields, and clears them again later.
 * bind looks up each of the four required views by id and casts it to the type of its field. The
 * quoted field name is used in ButterKnife's error text when a view is missing.
 */
package com.beltetia.kuaidian.aitucao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.view.XListView;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.mylistview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mylistview, "field 'mListView'");
  }

  /**
   * Nulls the same four fields that bind set. HotFragment's network callbacks test mListView for
   * null to tell that its view is gone.
   */
  @Override public void unbind(T target) {
    target.loadingIv = null;
    target.rl = null;
    target.rlHead = null;
    target.mListView = null;
  }
}
