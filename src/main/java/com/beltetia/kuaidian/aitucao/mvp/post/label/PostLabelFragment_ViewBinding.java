/*
 * Connects `PostLabelFragment`'s title bar and recycler view fields to views found by id in the
 * inflated layout. A wrong view type fails at lookup. `unbind` clears both fields and may run only
 * once per binding.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

public class PostLabelFragment_ViewBinding implements Unbinder
{
	private PostLabelFragment target;

	@UiThread public PostLabelFragment_ViewBinding( PostLabelFragment target, View source )
	{
		this.target = target;

		target.mTitleBar = Utils.findRequiredViewAsType ( source, R.id.fragment_post_label_title_bar, "field " +
			"'mTitleBar'", DefaultTitleBar.class );
		target.mRecyclerView = Utils.findRequiredViewAsType ( source, R.id.fragment_post_label_recycler_view,
			"field " +
			"'mRecyclerView'", RecyclerView.class );
	}

	@CallSuper @Override public void unbind()
	{
		PostLabelFragment target = this.target;
		// A second `unbind` call throws, because `target` was set to null by the first one.
		if ( target == null )
			throw new IllegalStateException ( "Bindings already cleared." );
		this.target = null;

		target.mTitleBar = null;
		target.mRecyclerView = null;
	}
}
