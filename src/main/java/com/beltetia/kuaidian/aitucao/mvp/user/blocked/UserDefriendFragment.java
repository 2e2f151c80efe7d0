/*
 * Shows a paged, pull-to-refresh list of defriended users with a release button on each row.
 * createContentView creates the defriends list and the adapter that displays it; initData attaches
 * the row click handler and initListener starts the first refresh, so both must run after it. The
 * injected presenter loads pages into showDefriends and confirms releases through
 * onDefriendReleased, which removes the matching entry from the shared list.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.blocked;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.Defriend;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.adapter.UserDefriendAdapter;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserDefriendFragment extends BaseFragment implements DefriendContract.DefriendView {

    @Inject
    DefriendContract.DefriendPresenter presenter;

    /**
     * This is the same list instance the adapter shows; refreshListData merges pages into it and
     * releases remove entries from it.
     */
    private List<Defriend> defriends;

    private UserDefriendAdapter adapter;

    @BindView(R.id.fragment_user_defriend_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    public UserDefriendFragment() {}

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected DefriendContract.DefriendPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_defriend;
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

        defriends = new ArrayList<>();
        adapter = new UserDefriendAdapter(defriends);
        adapter.setEnableLoadMore(true);
        adapter.setAutoLoadMoreSize(2);
        // The next page is requested in load-more mode once 2 items remain, and the result comes
        // back to showDefriends.
        adapter.setOnLoadMoreListener(() -> presenter.loadData(PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        refreshLayout.disableWhenHorizontalMove(true);

        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        presenter.loadData(PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    protected void initData() {
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            Defriend defriend = defriends.get(position);
            // Only the release button is handled; clicks on any other child id fall through and do
            // nothing.
            if (view.getId() == R.id.recycler_item_user_defriend_release_btn) {
                // Sends the row's black-user id; the row itself is removed only in
                // onDefriendReleased.
                presenter.releaseDefriend(defriend.getBlackUserId());
                adapter.initLoadMoreView();
            }
        });
    }

    @Override
    protected void initListener() {
        autoRefresh();
    }

    @Override
    public void showDefriends(List<Defriend> defriendList, PageHandler.Mode mode) {
        refreshListData(defriends, defriendList, adapter, mode);
    }

    @Override
    public void onDefriendReleased(long userId, String message) {
        // Matches by black-user id and removes only the first match; the adapter refresh and the
        // message run even when nothing matched.
        for (int i = 0; i < defriends.size(); ++i) {
            if (defriends.get(i).getBlackUserId().equals(userId)) {
                defriends.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        showMessage(message);
    }

    @Override
    public void onTabChanged(int tabIndex) {
        super.onTabChanged(tabIndex);
        handleLoadMoreState(adapter, mRecyclerView, tabIndex);
    }

}
