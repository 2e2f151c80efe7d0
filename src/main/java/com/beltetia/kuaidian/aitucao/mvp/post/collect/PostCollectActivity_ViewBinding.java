/*
 * Connects PostCollectActivity to its layout: the constructor looks up the pager and the title bar
 * by id in the source view and stores them in the activity's fields, and unbind clears them again.
 * One instance serves one target and may be unbound once.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.TabTitleBar;

public class PostCollectActivity_ViewBinding implements Unbinder {
    private PostCollectActivity target;

    @UiThread
    public PostCollectActivity_ViewBinding(PostCollectActivity target, View source) {
        this.target = target;

        // Fails at bind time if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_post_collect_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_post_collect_title_bar, "field 'mTabTitleBar'", TabTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostCollectActivity target = this.target;
        // A second unbind throws; target is cleared before the fields so the binder keeps no
        // reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabTitleBar = null;
    }
}
