/*
 * Runs the post-feed tab. It shows a mixed list of posts under a check-in board header, and it
 * loads the board and the first page of posts together on each refresh. Taps open detail, profile,
 * label-filter or publish screens with request codes 4097 to 4100. onActivityResult then either
 * swaps the edited item back into the list or reloads everything. A long press on a plain post
 * opens a filter dialog that sends a PostFilterForm to the presenter, which reports back through
 * onPostRemoved. The posts list is shared with the adapter, and each in-place change is followed
 * by notifyDataSetChanged.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.index;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckIn;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInBoard;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;
import com.beltetia.kuaidian.aitucao.data.form.PostFilterForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.main.MainFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostAdapter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.PostFilterDialog;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PostIndexFragment extends BaseFragment implements MainFragment.TabFragment, PostIndexContract.PostIndexView {

    @BindView(R.id.fragment_post_index_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_post_index_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    PostIndexContract.PostIndexPresenter presenter;

    private PostAdapter adapter;
    /**
     * Mixed feed items. Only POST and POST_ANON entries may be cast to Post, and only POST_HC
     * entries to PostHC.
     */
    private List<MultiItemEntity> posts;
    private PostIndexHeaderView headerView;
    /**
     * Created on the first long press, reused after that, and destroyed in onDestroy.
     */
    private PostFilterDialog filterDialog;

    @Inject
    public PostIndexFragment() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected PostIndexContract.PostIndexPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(LinearLayoutManagerDivider.createDefault(activity));

        posts = new ArrayList<>();
        adapter = new PostAdapter(posts);
        adapter.setEnableLoadMore(true);
        adapter.setAutoLoadMoreSize(2);
        adapter.setOnLoadMoreListener(() -> presenter.loadPosts(PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // The header is given the refresh layout and added as the adapter header, so it scrolls
        // with the feed.
        headerView = new PostIndexHeaderView(activity, refreshLayout);
        adapter.setHeaderView(headerView);
        return refreshLayout;
    }

    @Override
    protected void initView() {
        DefaultTitleBar.Config config = new DefaultTitleBar.Config();
        config.setTitle("生活圈");
        config.setShowLeft(true);
        config.setLeftIcon(R.drawable.nav_icon_search);
        config.setShowRight(true);
        config.setRightIcon(R.mipmap.nav_icon_publish_default);
        mTitleBar.setConfig(config);
    }

    @Override
    protected void initData() {
        mTitleBar.setTitleBarListener(new DefaultTitleBar.TitleBarListener() {

            @Override
            public void onLeftClick(View view) {
                RouterUtils.navigate("/post/search");
            }

            @Override
            public void onRightClick(View view) {
                // Returning from the publish screen with RESULT_OK reloads the feed (request
                // 4099).
                RouterUtils.navigate("/post/add", activity,
                        4099);
            }

            @Override
            public void onTitleClick(View view) {
                // Scrolling is skipped on an empty feed.
                if (!posts.isEmpty()) {
                    mRecyclerView.scrollToPosition(0);
                }
            }

        });

        headerView.setListener(new PostIndexHeaderView.CheckInListener() {

            @Override
            public void onCheckInClick(View view) {
                // Check-in needs a login. Without one, onUnauthorized is shown with a prompt
                // instead of calling the presenter.
                if (presenter.isLogin()) {
                    presenter.checkIn();
                } else {
                    onUnauthorized(false, "请先登录后再操作");
                }
            }

            @Override
            public void onResponseClick(View view, CheckIn checkIn) {
                if (presenter.isLogin()) {
                    presenter.responseCheckIn(checkIn.getCheckInId());
                } else {
                    onUnauthorized(false, "请先登录后再操作");
                }
            }

            @Override
            public void onUserClick(View view, CheckIn checkIn) {
                RouterUtils.navigate("/user/active", checkIn.getUserInfo());
            }

        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity entity = posts.get(position);
            // Plain and anonymous posts both open post detail with 4097, and header-card posts
            // open with 4098. Any other item type ignores the tap.
            if (entity.getItemType() == ItemType.POST.ordinal() || entity.getItemType() == ItemType.POST_ANON.ordinal()) {
                RouterUtils.navigate("/post/info", (Post) entity, activity,
                        4097);
            } else if (entity.getItemType() == ItemType.POST_HC.ordinal()) {
                RouterUtils.navigate("/post/hc", (PostHC) entity, activity,
                        4098);
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MultiItemEntity entity = posts.get(position);
            // The avatar opens the author's profile, and the label icon opens the label filter
            // with 4100, which reloads the feed on success.
            if (view.getId() == R.id.recycler_item_post_user_img) {
                Post post = (Post) entity;
                RouterUtils.navigate("/user/active", post.getUserInfo());
            } else if (view.getId() == R.id.recycler_item_post_label_img) {
                Post post = (Post) entity;
                RouterUtils.navigate("/post/label_filter",
                        post.getLabelInfo(), activity,
                        4100);
            }
        });

        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            MultiItemEntity entity = posts.get(position);
            // Only plain POST items get the filter dialog. Returning true consumes the long press,
            // and other types return false so the press is not handled.
            if (entity.getItemType() == ItemType.POST.ordinal()) {
                Post post = (Post) entity;
                if (filterDialog == null) {
                    filterDialog = new PostFilterDialog(activity);
                }

                // The listener is replaced on each long press, so it always captures the post that
                // was pressed last.
                filterDialog.setOnItemSelectedListener((dialog, dialogView, item) -> {
                    // The selected dialog item's id becomes the filter type sent with that post's
                    // id and author id.
                    int type = (int) item.getSelectId();
                    PostFilterForm form = new PostFilterForm();
                    form.setPostId(post.getPostId());
                    form.setPostUserId(post.getUserId());
                    form.setType(type);
                    presenter.filterPost(form);
                    dialog.dismiss();
                });
                filterDialog.show(getView());
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initListener() {
        autoRefresh();

        // Notifies the presenter two seconds after start.
        disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribe(tick -> {
                    presenter.onDelayedStart();
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_index;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onRefresh() {
        // A refresh reloads the check-in board as well as the first page of posts.
        presenter.loadCheckInBoard();
        presenter.loadPosts(PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void onTabSelected() {

    }

    @Override
    public void onTabReselected() {
        // Reselecting the tab jumps to the top and reloads.
        mRecyclerView.scrollToPosition(0);
        autoRefresh();
    }

    @Override
    public void showPosts(List<MultiItemEntity> entityList, PageHandler.Mode mode) {
        refreshListData(posts, entityList, adapter, mode);

        // The check runs only on refresh. If the new page holds no POST item, for example only
        // POST_HC cards or nothing at all, a dialog offers the label filter (4100).
        if (mode == PageHandler.Mode.MODE_LIST_REFRESH) {
            boolean hasPost = false;
            for (MultiItemEntity entity : entityList) {
                if (entity.getItemType() == ItemType.POST.ordinal()) {
                    hasPost = true;
                    break;
                }
            }

            if (!hasPost) {
                getTxtDialog().setMessage(
                        "您的生活圈没有帖子, 是否去开启帖子标签?")
                        .setOkVisible(true).setOkText("好的")
                        .setOkListener((dialog, contentView, tag) -> {
                            RouterUtils.navigate("/post/label_filter", activity,
                                    4100);
                            dialog.dismiss();
                        }).setCancelVisible(true).setCancelText("再看看").show(contentView);
            }
        }
    }

    @Override
    public void showCheckInBoard(CheckInBoard board) {
        // A null board hides the whole header and skips showBoard.
        boolean flag = board != null;
        headerView.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (!flag) {
            return;
        }

        headerView.showBoard(board);
    }

    @Override
    public void onCheckInSuccess(CheckInResult result, String tip) {
        showRewardToast(result.getRewardInfo(), tip);
        headerView.showImage(result.getImgPath());
        // Reloading the board after check-in updates the header.
        presenter.loadCheckInBoard();
    }

    @Override
    public void onPointsUpdated(long checkInId, String msg) {
        showMessage(msg);
        headerView.markResponded(checkInId);
    }

    @Override
    public void showWelcomeQuestion() {
        RouterUtils.navigate("/mission/welcome_question");
    }

    @Override
    public void onPostRemoved(long recordId, long userId,
                              int type, String msg) {
        // Type 1 removes the first plain post whose id matches recordId. Type 2 removes every
        // plain post by userId, so three posts by one user all disappear. Any other type only
        // shows the message.
        if (type == 1) {
            for (int i = 0; i < posts.size(); i++) {
                MultiItemEntity entity = posts.get(i);
                if (entity.getItemType() != ItemType.POST.ordinal()) {
                    continue;
                }

                if (((Post) entity).getPostId().equals(recordId)) {
                    posts.remove(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            // Matches are collected first and then removed with removeAll, because removing inside
            // the for-each would throw ConcurrentModificationException.
            List<MultiItemEntity> list = new ArrayList<>();
            for (MultiItemEntity entity : posts) {
                if (entity.getItemType() == ItemType.POST.ordinal() && ((Post) entity).getUserId().equals(userId)) {
                    list.add(entity);
                }
            }

            posts.removeAll(list);
            adapter.notifyDataSetChanged();
        }
        showMessage(msg);
    }

    @Override
    public void onTabChanged(int index) {
        super.onTabChanged(index);
        handleLoadMoreState(adapter, mRecyclerView, index);
    }

    @Override
    public void onDestroy() {
        if (filterDialog != null) {
            // The dialog is released before the fragment's own teardown.
            filterDialog.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4097
                && resultCode == Activity.RESULT_OK) {
            // The edited post replaces the first POST item with the same postId. POST_ANON items
            // are not matched by this loop.
            Post post = (Post) data.getSerializableExtra("post");
            for (int i = 0; i < posts.size(); i++) {
                MultiItemEntity entity = posts.get(i);
                if (entity.getItemType() == ItemType.POST.ordinal() && ((Post) entity).getPostId().equals(post.getPostId())) {
                    posts.set(i, post);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (requestCode == 4098
                && resultCode == Activity.RESULT_OK) {
            // The returned header card replaces the POST_HC item with the same hcPostId.
            PostHC hc = (PostHC) data.getSerializableExtra("postHC");
            for (int i = 0; i < posts.size(); i++) {
                MultiItemEntity entity = posts.get(i);
                if (entity.getItemType() == ItemType.POST_HC.ordinal() && ((PostHC) entity).getHcPostId().equals(hc.getHcPostId())) {
                    posts.set(i, hc);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (requestCode == 4099
                && resultCode == Activity.RESULT_OK) {
            // Publishing (4099) and label-filter changes (4100) both reload the whole feed.
            autoRefresh();
        } else if (requestCode == 4100
                && resultCode == Activity.RESULT_OK) {
            autoRefresh();
        }
    }

}
