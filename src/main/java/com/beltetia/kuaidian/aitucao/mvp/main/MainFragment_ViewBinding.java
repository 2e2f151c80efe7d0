/*
 * Butter Knife binding for MainFragment. The constructor finds the tab bar in the inflated view
 * and assigns mTabLayout, and unbind clears the field again.
 */
package com.beltetia.kuaidian.aitucao.mvp.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

/**
 * @see MainFragment
 */
public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or if the view found is not a TabLayout.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field makes a second unbind throw rather than run twice.
        this.target = null;

        target.mTabLayout = null;
    }
}
