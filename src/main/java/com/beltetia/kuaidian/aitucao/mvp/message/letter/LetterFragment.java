/*
 * Lists the user's letter conversations, one MessageLetterIndex each, with pull-to-refresh and
 * paged loading through the injected presenter. Results arrive in showListData and are handed to
 * refreshListData together with the shared letters list and adapter. Tapping an entry zeroes its
 * unread count locally, then routes to /message/chat with that entry's sender info.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.letter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterIndex;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.message.adapter.MessageLetterAdapter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LetterFragment  extends BaseFragment implements LetterContract.AddressManageView {
    @BindView(R.id.fragment_letter_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_letter_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    LetterContract.AddressManagePresenter presenter;

    private MessageLetterAdapter letterAdapter;
    /**
     * Shared with letterAdapter and indexed by adapter position in the click handler, so it must
     * only be changed in place.
     */
    private List<MessageLetterIndex> letters;

    @Inject
    public LetterFragment() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_message_letter;
    }

    @Override protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    protected LetterContract.AddressManagePresenter getPresenter() {
        return presenter;
    }

    @Override protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(
                new LinearLayoutManagerDivider(getResources()
                        .getDimensionPixelOffset(R.dimen.dp_1), getResources().getColor(R.color.bg_color)));
        letters           = new ArrayList<>();
        letterAdapter        = new MessageLetterAdapter(letters);
        letterAdapter.setEnableLoadMore(true);
        // With an auto-load size of 2, the adapter calls the load-more listener when the list
        // nears its last two items. The listener then asks for the next page in
        // MODE_LIST_LOAD_MORE.
        letterAdapter.setAutoLoadMoreSize(2);
        letterAdapter.setOnLoadMoreListener(() ->
                presenter.loadLetterIndexes(PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(letterAdapter);

        // Returns refreshLayout rather than the recycler view, so the list sits inside the
        // pull-to-refresh container.
        return refreshLayout;
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("我的私信", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));

    }

    @Override
    protected void initData() {
        letterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position comes straight from the adapter and indexes letters, which holds the same
            // items in the same order. Zeroing the count changes only this local copy before the
            // whole list redraws.
            MessageLetterIndex index = letters.get(position);
            index.setUnReadLetterCount(0L);
            letterAdapter.notifyDataSetChanged();
            RouterUtils.navigate("/message/chat", index.getSendUserInfo());
        });
    }

    @Override protected void initListener() {
        autoRefresh();
    }

    @Override protected BaseQuickAdapter getAdapter() {
        return letterAdapter;
    }

    @Override protected void onRefresh() {
        presenter.loadLetterIndexes(PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override public void showListData(List<MessageLetterIndex> list, PageHandler.Mode mode) {
        refreshListData(letters, list, letterAdapter, mode);
    }

    /**
     * Runs the base handling first, then passes the same mode to handleLoadMoreState for this
     * list's adapter and recycler view.
     */
    @Override public void onTabChanged(int mode) {
        super.onTabChanged(mode);
        handleLoadMoreState(letterAdapter, mRecyclerView, mode);
    }
}
