/*
 * Connects FeedbackFragment's view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each of the four views by id and assigns it. Afterwards unbind
 * must be called once to drop those references.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.PictureSelectorView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

/**
 * @see FeedbackFragment
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    @UiThread
    public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has the wrong type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_system_feedback_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.fragment_system_feedback_content_edit, "field 'mEditText'", EditText.class);
        target.mSubmitBtn = Utils.findRequiredView(source, R.id.fragment_system_feedback_submit_btn, "field 'mSubmitBtn'");
        target.mPictureSelector = Utils.findRequiredViewAsType(source, R.id.fragment_system_feedback_picture_selector, "field 'mPictureSelector'", PictureSelectorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without holding them.
        target.mTitleBar = null;
        target.mEditText = null;
        target.mSubmitBtn = null;
        target.mPictureSelector = null;
    }
}
