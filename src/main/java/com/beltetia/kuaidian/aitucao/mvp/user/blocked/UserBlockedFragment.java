/*
 * Shows a paged, pull-to-refresh list of blocked entries; each row can be released outright or
 * reset through a dialog that offers block or unblock choices. createContentView creates the
 * shared blockeds list and its adapter, and initData and initListener rely on both. Actions go to
 * the injected presenter, which reports back through onBlockedReleased, onResetSuccess and
 * onUnblockSuccess. Each of these finds the entry by blocked-user id, edits or removes it in the
 * shared list and then refreshes the whole adapter. Each entry carries two flags, isBlocked and
 * isBlockedReverse, which are set to 1 or 0 according to the returned type code.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.blocked;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.Blocked;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.adapter.UserBlockedAdapter;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.ResetDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.option.BlockDialogOption;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserBlockedFragment extends BaseFragment implements BlockedContract.BlockedView {

    @Inject
    BlockedContract.BlockedPresenter presenter;

    private List<Blocked> blockeds;

    private UserBlockedAdapter adapter;
    /**
     * A single dialog is created lazily and reused for every row; its entry and select listener
     * are set again each time it opens.
     */
    private ResetDialog dialog;

    @BindView(R.id.fragment_user_blocked_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    public UserBlockedFragment() {}

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected BlockedContract.BlockedPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_blocked;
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

        blockeds = new ArrayList<>();
        adapter = new UserBlockedAdapter(blockeds);
        adapter.setEnableLoadMore(true);
        // The next page is requested once 2 items remain, and it arrives through showBlockeds in
        // load-more mode.
        adapter.setAutoLoadMoreSize(2);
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
            Blocked blocked = blockeds.get(position);
            if (view.getId() == R.id.recycler_item_user_blocked_release_btn) {
                // Release is only requested here; onBlockedReleased removes the row once the
                // presenter confirms.
                presenter.releaseBlocked(blocked.getBlockedUserId());
                adapter.initLoadMoreView();
            } else if (view.getId() == R.id.recycler_item_user_blocked_reset_btn) {
                if (dialog == null) {
                    dialog = new ResetDialog(activity);
                }
                dialog.setBlocked(blocked);
                // A new listener is set on each open, capturing the entry of the row that opened
                // the dialog.
                dialog.setOnSelectListener((baseDialog, dialogView, option) -> {
                    // The option's kind decides the call: a block option resets the block with the
                    // selected id as its type, and any other option requests an unblock with it;
                    // the id is narrowed to int for both.
                    if (((BlockDialogOption) option).isBlock()) {
                        presenter.resetBlocked(blocked.getBlockedUserId(), (int) option.getSelectId());
                    } else {
                        presenter.unblock(blocked.getBlockedUserId(), (int) option.getSelectId());
                    }
                    // The dialog closes as soon as the request is sent; the list changes only when
                    // the presenter calls back.
                    baseDialog.dismiss();
                });
                dialog.show(contentView);
                adapter.initLoadMoreView();
            }
        });
    }

    @Override
    protected void initListener() {
        autoRefresh();
    }

    @Override
    public void showBlockeds(List<Blocked> blockedList, PageHandler.Mode mode) {
        refreshListData(blockeds, blockedList, adapter, mode);
    }

    @Override
    public void onTabChanged(int tabIndex) {
        super.onTabChanged(tabIndex);
        // Lets the base class handle load-more state for this page when the tab changes.
        handleLoadMoreState(adapter, mRecyclerView, tabIndex);
    }

    @Override
    public void onResetSuccess(long userId, int type, String message) {
        // For the first matching entry, type 2 sets isBlocked to 1 and type 3 sets
        // isBlockedReverse to 1; any other type changes no flag, but the adapter still refreshes
        // and the fixed success text still shows.
        for (Blocked blocked : blockeds) {
            if (blocked.getBlockedUserId().equals(userId)) {
                if (type == 2) {
                    blocked.setIsBlocked(1);
                } else if (type == 3) {
                    blocked.setIsBlockedReverse(1);
                }
                break;
            }
        }
        adapter.notifyDataSetChanged();
        showMessage("已重设成功");
    }

    @Override
    public void onUnblockSuccess(long userId, int type, String message) {
        // Clears the flag that the type names, and removes the entry only once both flags are 0.
        // Example: an entry with isBlocked 1 and isBlockedReverse 1 gets type 2, so isBlocked
        // becomes 0 and the entry stays; a later type 3 makes both 0 and the entry is removed.
        for (int i = 0; i < blockeds.size(); ++i) {
            Blocked blocked = blockeds.get(i);
            if (blocked.getBlockedUserId().equals(userId)) {
                if (type == 2) {
                    blocked.setIsBlocked(0);
                } else if (type == 3) {
                    blocked.setIsBlockedReverse(0);
                }
                if (blocked.getIsBlocked() == 0 && blocked.getIsBlockedReverse() == 0) {
                    blockeds.remove(i);
                }
                break;
            }
        }
        adapter.notifyDataSetChanged();
        showMessage(message);
    }

    @Override
    public void onBlockedReleased(long userId, String message) {
        // Release drops the first matching entry whatever its flags are; with no match the list is
        // unchanged, but the adapter refresh and the message still happen.
        for (int i = 0; i < blockeds.size(); ++i) {
            if (blockeds.get(i).getBlockedUserId().equals(userId)) {
                blockeds.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        showMessage(message);
    }

}
