/*
 * Post detail page: a header with title, label image, HTML content and like button sits above a
 * paged comment list, whose replies appear as expanded child rows. Start-up runs in order:
 * initData wires the listeners, initListener fills the header from the passed-in PostHC and starts
 * a refresh, onRefresh asks the presenter for the post info, and showPostInfo loads the first
 * comment page a second later. The presenter answers through the PostHCView callbacks, which
 * update the shared commentItems list and the cached postHCInfo.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.hc;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.ShareInfo;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCComment;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCCommentResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostHCCommentAdapter;
import com.beltetia.kuaidian.aitucao.mvp.post.info.PostInfoTitleBar;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.CommentView;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.ShareDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 快乐 - 详情
 */

public class PostHCFragment extends BaseFragment implements PostHCContract.PostHCView {
    @Inject PostHCContract.PostHCPresenter presenter;
    @Inject @Nullable UserAuthInfo userAuthInfo;

    @BindView(R.id.fragment_post_hc_info_title_bar) PostInfoTitleBar mTitleBar;
    @BindView(R.id.fragment_post_hc_header_view) PostHCHeaderView mHeaderView;
    @BindView(R.id.fragment_post_hc_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.fragment_post_hc_info_comment_view) CommentView mCommentView;

    /**
     * Expected to be filled from the KEY_PAGE_PARAM argument before initData runs, since every
     * presenter call here reads its hcPostId.
     */
    @Autowired(name = "KEY_PAGE_PARAM") PostHC mPostHC;

    /**
     * Created on the first share, then reused, and released in onDestroy.
     */
    private ShareDialog shareDialog;

    private PostHCCommentAdapter commentAdapter;
    /**
     * Data list shared with commentAdapter. It holds top-level PostHCComment rows plus, once they
     * are expanded, their PostCommentReply rows. An index here is the adapter position minus the
     * header count.
     */
    private List<MultiItemEntity> commentItems;
    /**
     * Null until the first showPostInfo; collect and share taps do nothing while it is null.
     */
    private PostHCInfo postHCInfo;

