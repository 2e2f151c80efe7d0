/*
 * Binds and clears XuanFragment's list field: bind finds the view with id tv_mianyou2, failing
 * with the field name if it is absent, and casts it into mListView; unbind sets the field back to
 * null.
 */
package com.beltetia.kuaidian.aitucao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.view.XListView;

public class XuanFragment$$ViewBinder<T extends XuanFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_mianyou2, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.tv_mianyou2, "field 'mListView'");
    }

    @Override public void unbind(T target) {
        target.mListView = null;
    }
}
