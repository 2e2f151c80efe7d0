/*
 * Binds the welcome index fragment's reward text, start button and skip button to their views by
 * ID, and clears them again on unbind. Lookups use Butter Knife's required-view helpers, which
 * fail at bind time when an ID is missing from the layout or, for the text, when the view is not a
 * TextView.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class WelcomeIndexFragment_ViewBinding implements Unbinder {
    private WelcomeIndexFragment fragment;

    @UiThread
    public WelcomeIndexFragment_ViewBinding(WelcomeIndexFragment fragment, View source) {
        this.fragment = fragment;
        this.fragment.mPointText = Utils.findRequiredViewAsType(source, R.id.fragment_mission_welcome_index_reward_text, "field 'mPointText'", TextView.class);
        this.fragment.mStartBtn = Utils.findRequiredView(source, R.id.fragment_mission_welcome_index_start_btn, "field 'mStartBtn'");
        this.fragment.mSkipBtn = Utils.findRequiredView(source, R.id.fragment_mission_welcome_index_skip_btn, "field 'mSkipBtn'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeIndexFragment fragment = this.fragment;
        // A second unbind is an error rather than a no-op, because the first call already cleared
        // the fragment reference.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.mPointText = null;
        fragment.mStartBtn = null;
        fragment.mSkipBtn = null;
    }
}
