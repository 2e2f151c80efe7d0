/*
 * Binds the reward fragment's correct-count text, point text and start button to their views by
 * ID, and clears them again on unbind. The two texts are looked up as TextView, so a view of
 * another type, or any missing ID, fails when binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class WelcomeRewardFragment_ViewBinding implements Unbinder {
    private WelcomeRewardFragment fragment;

    @UiThread
    public WelcomeRewardFragment_ViewBinding(WelcomeRewardFragment fragment, View source) {
        this.fragment = fragment;
        this.fragment.mCorrectNumText = Utils.findRequiredViewAsType(source, R.id.fragment_mission_welcome_reward_correct_num_text, "field 'mCorrectNumText'", TextView.class);
        this.fragment.mPointText = Utils.findRequiredViewAsType(source, R.id.fragment_mission_welcome_reward_point_text, "field 'mPointText'", TextView.class);
        this.fragment.mStartBtn = Utils.findRequiredView(source, R.id.fragment_mission_welcome_reward_start_btn, "field 'mStartBtn'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeRewardFragment fragment = this.fragment;
        // A second unbind throws instead of passing silently, since the fragment reference is
        // already null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.mCorrectNumText = null;
        fragment.mPointText = null;
        fragment.mStartBtn = null;
    }
}
