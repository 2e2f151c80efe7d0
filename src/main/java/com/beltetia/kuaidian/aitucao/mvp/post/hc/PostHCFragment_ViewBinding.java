/*
 * Binds the four views of the post detail fragment from an inflated layout into the fragment's
 * fields, and clears them again on unbind. Each lookup requires the id to exist with the given
 * view type and names the field in its error otherwise.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.hc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.post.info.PostInfoTitleBar;
import com.beltetia.kuaidian.aitucao.widget.CommentView;

public class PostHCFragment_ViewBinding implements Unbinder {
    private PostHCFragment target;

    @UiThread
    public PostHCFragment_ViewBinding(PostHCFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_post_hc_info_title_bar, "field 'mTitleBar'", PostInfoTitleBar.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.fragment_post_hc_header_view, "field 'mHeaderView'", PostHCHeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_post_hc_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCommentView = Utils.findRequiredViewAsType(source, R.id.fragment_post_hc_info_comment_view, "field 'mCommentView'", CommentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostHCFragment target = this.target;
        // A second unbind throws. The target reference is dropped before the fields are cleared,
        // so this binding cannot act twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the fragment keeps no references to the torn-down view
        // hierarchy.
        target.mTitleBar = null;
        target.mHeaderView = null;
        target.mRecyclerView = null;
        target.mCommentView = null;
    }
}
