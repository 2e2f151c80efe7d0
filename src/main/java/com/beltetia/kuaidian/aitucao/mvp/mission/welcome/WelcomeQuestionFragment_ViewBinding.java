/*
 * Binds the question fragment's RecyclerView, question number text and question text to their
 * views by ID, and clears them again on unbind. Each lookup is required and type-checked, so a
 * missing ID or a view of another type fails at bind time rather than later.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;

public class WelcomeQuestionFragment_ViewBinding implements Unbinder {
    private WelcomeQuestionFragment fragment;

    @UiThread
    public WelcomeQuestionFragment_ViewBinding(WelcomeQuestionFragment fragment, View source) {
        this.fragment = fragment;
        this.fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_mission_welcome_question_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        this.fragment.mNumberText = Utils.findRequiredViewAsType(source, R.id.fragment_mission_welcome_question_number_text, "field 'mNumberText'", TextView.class);
        this.fragment.mQuestionText = Utils.findRequiredViewAsType(source, R.id.fragment_mission_welcome_question_text, "field 'mQuestionText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeQuestionFragment fragment = this.fragment;
        // Unbinding twice throws, because the first call sets the fragment reference to null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.mRecyclerView = null;
        fragment.mNumberText = null;
        fragment.mQuestionText = null;
    }
}
