/*
 * Shows a paged, refreshable list of the users following the current user, with delete and donate
 * actions on each row. The fragment is the view side of UserFunsContract. It asks the injected
 * presenter for pages in refresh or load-more mode and gets results back through showFunsList,
 * onFunDeleted and showResultMessage. funsList is the one backing list shared with the adapter, so
 * every change to it has to be followed by an adapter notification. createContentView must run
 * before initData, initListener and onRefresh, because they use the adapter and list it creates.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.funs;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserFuns;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.adapter.UserFunsAdapter;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserFunsFragment extends BaseFragment implements UserFunsContract.FunsView {

    @Inject
    UserFunsContract.FunsPresenter presenter;

    @BindView(R.id.fragment_user_funs_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_user_funs_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * This is the same instance the adapter displays, so row positions index straight into it.
     */
    private List<UserFuns> funsList;
    private UserFunsAdapter adapter;

    @Inject
    public UserFunsFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_funs;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected UserFunsContract.FunsPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new LinearLayoutManagerDivider(getResources().getDimensionPixelSize(R.dimen.dp_1), getResources().getColor(R.color.bg_color)));
        funsList = new ArrayList<>();
        adapter = new UserFunsAdapter(funsList);
        adapter.setEnableLoadMore(true);
        // The adapter starts loading the next page while two items are still left before the end,
        // instead of waiting for the last row.
        adapter.setAutoLoadMoreSize(2);
        // Load-more goes to the presenter in load-more mode, while onRefresh below uses refresh
        // mode, so the presenter can tell whether to append or replace.
        adapter.setOnLoadMoreListener(() -> presenter.loadFuns(PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.disableWhenHorizontalMove(true);
        return refreshLayout;
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("TA们对我感兴趣", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The adapter position is used directly on funsList because both hold the same entries
            // in the same order.
            UserFuns funs = funsList.get(position);
            if (view.getId() == R.id.recycler_item_user_funs_delete_btn) {
                presenter.deleteFun(funs.getUserId());
                // Opened items are closed right after the delete request. The row itself
                // disappears only when onFunDeleted reports back.
                this.adapter.closeAllItems();
            } else if (view.getId() == R.id.recycler_item_user_funs_donate_btn) {
                // Donating asks for confirmation first. The presenter is called only from the OK
                // button, and that button then closes the dialog.
                getTxtDialog().setMessage("想要打赏该粉丝吗？")
                        .setSubMessage("一个月只能打赏TA一次喔～\n（系统会随机打赏1-5金豆）")
                        .setOkVisible(true)
                        .setOkText("马上打赏")
                        .setOkListener((dialog, view1, o) -> {
                            presenter.donateFun(funs.getUserId());
                            this.adapter.closeAllItems();
                            dialog.dismiss();
                        }).setCancelVisible(true)
                        .setCancelText("取消")
                        .show(contentView);
            }
        });
    }

    @Override
    protected void initListener() {
        // The inherited autoRefresh starts the first load as soon as listeners are set up, so the
        // screen never waits for a manual pull.
        autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onRefresh() {
        presenter.loadFuns(PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void showFunsList(List<UserFuns> list, PageHandler.Mode mode) {
        // The inherited refreshListData merges the page into funsList according to mode, and it
        // receives the adapter so it can notify it.
        refreshListData(funsList, list, adapter, mode);
    }

    @Override
    public void onFunDeleted(long userId, String msg) {
        showMessage(msg);
        // Only the first entry whose id matches is removed. The break stops the loop right after
        // the removal, so the loop never runs on over the shifted list. If nothing matches, the
        // list stays the same, but the adapter is still notified.
        for (int i = 0; i < funsList.size(); i++) {
            UserFuns funs = funsList.get(i);
            if (funs.getUserId().equals(userId)) {
                funsList.remove(funs);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResultMessage(String msg) {
        showMessage(msg);
    }

    @Override
    public void onTabChanged(int position) {
        super.onTabChanged(position);
        // The inherited handleLoadMoreState gets the adapter and RecyclerView so it can adjust
        // load-more for the new tab position.
        handleLoadMoreState(adapter, mRecyclerView, position);
    }

}
