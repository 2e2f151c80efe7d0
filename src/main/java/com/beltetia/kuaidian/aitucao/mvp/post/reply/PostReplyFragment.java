/*
 * Shows the replies under one comment as a paged list and lets the user add replies through a
 * comment input. commentId and postUserId must be filled from arguments, and the presenter
 * injected, before createContentView runs, because the adapter and every load use them. Loads go
 * through the presenter as refresh or load more and return via showReplies, while a newly added
 * reply comes back through onReplyAdded and is appended. On back and on page start, the leading
 * replies are handed back as the screen result.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.reply;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostReplyAdapter;
import com.beltetia.kuaidian.aitucao.widget.CommentView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostReplyFragment extends BaseFragment implements PostReplyContract.AddressEditView {

    @Inject
    PostReplyContract.AddressEditPresenter presenter;
    /**
     * Shared with the adapter, and its leading entries also form the returned result.
     */
    private List<PostCommentReply> replies;
    private PostReplyAdapter adapter;
    Long commentId;
    Long postUserId;

    @Inject
    public PostReplyFragment() {

    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected PostReplyContract.AddressEditPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        replies = new ArrayList<>();
        adapter = new PostReplyAdapter(replies);
        // getCurrentUser must return a user at this point, or this line throws.
        adapter.setCurrentUserId(presenter.getCurrentUser().getUserId());
        adapter.setPostUserId(postUserId);
        adapter.setEnableLoadMore(true);
        adapter.setAutoLoadMoreSize(2);
        adapter.setOnLoadMoreListener(() -> presenter.loadReplies(commentId, PageHandler.Mode.MODE_LIST_LOAD_MORE), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        bindClickViews(mCommentView);
        return refreshLayout;
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("楼层详情", true));
        // Sets the result before calling the inherited left-click handling, so the intent is in
        // place before that handling runs.
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity) {
            @Override
            public void onLeftClick(View v) {
                returnReplies();
                super.onLeftClick(v);
            }
        });
    }

    @Override
    protected void initData() {
        // Tapping a reply aims the input at that reply's author and id and opens it, so the next
        // send answers that reply.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            PostCommentReply reply = replies.get(position);
            mCommentView.replyTo(reply.getUserInfo().getNickName(), reply.getReplyId());
            mCommentView.showInput();
        });
        mCommentView.setListener((view, editText, extra, replyId, content) -> {
            // replyId comes from the input view; after a row tap it is that row's reply id.
            presenter.addReply(commentId, replyId, content);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_reply;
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
        presenter.loadReplies(commentId, PageHandler.Mode.MODE_LIST_REFRESH);
    }

    @Override
    public void showReplies(List<PostCommentReply> replies, PageHandler.Mode mode) {
        refreshListData(this.replies, replies, adapter, mode);
    }

    @Override
    public void onTabChanged(int tabId) {
        super.onTabChanged(tabId);
        handleLoadMoreState(adapter, mRecyclerView, tabId);
    }

    @Override
    public void onReplyAdded(String msg, PostCommentReply reply) {
        showMessage(msg);
        mCommentView.reset(false);
        // Appends at the end: with four replies, size is 4, the new reply goes to index 4, and the
        // list scrolls there.
        int size = replies.isEmpty() ? 0 : replies.size();
        replies.add(size, reply);
        adapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(size);
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // Sets the returned result each time the page starts, as well as when the title bar back
        // button is pressed.
        returnReplies();
    }

    private void returnReplies() {
        //仅保留前三条回复作为返回结果
        int size = Math.min(this.replies.size(), 3);
        ArrayList<PostCommentReply> replies = new ArrayList<>();
        // With five replies the first three are returned; with none, an empty list is still sent
        // along with commentId.
        if (size > 0) {
            replies.addAll(this.replies.subList(0, size));
        }
        Intent intent = new Intent();
        // The ArrayList travels as a Serializable extra, so PostCommentReply items must be
        // serializable for the intent to carry them.
        intent.putExtra("replyList", replies);
        intent.putExtra("commentId", commentId);
        setResultWithIntent(intent);
    }

    @BindView(R.id.fragment_post_reply_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_post_reply_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_post_reply_comment_view)
    CommentView mCommentView;
}
