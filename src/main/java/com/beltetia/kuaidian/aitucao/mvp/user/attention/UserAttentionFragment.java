/*
 * Shows a paged, pull-to-refresh list of followed users and lets each row open that user's page or
 * remove the follow. createContentView creates the attentions list and the adapter that displays
 * it, so initData, which attaches row clicks, and initListener, which starts the first refresh,
 * must run after it. Loading and removal go through the injected presenter, which calls back
 * showAttentions with each page and onAttentionRemoved after a removal; both edit the shared
 * attentions list in place.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.attention;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAttention;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.adapter.UserAttentionAdapter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserAttentionFragment extends BaseFragment implements AttentionContract.AttentionView{

    @Inject
    AttentionContract.AttentionPresenter presenter;

    /**
     * Backing list shared with the adapter: pages are merged into it and removals edit it
     * directly, so it must stay the same instance the adapter was built with.
     */
    private List<UserAttention> attentions;

    private UserAttentionAdapter adapter;

    @BindView(R.id.fragment_user_attention_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_user_attention_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    public UserAttentionFragment() {}

    /**
     * Hands the base class the injected presenter through getPresenter, so an override of
     * getPresenter changes which presenter the base class manages.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected AttentionContract.AttentionPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_attention;
    }

    @Override
    protected void initView() {}

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new LinearLayoutManagerDivider(
                getResources().getDimensionPixelSize(R.dimen.dp_1), getResources().getColor(R.color.bg_color)));

        attentions = new ArrayList<>();
        adapter = new UserAttentionAdapter(attentions);
        adapter.setEnableLoadMore(true);
        // Asks the adapter to start loading the next page once the user scrolls to within 2 items
        // of the end.
        adapter.setAutoLoadMoreSize(2);
        // Load-more requests go to the presenter in load-more mode, and the page comes back
        // through showAttentions with that same mode.
        adapter.setOnLoadMoreListener(() -> presenter.loadData(PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // Keeps the pull-to-refresh from reacting to horizontal drags.
        refreshLayout.disableWhenHorizontalMove(true);

        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        // The refresh mode travels with the loaded data back to showAttentions, which passes it on
        // to refreshListData together with the shared list.
        presenter.loadData(PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    protected void initData() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("我对TA们感兴趣", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));

        // The position is used directly as an index into attentions, the list the adapter
        // displays.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            UserAttention attention = attentions.get(position);
            if (view.getId() == R.id.recycler_item_user_attention_user_img) {
                // Tapping the avatar opens the user's active page, passing the row's user info
                // along.
                RouterUtils.navigate("/user/active", attention.getUserInfo());
            } else if (view.getId() == R.id.recycler_item_user_attention_delete_btn) {
                // Removal is only requested here; the row stays until onAttentionRemoved arrives
                // with the matching id.
                presenter.removeAttention(attention.getAttentionUserId());
                adapter.initLoadMoreView();
            }
        });
    }

    @Override
    protected void initListener() {
        autoRefresh();
    }

    @Override
    public void showAttentions(List<UserAttention> attentionList, PageHandler.Mode mode) {
        refreshListData(attentions, attentionList, adapter, mode);
    }

    @Override
    public void onAttentionRemoved(long userId, String message) {
        showMessage(message);

        // Removes only the first row whose followed-user id equals userId and then refreshes the
        // whole adapter; when nothing matches, the list is left as is but the message has already
        // been shown.
        for (int i = 0; i < attentions.size(); ++i) {
            if (attentions.get(i).getAttentionUserId().equals(userId)) {
                attentions.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onTabChanged(int tabIndex) {
        super.onTabChanged(tabIndex);
        // Passes the tab index to the base class's load-more handling for this list.
        handleLoadMoreState(adapter, mRecyclerView, tabIndex);
    }

}