    @Inject public PostHCFragment() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_post_hc;
    }

    @Override protected boolean hasRefresh() {
        return true;
    }

    protected PostHCContract.PostHCPresenter getPresenter() {
        return presenter;
    }

    @Override protected BasePresenter createPresenter() {
        return getPresenter();
    }

    /**
     * The adapter keeps a reference to commentItems, so later edits to that list only show after a
     * notify call. Returns the base class refreshLayout as the page content.
     */
    @Override protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        commentItems = new ArrayList<>();
        commentAdapter = new PostHCCommentAdapter(commentItems);
        commentAdapter.setCurrentUserId(presenter.getCurrentUser().getUserId());
        commentAdapter.setEnableLoadMore(true);
        commentAdapter.setAutoLoadMoreSize(2);
        // Each load-more trigger asks for the next page in MODE_LIST_LOAD_MORE mode, and
        // showComments passes that mode on to refreshListData.
        commentAdapter.setOnLoadMoreListener(() -> {
            presenter.loadComments(mPostHC.getHcPostId(), PageHandler.Mode.MODE_LIST_LOAD_MORE);
        }, mRecyclerView);
        mRecyclerView.setAdapter(commentAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        commentAdapter.expandAll();
        return refreshLayout;
    }

    @Override public void onDestroy() {
        if (shareDialog != null) {
            shareDialog.destroy();
        }
        super.onDestroy();
    }

    @Override protected void initView() {
        mTitleBar.setTitle("快乐频道", 0);
    }

    @Override protected void initData() {
        mHeaderView.setOnLikeBtnClickListener(v -> presenter.likePost(mPostHC.getHcPostId()));

        mTitleBar.setListener(new PostInfoTitleBar.TitleBarActionListener() {
            @Override public void onReturnClick(View v) {
                // The result is set before finishing so the caller still receives the postHC
                // extra.
                returnPostHC();
                finishActivity();
            }

            @Override public void onCollectClick(View v) {
                if (postHCInfo == null) {
                    return;
                }
                // An isCollect of 1 means collected, so the one button toggles. The cached flag
                // changes only in the success callbacks, so taps made before a reply arrives
                // repeat the same request.
                if (postHCInfo.getIsCollect() == 1) {
                    presenter.cancelCollect(mPostHC.getHcPostId());
                } else {
                    presenter.collect(mPostHC.getHcPostId());
                }
            }

            @Override public void onShareClick(View v) {
                if (postHCInfo != null) {
                    showShareDialog();
                }
            }
        });

        // position indexes commentItems. Only reply rows react to a tap: they open the reply
        // screen for their parent comment by commentId.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity multiItemEntity = commentItems.get(position);
            if (multiItemEntity.getItemType() == ItemType.POST_COMMENT_REPLY.ordinal()) {
                PostCommentReply reply = (PostCommentReply) multiItemEntity;
                // Request code 4114 is the one onActivityResult checks before merging the returned
                // replies.
                ARouter.getInstance()
                        .build("/post/hc_reply")
                        .withLong("commentId", reply.getCommentId())
                        .navigation(activity, 4114);
            }
        });
        // The avatar opens the author's page. The like area sends a like only when isLike is 0.
        // The content text opens the reply screen. Each branch treats the row as a PostHCComment.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MultiItemEntity entity = commentItems.get(position);
            if (view.getId() == R.id.recycler_item_post_comment_user_img) {
                RouterUtils.navigate("/user/active", ((PostHCComment) entity).getUserInfo());
            } else if (view.getId() == R.id.recycler_item_post_comment_like_wrap) {
                PostHCComment comment = (PostHCComment) entity;
                if (comment.getIsLike() == 0) {
                    presenter.likeComment(comment.getCommentId());
                }
            } else if (view.getId() == R.id.recycler_item_post_comment_content_text) {
                PostHCComment comment = (PostHCComment) entity;
                ARouter.getInstance()
                        .build("/post/hc_reply")
                        .withLong("commentId", comment.getCommentId())
                        .navigation(activity, 4114);
            }
        });

        // Only richComment is sent along with the post id; the other arguments are not used here.
        mCommentView.setListener((commentText, atUserList, mentionUserList, topicList, richComment) -> {
            presenter.postComment(mPostHC.getHcPostId(), richComment);
        });
    }

    @Override protected void initListener() {
        // The header shows the already known title and label before any network call, then the
        // page's refresh starts.
        mHeaderView.setPostHC(mPostHC);
        autoRefresh();
    }

    @Override protected void onRefresh() {
        presenter.loadPostInfo(mPostHC.getHcPostId());
    }

    /**
     * Caches the info that gates collect and share, binds content, comment count and like state
     * into the header, and syncs the collected icon.
     */
    @Override public void showPostInfo(PostHCInfo postInfo) {
        this.postHCInfo = postInfo;
        mHeaderView.bindInfo(postHCInfo);
        mTitleBar.setCollected(postInfo.getIsCollect() == 1);

        // load the first page of comments a second after the post info arrives
        disposables.add(Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(
                aLong -> presenter.loadComments(mPostHC.getHcPostId(), PageHandler.Mode.MODE_LIST_REFRESH)));
    }

    @Override public void showComments(List<PostHCComment> datas, PageHandler.Mode mode) {
        // expandAll after each page inserts every comment's replies as rows into commentItems.
        // That is why the click and lookup code checks item types.
        refreshListData(commentItems, datas, commentAdapter, mode);
        commentAdapter.expandAll();
    }

    @Override public void onTabChanged(int index) {
        super.onTabChanged(index);
        handleLoadMoreState(commentAdapter, mRecyclerView, index);
    }

    @Override public void onCommentSuccess(PostHCCommentResult result, String richComment) {
        showRewardToast(result, richComment);
        // The new comment goes first in the data. Scrolling to the header count lands on that
        // first data row, e.g. position 1 with one header view.
        commentItems.add(0, result.getCommentInfo());
        commentAdapter.notifyDataSetChanged();
        mCommentView.reset(false);
        mRecyclerView.scrollToPosition(commentAdapter.getHeaderLayoutCount());
    }

    @Override public void onLikeSuccess(String message) {
        showMessage(message);
        mHeaderView.setLiked(true);
    }

    @Override public void onCollectSuccess(String message) {
        showMessage(message);
        // Keeps the cached flag in step, so the next collect tap sends a cancel;
        // onCancelCollectSuccess does the reverse.
        postHCInfo.setIsCollect(1);
        mTitleBar.setCollected(true);
    }

    @Override public void onCancelCollectSuccess(String message) {
        showMessage(message);
        postHCInfo.setIsCollect(0);
        mTitleBar.setCollected(false);
    }

    @Override public void onCommentLikeSuccess(long commentId, int likes, String message) {
        showMessage(message);
        // Finds the comment by id, skipping reply rows, and refreshes only its row. The adapter
        // position adds the header count, e.g. index 3 with one header is position 4. If no
        // comment matches, nothing changes.
        for (int i = 0; i < commentItems.size(); i++) {
            MultiItemEntity multiItemEntity = commentItems.get(i);
            if (multiItemEntity.getItemType() != ItemType.POST_HC_COMMENT.ordinal()) {
                continue;
            }
            PostHCComment comment = (PostHCComment) multiItemEntity;
            if (comment.getCommentId() == commentId) {
                comment.setIsLike(1);
                comment.setLikeTimes(likes);
                commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount() + i);
                break;
            }
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 4114 with RESULT_OK. The reply screen returns the comment id and
        // its full reply list; if no comment matches, nothing changes.
        if (requestCode == 4114 && resultCode == Activity.RESULT_OK) {
            long commentId = data.getLongExtra("commentId", 0);
            List<PostCommentReply> replyList = (List<PostCommentReply>) data.getSerializableExtra("replyList");
            for (int i = 0; i < commentItems.size(); i++) {
                MultiItemEntity multiItemEntity = commentItems.get(i);
                if (multiItemEntity.getItemType() != ItemType.POST_HC_COMMENT.ordinal()) {
                    continue;
                }
                PostHCComment comment = (PostHCComment) multiItemEntity;
                if (comment.getCommentId() == commentId) {
                    int position = i + commentAdapter.getHeaderLayoutCount();
                    // Collapsing first lets the adapter remove the old reply rows by the old sub
                    // items. The new list is then swapped in, and expanding inserts the new rows
                    // right after the comment.
                    commentAdapter.collapse(position, false, false);
                    // The presenter is handed the replies to save. The comment keeps them both as
                    // its reply list and as its expandable sub items.
                    presenter.saveReplies(replyList);
                    comment.setReplyList(replyList);
                    comment.setSubItems(replyList);
                    commentAdapter.expand(position, false, false);
                    commentAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Sets the result whenever the page starts, so a result is in place however the screen is
     * left.
     */
    @Override public void onPageStart() {
        super.onPageStart();
        returnPostHC();
    }

    // hands the current post back to the caller as the result
    private void returnPostHC() {
        Intent intent = new Intent();
        intent.putExtra("postHC", mPostHC);
        setResultWithIntent(intent);
    }

    /**
     * Builds the dialog only once. The share details are rebuilt on each call from mPostHC and
     * from postHCInfo's preview text, which is why the share tap checks postHCInfo first.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(activity, new UMShareListener() {
                @Override public void onResult(SHARE_MEDIA share_media) {
                    showMessage("分享成功");
                }

                @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showMessage("分享失败");
                }

                @Override public void onCancel(SHARE_MEDIA share_media) {
                    showMessage("取消分享");
                }

                @Override public void onStart(SHARE_MEDIA share_media) {

                }
            });
        }
        ShareInfo.Config config = new ShareInfo.Config();
        config.setTitle(mPostHC.getTitle());
        config.setUrl(ShareInfo.getPostHCShareUrl(mPostHC.getHcPostId()));
        config.setDescription(postHCInfo.getContentPreview());
        config.setThumbImg("http://www.app-site.example:888/image/system/logo.png");
        shareDialog.setShareInfo(config);
        shareDialog.show(contentView);
    }
}
