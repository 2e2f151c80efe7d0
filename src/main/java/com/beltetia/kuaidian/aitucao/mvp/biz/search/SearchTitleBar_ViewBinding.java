/*
 * Finds the search bar's edit text, search button and return wrapper in an inflated view, assigns
 * them to the bar's fields, and nulls them again on unbind. Each lookup fails at once if its id is
 * missing, and the edit text must also be an EditText. Clearing the target on the first unbind
 * makes a second call throw.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class SearchTitleBar_ViewBinding implements Unbinder {

    private SearchTitleBar target;

    @UiThread
    public SearchTitleBar_ViewBinding(SearchTitleBar target, View source) {
        this.target = target;

        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.title_bar_search_edit,
            "field 'mSearchEdit'", EditText.class);
        // The two buttons are only used as plain Views, so they are looked up without a type
        // check.
        target.mSearchBtn = Utils.findRequiredView(source, R.id.title_bar_search_btn, "field 'mSearchBtn'");
        target.mReturnBtn = Utils.findRequiredView(source, R.id.title_bar_search_return_wrap, "field 'mReturnBtn'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTitleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSearchEdit = null;
        target.mSearchBtn = null;
        target.mReturnBtn = null;
    }
}
