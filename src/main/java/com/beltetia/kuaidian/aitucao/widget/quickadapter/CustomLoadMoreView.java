package com.beltetia.kuaidian.aitucao.widget.quickadapter;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.beltetia.kuaidian.aitucao.R;

/**
 * The footer of the paged lists: loading, failed (tap to retry) or no more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.view_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.view_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.view_load_more_end;
    }
}
