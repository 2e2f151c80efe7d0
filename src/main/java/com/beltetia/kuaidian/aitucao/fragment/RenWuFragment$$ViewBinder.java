/*
 * Copies the grid, loading image and overlay views into a RenWuFragment's fields, and clears them
 * again. bind finds each required view by id and casts it to the type of its field. unbind nulls
 * all three, which the fragment's network callbacks test before touching views.
 */
package com.beltetia.kuaidian.aitucao.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

public class RenWuFragment$$ViewBinder<T extends RenWuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
  }

  @Override public void unbind(T target) {
    target.gridview = null;
    target.loadingIv = null;
    target.rl = null;
  }
}
