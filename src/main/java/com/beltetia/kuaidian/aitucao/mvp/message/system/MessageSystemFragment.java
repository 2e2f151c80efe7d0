/*
 * Shows the system-message list in a RecyclerView with pull-to-refresh and paged load-more, driven
 * by an injected presenter. Refresh and load-more both call presenter.loadMessageList with the
 * page field and a mode. The presenter answers through showList, which hands the results, the
 * shared messages list and the adapter to refreshListData. The page number comes from outside
 * through setPage, and initListener starts the first load through autoRefresh.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.system;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageSystem;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.message.adapter.MessageSystemAdapter;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageSystemFragment extends BaseFragment implements MessageSystemContract.BizIndexView {

    @BindView(R.id.fragment_message_system_recycler_view)
    RecyclerView mRecyclerView;

    private MessageSystemAdapter adapter;

    /**
     * The same instance is given to the adapter and to refreshListData, so replacing it after
     * createContentView would detach it from what the adapter shows.
     */
    private List<MessageSystem> messages;

    /**
     * Sent unchanged with every refresh and load-more request; only setPage changes it, so callers
     * set it before loading.
     */
    private int page;

    @Inject
    MessageSystemContract.BizIndexPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Inject
    public MessageSystemFragment() {
    }

    protected MessageSystemContract.BizIndexPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Items are separated by a divider dp_3 thick, drawn in bg_color.
        mRecyclerView.addItemDecoration(new LinearLayoutManagerDivider(getResources()
                .getDimensionPixelSize(R.dimen.dp_3), getResources().getColor(R.color.bg_color)));

        messages = new ArrayList<>();
        adapter = new MessageSystemAdapter(messages);
        adapter.setEnableLoadMore(true);
        // Load-more is triggered early, when the list is within two items of its end, so the next
        // page can be requested before the user reaches the bottom.
        adapter.setAutoLoadMoreSize(2);
        // Load-more sends the same page field as onRefresh and differs only in the mode passed on
        // to showList.
        adapter.setOnLoadMoreListener(
                () -> presenter.loadMessageList(page, PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);

        mRecyclerView.setAdapter(adapter);

        // The inherited refreshLayout is returned as content rather than the list itself, which
        // matches hasRefresh returning true.
        return refreshLayout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onRefresh() {
        presenter.loadMessageList(page, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    public void showList(List<MessageSystem> list, PageHandler.Mode mode) {
        refreshListData(messages, list, adapter, mode);
    }

    @Override
    public void onTabChanged(int pos) {
        super.onTabChanged(pos);
        // Lets the base class adjust load-more handling for the newly selected tab position.
        handleLoadMoreState(adapter, mRecyclerView, pos);
    }


    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_system;
    }
}
