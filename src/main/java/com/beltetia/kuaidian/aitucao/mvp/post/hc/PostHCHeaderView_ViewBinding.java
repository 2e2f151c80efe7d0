/*
 * Looks up the five child views of the post header in an inflated view and assigns them to the
 * header's fields, then clears them on unbind. A missing id or a wrong view type fails at lookup
 * time, with the field name in the message.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.hc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.HtmlContentWebView;

public class PostHCHeaderView_ViewBinding implements Unbinder {
    private PostHCHeaderView target;

    @UiThread
    public PostHCHeaderView_ViewBinding(PostHCHeaderView target, View source) {
        this.target = target;

        target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.header_post_hc_title_text, "field 'mHeaderText'", TextView.class);
        target.mLabelImg = Utils.findRequiredViewAsType(source, R.id.header_post_hc_label_img, "field 'mLabelImg'", ImageView.class);
        target.mContentWebView = Utils.findRequiredViewAsType(source, R.id.header_post_hc_content_web_view, "field 'mContentWebView'", HtmlContentWebView.class);
        target.mLikeBtn = Utils.findRequiredViewAsType(source, R.id.header_post_hc_content_like_img, "field 'mLikeBtn'", ImageView.class);
        target.mCommentNumText = Utils.findRequiredViewAsType(source, R.id.header_post_hc_comment_num_text, "field 'mCommentNumText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostHCHeaderView target = this.target;
        // A second unbind throws rather than passing silently. The target reference is dropped
        // before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the header's references to its child views.
        target.mHeaderText = null;
        target.mLabelImg = null;
        target.mContentWebView = null;
        target.mLikeBtn = null;
        target.mCommentNumText = null;
    }
}
