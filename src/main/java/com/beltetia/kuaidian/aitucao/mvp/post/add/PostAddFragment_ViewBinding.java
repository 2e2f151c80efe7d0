/*
 * Connects PostAddFragment's view fields to the views in a given layout and later disconnects
 * them. The constructor finds each view by id inside source and assigns it to the matching field,
 * casting where a specific type is required; the string passed along names the field for the error
 * raised when a view is missing or has the wrong type. unbind nulls every field and drops its own
 * reference to the fragment, so it can run only once per binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.HorizontalRecyclerView;
import com.beltetia.kuaidian.aitucao.widget.PictureSelectorView;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormTextAreaItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class PostAddFragment_ViewBinding implements Unbinder {
	private PostAddFragment target;

	/**
	 * Must run on the UI thread; a layout lacking any of the thirteen ids fails here at binding
	 * time rather than later on first use.
	 */
	@UiThread public PostAddFragment_ViewBinding(PostAddFragment target, View source) {
		this.target = target;

		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_post_add_title_bar, "field 'mTitleBar'", DefaultTitleBar.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_post_add_scroll_view, "field 'mScrollView'", NestedScrollView.class);
		target.mPostLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_post_add_label_recycler_view, "field 'mPostLabelRecyclerView'", HorizontalRecyclerView.class);
		target.mPostLimitText = Utils.findRequiredViewAsType(source, R.id.fragment_post_add_post_num_limit_text, "field 'mPostLimitText'", TextView.class);
		target.mPostNumText = Utils.findRequiredViewAsType(source, R.id.fragment_post_add_post_num_current_text, "field 'mPostNumText'", TextView.class);
		target.mLocationText = Utils.findRequiredViewAsType(source, R.id.fragment_post_add_location_text, "field 'mLocationText'", TextView.class);
		target.mContentTextArea = Utils.findRequiredViewAsType(source, R.id.fragment_post_add_content_text_area, "field 'mContentTextArea'", FormTextAreaItem.class);
		// The three clickable wrappers stay plain View fields, so no cast is needed for them.
		target.mMoreLabelBtn = Utils.findRequiredView(source, R.id.fragment_post_add_label_more_wrap, "field 'mMoreLabelBtn'");
		target.mAnonBtn = Utils.findRequiredView(source, R.id.fragment_post_add_anon_wrap, "field 'mAnonBtn'");
		target.mAnonImg = Utils.findRequiredViewAsType(source, R.id.fragment_post_add_anon_img, "field 'mAnonImg'", ImageView.class);
		target.mAnonText = Utils.findRequiredViewAsType(source, R.id.fragment_post_add_anon_text, "field 'mAnonText'", TextView.class);
		target.mLocationBtn = Utils.findRequiredView(source, R.id.fragment_post_add_location_wrap, "field 'mLocationBtn'");
		target.mPictureSelector = Utils.findRequiredViewAsType(source, R.id.fragment_post_add_picture_selector_view, "field 'mPictureSelector'", PictureSelectorView.class);
	}

	@Override @CallSuper public void unbind() {
		PostAddFragment target = this.target;
		// A second call finds target already null and throws, so callers must unbind exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fragment's fields releases the views and lets null checks such as the one in
		// onPageStart see that the view is gone.
		target.mTitleBar = null;
		target.mScrollView = null;
		target.mPostLabelRecyclerView = null;
		target.mPostLimitText = null;
		target.mPostNumText = null;
		target.mLocationText = null;
		target.mContentTextArea = null;
		target.mMoreLabelBtn = null;
		target.mAnonBtn = null;
		target.mAnonImg = null;
		target.mAnonText = null;
		target.mLocationBtn = null;
		target.mPictureSelector = null;
	}
}
