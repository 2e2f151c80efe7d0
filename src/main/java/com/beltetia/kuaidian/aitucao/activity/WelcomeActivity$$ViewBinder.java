/*
 * Binds the welcome screen's login row, browse row and status-bar spacer into a WelcomeActivity,
 * and nulls them on unbind. Every lookup is required, so bind fails if the layout lacks rl_login,
 * rl_suibian or rl_tou, or holds a different widget type there. No click handlers are attached
 * here; the activity sets its own in setListener.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

public class WelcomeActivity$$ViewBinder<T extends com.beltetia.kuaidian.aitucao.activity.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    public WelcomeActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.rl_login, "field \'rlLogin\'");
        target.rlLogin = (RelativeLayout)finder.castView(view, R.id.rl_login, "field \'rlLogin\'");
        view = (View)finder.findRequiredView(source, R.id.rl_suibian, "field \'rlSuibian\'");
        target.rlSuibian = (RelativeLayout)finder.castView(view, R.id.rl_suibian, "field \'rlSuibian\'");
        view = (View)finder.findRequiredView(source, R.id.rl_tou, "field \'rlTou\'");
        target.rlTou = (RelativeLayout)finder.castView(view, R.id.rl_tou, "field \'rlTou\'");
    }

    public void unbind(T target) {
        target.rlLogin = null;
        target.rlSuibian = null;
        target.rlTou = null;
    }
}
