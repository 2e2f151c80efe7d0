/*
 * Shows the current user's own posts as a paged list with delete buttons, and drives all loading
 * through the injected presenter. Pull-to-refresh and the initial auto refresh ask for
 * MODE_LIST_REFRESH, while reaching the list end asks for MODE_LIST_LOAD_MORE. Both answers come
 * back through showPosts, which merges them into the shared items list according to the mode.
 * Deletes are confirmed in a dialog, sent to the presenter, and applied locally when onPostDeleted
 * reports back.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.record;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostAdapter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostRecordFragment extends BaseFragment implements PostRecordContract.PostCollectView {

    @Inject
    PostRecordContract.PostCollectPresenter presenter;
    private PostAdapter adapter;
    /**
     * Backing list shared with the adapter; every entry is cast to Post on click and on delete, so
     * only Post items may be added.
     */
    private List<MultiItemEntity> items;

    @Inject
    public PostRecordFragment() {

    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected PostRecordContract.PostCollectPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        // mRecyclerView must already be bound here, and items and adapter are first created here,
        // so initData and every callback depend on this running first.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));
        items = new ArrayList<>();
        adapter = new PostAdapter(items);
        adapter.setDeleteVisible(true);
        adapter.setEnableLoadMore(true);
        // Triggers load more while two items still remain below the last visible one, so the next
        // page is requested before the user reaches the bottom.
        adapter.setAutoLoadMoreSize(2);
        adapter.setOnLoadMoreListener(() -> presenter.updatePageNow(PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // Returns the inherited refresh container that wraps the list, matching hasRefresh
        // returning true.
        return refreshLayout;
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener((adapter1, view, position) -> RouterUtils.navigate("/post/info", (Post) items.get
                (position)));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Post post = (Post) items.get(position);
            switch (view.getId()) {
                case R.id.recycler_item_post_delete_wrap:
                // The named and the anonymous delete wraps share the same confirmation; the post
                // is deleted only after OK, and cancelling leaves it in place.
                case R.id.recycler_item_post_anon_delete_wrap:
                    getTxtDialog().setMessage("删除吐槽将从您账户扣除该吐槽产生的所有金币").setOkVisible(true).setOkListener((dialog, parent, view1) -> {
                        presenter.deletePost(post.getPostId());
                        dialog.dismiss();
                    }).setCancelVisible(true).show(getView());
                    break;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_record;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Starts the first load as soon as listeners are set up, so the list fills without a
        // manual pull.
        autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onRefresh() {
        presenter.updatePageNow(PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void showPosts(List<Post> posts, PageHandler.Mode mode) {
        refreshListData(items, posts, adapter, mode);
    }

    @Override
    public void onPostDeleted(long postId, String toast) {
        showMessage(toast);
        // Removes only the first post with a matching id and then redraws the whole list; if no id
        // matches, only the message is shown.
        for (int i = 0; i < items.size(); i++) {
            if (((Post) items.get(i)).getPostId().equals(postId)) {
                items.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onTabChanged(int tabId) {
        super.onTabChanged(tabId);
        handleLoadMoreState(adapter, mRecyclerView, tabId);
    }

    @BindView(R.id.fragment_post_record_recycler_view)
    RecyclerView mRecyclerView;
}
