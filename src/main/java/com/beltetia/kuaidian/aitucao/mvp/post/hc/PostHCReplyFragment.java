/*
 * Shows the replies under one comment in a refreshable, paged list, and lets the user add a reply
 * through the comment view at the bottom. The comment id comes in through router injection. Every
 * load and every new reply is sent to the presenter with that id, and the presenter answers
 * through showReplies or onReplyAdded. The replies list is shared with the adapter and edited in
 * place. Its first three entries, plus the comment id, are handed back to the calling screen when
 * the page starts and when the title bar's back button is pressed.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.hc;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostReplyAdapter;
import com.beltetia.kuaidian.aitucao.widget.CommentView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostHCReplyFragment extends BaseFragment implements PostHCContract.PostHCView {

    @BindView(R.id.fragment_post_reply_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_post_reply_comment_view)
    CommentView mCommentView;
    @BindView(R.id.fragment_post_reply_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Filled from the fragment arguments before use. It is unboxed with (long) on every presenter
     * call, so a null here would throw there.
     */
    Long commentId;
    @Inject
    PostHCContract.PostHCPresenter presenter;

    /**
     * Backing list owned by the adapter, so any change to it must be followed by an adapter
     * notify.
     */
    private List<PostCommentReply> replies;
    private PostReplyAdapter adapter;

    @Inject
    public PostHCReplyFragment() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected PostHCContract.PostHCPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        replies = new ArrayList<>();
        adapter = new PostReplyAdapter(replies);
        adapter.setEnableLoadMore(true);
        adapter.setAutoLoadMoreSize(2);
        // Load-more requests the next page for the same comment. The presenter's result comes back
        // through showReplies with MODE_LIST_LOAD_MORE.
        adapter.setOnLoadMoreListener(() -> presenter.loadReplies((long) commentId, PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        bindClickViews(new View[]{mCommentView});
        // Returns the base class's refreshLayout instead of the recycler, so pull-to-refresh wraps
        // the content.
        return refreshLayout;
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("楼层详情", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity) {
            @Override
            public void onLeftClick(View view) {
                // Sets the result before super finishes the activity, so the caller receives the
                // latest replies.
                setReplyResult();
                super.onLeftClick(view);
            }
        });
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes replies directly, and the tapped reply's author name and id
            // become the reply target.
            PostCommentReply reply = replies.get(position);
            mCommentView.replyTo(reply.getUserInfo().getNickName(), reply.getReplyId());
            mCommentView.showInput();
        });
        // Only replyId and content reach the presenter; the url and channel arguments are dropped.
        mCommentView.setListener((view, url, channel, replyId, content) -> presenter.addReply((long) commentId, replyId, content));
    }

    @Override
    protected void initListener() {
        autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_reply;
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
        presenter.loadReplies((long) commentId, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void onTabChanged(int index) {
        super.onTabChanged(index);
        handleLoadMoreState(adapter, mRecyclerView, index);
    }

    @Override
    public void showReplies(List<PostCommentReply> replyList, PageHandler.Mode mode) {
        // refreshListData merges the page into the shared replies list according to mode (replace
        // on refresh, append on load more).
        refreshListData(replies, replyList, adapter, mode);
    }

    @Override
    public void onReplyAdded(String msg, PostCommentReply reply) {
        showMessage(msg);
        mCommentView.reset(false);
        // Both branches give replies.size(), so the new reply always goes at the end. For example,
        // with 5 replies the index is 5, and the list then scrolls to that new last row.
        int index = replies.isEmpty() ? 0 : replies.size();
        replies.add(index, reply);
        adapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(index);
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // Refreshing the result at page start means a result is already set even if the screen
        // closes without the title-bar back button.
        setReplyResult();
    }

    // Hands at most the first three replies and the comment id back to the calling screen.
    private void setReplyResult() {
        // Caps the hand-back at three. For example, 7 replies give size 3, so items 0 to 2 are
        // copied. subList is only a view, so its items are copied into a new ArrayList before
        // going into the Intent.
        int size = Math.min(replies.size(), 3);
        ArrayList<PostCommentReply> list = new ArrayList<>();
        if (size > 0) {
            List<PostCommentReply> subList = replies.subList(0, size);
            list.addAll(subList);
        }
        Intent data = new Intent();
        data.putExtra("replyList", list);
        data.putExtra("commentId", commentId);
        setResultWithIntent(data);
    }

}
