/*
 * List of the user's collected posts, filled through an injected presenter. createContentView
 * builds the RecyclerView and a PostAdapter over the items list that the fragment also edits.
 * Refresh and scroll-to-end each call requestPosts with their own mode, and the presenter answers
 * through showPosts to merge pages and through removePost once a collection is cancelled. Tapping
 * an item opens the post, tapping the avatar opens its author, and tapping either collect area
 * asks the presenter to cancel.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.collect;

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

public class PostCollectFragment extends BaseFragment
        implements PostCollectContract.PostCollectView {

    @BindView(R.id.fragment_post_collect_recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    PostCollectContract.PostCollectPresenter presenter;

    private List<MultiItemEntity> items;
    private PostAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the injected presenter, so injection must be done before the base class asks for
        // it or it gets null.
        return getPresenter();
    }


    /**
     * Lets the injector build this fragment so the activity can receive it as an injected field.
     */
    @Inject
    public PostCollectFragment() {
    }

    /**
     * 布局资源id
     *
     * @return 返回布局资源id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_collect;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {

    }

    /**
     * 主动刷新时 该Fragment是否需要刷新
     */
    @Override
    protected boolean hasRefresh() {
        return true;
    }

    /**
     * 获取P层
     *
     * @return 返回P层
     */
    protected PostCollectContract.PostCollectPresenter getPresenter() {
        return presenter;
    }

    /**
     * 创建内容视图
     *
     * @return 返回创建好的视图
     */
    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));
        // The same list object is handed to the adapter; showPosts and removePost change it in
        // place, so replacing it would leave the adapter on the old list.
        items = new ArrayList<>();
        adapter = new PostAdapter(items);
        adapter.setCollectVisible(true);
        adapter.setEnableLoadMore(true);
        // Asks for the next page once the list is scrolled to within two items of its end.
        adapter.setAutoLoadMoreSize(2);
        adapter.setOnLoadMoreListener(() ->
                        presenter.requestPosts(PageHandler.Mode.MODE_LIST_LOAD_MORE),
                mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // The base class's refreshLayout, not the RecyclerView itself, is returned as the content
        // view.
        return refreshLayout;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        autoRefresh();
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {
        // Casts by position, so every entry in items must be a Post; showPosts is the only thing
        // that fills the list.
        adapter.setOnItemClickListener((adapter, view, position) ->
                RouterUtils.navigate("/post/info", (Post) items.get(position)));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Post post = (Post) items.get(position);
            // The avatar opens the author's page; both collect areas, the named and the anonymous
            // layout, only send the cancel request, and the row disappears later through
            // removePost.
            if (view.getId() == R.id.recycler_item_post_user_img) {
                RouterUtils.navigate("/user/active", post.getUserInfo());
            } else if (view.getId() == R.id.recycler_item_post_collect_wrap
                    || view.getId() == R.id.recycler_item_post_anon_collect_wrap) {
                presenter.cancelCollect(post.getPostId());
            }
        });
    }

    /**
     * 获取适配器
     */
    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * 请求后台去刷新数据
     */
    @Override
    protected void onRefresh() {
        presenter.requestPosts(PageHandler.Mode.MODE_LIST_REFRESH);
    }

    /**
     * 显示内容
     */
    @Override
    public void showPosts(List<Post> data, PageHandler.Mode mode) {
        // The base helper merges data into items and the adapter according to mode, refresh or
        // load more.
        refreshListData(items, data, adapter, mode);
    }

    /**
     * 移除收藏
     *
     * @param postId  秘密Id
     * @param message 展示消息
     */
    @Override
    public void removePost(long postId, String message) {
        // The message is shown even when no item matches the id.
        showMessage(message);
        for (int i = 0; i < items.size(); i++) {
            // Compares with equals against postId boxed to Long, so a match needs getPostId to
            // return a Long; only the first match is removed.
            if (((Post) items.get(i)).getPostId().equals(postId)) {
                items.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Fragment被隐藏显时
     *
     * @param position 当前Fragment的位置
     */
    @Override
    public void onTabChanged(int position) {
        super.onTabChanged(position);
        // Passes the new tab position to the base helper so it can set the load-more state for
        // this list.
        handleLoadMoreState(adapter, mRecyclerView, position);
    }

}
