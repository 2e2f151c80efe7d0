/*
 * Connects the four view fields of WishPoolFragment to views in an inflated layout, and releases
 * them again. bind looks up each id with findRequiredView and casts it to the field's type. unbind
 * nulls the same fields, and the fragment's HTTP callbacks test for that afterwards.
 */
package com.beltetia.kuaidian.aitucao.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.view.XListView;

public class WishPoolFragment$$ViewBinder<T extends WishPoolFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description of the target field, so a missing or wrongly typed view is
    // reported by field name.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.mylistview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mylistview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
  }

  @Override
  public void unbind(T target) {
    target.gridview = null;
    target.mListView = null;
    target.loadingIv = null;
    target.rl = null;
  }
}
