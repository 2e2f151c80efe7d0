/*
 * Connects GuideFragment's pager and indicator fields to views in its layout by id, and unbind
 * clears both again. unbind works once; a second call throws because target is already null.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

/**
 * @see GuideFragment
 */
public class GuideFragment_ViewBinding implements Unbinder {
    private GuideFragment target;

    @UiThread
    public GuideFragment_ViewBinding(GuideFragment target, View source) {
        this.target = target;

        // Each lookup throws with the field's name if the id is absent or the view has another
        // type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_guide_viewPager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_guide_indicator, "field 'mIndicator'", com.shizhefei.view.indicator.FixedIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references keeps the fragment from holding views it no longer shows.
        target.mViewPager = null;
        target.mIndicator = null;
    }
}
