/*
 * Shows one post with a header, a paged comment list and a comment input, sending every server
 * action through the injected presenter and redrawing from the view callbacks it gets back. The
 * post field must be set before createContentView, which reads its ids. initListener binds the
 * header and triggers a refresh, which loads the relationship, the detail, the first comment page
 * and, for named posts, the actives list. Success callbacks change the held post, relationship and
 * items in place, so the title bar and header stay in step without a reload. Replies edited
 * elsewhere return through onActivityResult, and the current post is passed back as the activity
 * result.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.info;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.ShareInfo;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostActive;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostComment;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostDetail;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRelationship;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.PostCommentAdapter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.CommentView;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.ShareDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.CommentActionDialog;
import com.beltetia.kuaidian.aitucao.widget.dialog.impl.OptionsDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostInfoFragment extends BaseFragment
    implements PostInfoContract.PostInfoView {

    /**
     * Injected presenter; getPresenter returns it and createPresenter hands the same instance to
     * the base class.
     */
    @Inject
    PostInfoContract.PostInfoPresenter presenter;

    @Inject public PostInfoFragment() {
    }

    @BindView(R.id.fragment_post_info_title_bar)
    PostInfoTitleBar mTitleBar;
    @BindView(R.id.fragment_post_info_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_post_info_comment_view)
    CommentView mCommentView;

    /**
     * The adapter shows the items list, so changes to items must be followed by adapter notify
     * calls. Adapter positions are the item index plus the header count.
     */
    private PostCommentAdapter commentAdapter;
    private List<MultiItemEntity> items;
    private CommentActionDialog commentActionDialog;
    private OptionsDialog reportDialog;
    private ShareDialog shareDialog;
    private PostInfoHeaderView headerView;
    /**
     * Starts as the post passed in and is replaced by a PostDetail once loaded; instanceof checks
     * gate the flags that only the detail carries.
     */
    Post post;

    protected PostInfoContract.PostInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_info;
    }

    @Override
    protected View createContentView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        items = new ArrayList<>();
        commentAdapter = new PostCommentAdapter(items);
        // Both ids reach the adapter before any data is bound; this reads post, which must already
        // be set.
        commentAdapter.setCurrentUserId(getPresenter().getCurrentUser().getUserId());
        commentAdapter.setPostUserId(post.getUserId());
        commentAdapter.setEnableLoadMore(true);
        // With the quick adapter library, load-more fires when this many items remain below the
        // visible end.
        commentAdapter.setAutoLoadMoreSize(2);
        // Next pages are requested in load-more mode and come back through showComments.
        commentAdapter.setOnLoadMoreListener(
            () -> getPresenter().loadComments(post.getPostId(), PageHandler.Mode.MODE_LIST_LOAD_MORE),
            mRecyclerView);
        mRecyclerView.setAdapter(commentAdapter);
        //任意定制头部视图
        headerView = new PostInfoHeaderView(activity);
        // The header takes the first adapter positions, which is why later notify and scroll calls
        // add getHeaderLayoutCount.
        commentAdapter.setHeaderView(headerView);
        return contentView;
    }

    @Override
    protected void initView() {
        int avatar;
        // Anonymous flag 0 means a named post whose icon follows the author's sex; any other value
        // uses the anonymous icon.
        if (post.getIsAnonymous() == 0) {
            avatar = post.getUserInfo().getSex() == UserPublicInfo.SEX_BOY ? R.drawable.nav_icon_boy
                : R.drawable.nav_icon_girl;
        } else {
            avatar = R.drawable.nav_icon_niming;
        }
        mTitleBar.setTitle("的吐槽", avatar);
        mTitleBar.setCollected(post.getIsCollect() == 1);
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void initData() {
        mTitleBar.setListener(new PostInfoTitleBar.TitleBarActionListener() {
            @Override public void onReturnClick(View v) {
                // Sets the result before finishing, so the caller receives the post with its
                // latest flags.
                returnResult();
                finishActivity();
            }

            @Override public void onCollectClick(View v) {
                // Picks the request from the current flag. The flag itself changes only in
                // onCollectSuccess or onCancelCollectSuccess.
                if (post.getIsCollect() == 1) {
                    getPresenter().cancelCollect(post.getPostId());
                } else {
                    getPresenter().collect(post.getPostId());
                }
            }

            @Override public void onShareClick(View v) {
                showShareDialog();
            }
        });
        headerView.setListener(new PostInfoHeaderView.HeaderActionListener() {
            @Override public void onUserClick(View v, UserPublicInfo postUser) {
                RouterUtils.navigate("/user/active", postUser);
            }

            @Override public void onActiveClick(View v, PostActive active) {
                RouterUtils.navigate("/user/active", active.getUserInfo());
            }

            @Override public void onLikeClick(View v) {
                // Taps do nothing until the detail has loaded or once it is marked liked.
                if (post instanceof PostDetail
                    && ((PostDetail) post).getIsLike() == 0) {
                    getPresenter().likePost(post.getPostId());
                }
            }

            @Override public void onTipOffClick(View v) {
                if (post instanceof PostDetail
                    && ((PostDetail) post).getIsTipOff() == 0) {
                    showPostReportDialog();
                }
            }
        });
        // Reads relationship as set by showRelationship and dispatches on the option's select id.
        headerView.setOnOptionClickListener((dialog, view, option) -> {
            dialog.dismiss();
            if (option.getSelectId() == 0) {
                //关注/取关
                if (relationship.getIsAttention() == 1) {
                    getPresenter().unfollow(post.getUserId());
                } else {
                    getPresenter().follow(post.getUserId());
                }
                dialog.dismiss();
            } else if (option.getSelectId() == 2) {
                //加入黑名单/移除黑名单
                if (relationship.getIsInBlackList() == 1) {
                    getPresenter().removeFromBlackList(post.getUserId());
                } else {
                    getPresenter().addToBlackList(post.getUserId());
                }
                dialog.dismiss();
            } else if (option.getSelectId() == 1) {
                //进入聊天室
                RouterUtils.navigate("/message/chat", post.getUserInfo());
            }
        });
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position indexes items directly, without the header offset used by the
            // notify calls. Only reply rows react here.
            MultiItemEntity item = items.get(position);
            if (item.getItemType() == ItemType.POST_COMMENT_REPLY.ordinal()) {
                PostCommentReply reply = ((PostCommentReply) item);
                // The reply screen result comes back with request code 4113 and is handled in
                // onActivityResult.
                ARouter.getInstance()
                    .build("/post/reply")
                    .withLong("commentId", reply.getCommentId())
                    .withLong("postUserId", post.getUserId())
                    .navigation(activity, 4113);
            }
        });
        // All child views handled here belong to comment rows, so each branch casts the item to
        // PostComment.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MultiItemEntity item = items.get(position);
            if (view.getId() == R.id.recycler_item_post_comment_user_img) {
                RouterUtils.navigate("/user/active", ((PostComment) item).getUserInfo());
            } else if (view.getId() == R.id.recycler_item_post_comment_option_wrap) {
                if (commentActionDialog == null) {
                    commentActionDialog = new CommentActionDialog(activity);
                }
                PostComment comment = ((PostComment) item);

                // The listener is replaced on every tap so it captures the comment that was just
                // tapped.
                commentActionDialog.setOnOptionClickListener((dialog, optionView, option) -> {
                    if (option.getSelectId() == 0) {
                        dialog.dismiss();
                        showCommentReportDialog(comment.getPostCommentId());
                    }
                });
                // Anchors the dialog at the tapped view with zero offsets.
                commentActionDialog.show(view, 0, 0);
            } else if (view.getId() == R.id.recycler_item_post_comment_content_text) {
                PostComment postComment = ((PostComment) item);
                // Unlike the reply-row click, this launch passes only the comment id.
                ARouter.getInstance()
                    .build("/post/reply")
                    .withLong("commentId", postComment.getPostCommentId())
                    .navigation(activity, 4113);
            } else if (view.getId() == R.id.recycler_item_post_comment_like_wrap) {
                PostComment comment = ((PostComment) item);
                // The local liked flag is set in onCommentLikeSuccess, which stops repeat requests
                // once it arrives.
                if (comment.getIsLike() == 0) {
                    getPresenter().likeComment(comment.getPostCommentId());
                }
            }
        });
        // type, id and groupId are ignored; every send becomes a comment on the post.
        mCommentView.setListener((commentView, type, id, groupId, content) -> getPresenter().sendComment(post.getPostId(), content));
    }

    @Override
    protected void initListener() {
        // Shows the basic post at once; showPostDetail later replaces it with the loaded detail.
        headerView.bindPost(post);
        autoRefresh();
    }

    @Override
    protected void onRefresh() {
        // The four requests are independent and each returns through its own view callback.
        getPresenter().loadRelationship(post.getUserId());
        getPresenter().loadPostDetail(post.getPostId());
        getPresenter().loadComments(post.getPostId(), PageHandler.Mode.MODE_LIST_REFRESH);
        if (post.getIsAnonymous() == 0) {
            getPresenter().loadActives(post.getPostId());
        }
    }

    @Override public void showPostDetail(PostDetail detail) {
        // From here on post is a PostDetail, so the like and tip-off checks can pass and the flags
        // come from the server copy.
        post = detail;
        headerView.bindPostDetail(detail);
    }

    @Override public void showActives(List<PostActive> activeList) {
        headerView.setActivePosts(activeList);
    }

    @Override public void showComments(List<MultiItemEntity> comments, PageHandler.Mode mode) {
        // The base helper merges or replaces items according to the mode; expandAll then opens
        // every comment's reply rows.
        refreshListData(items, comments, commentAdapter, mode);
        commentAdapter.expandAll();
    }

    @Override public void onLikeSuccess(String msg, int likeTimes) {
        showMessage(msg);
        headerView.setLikeCount(likeTimes);
        // Marks the post liked locally so later taps are ignored, and stores the count the server
        // returned.
        if (post instanceof PostDetail) {
            ((PostDetail) post).setIsLike(1);
            ((PostDetail) post).setLikeTimes(likeTimes);
        }
        // Named posts reload their actives after a like, a comment or a reply change.
        if (post.getIsAnonymous() == 0) {
            getPresenter().loadActives(post.getPostId());
        }
    }

    @Override public void onTipOffSuccess(String msg) {
        showMessage(msg);
        if (post instanceof PostDetail) {
            ((PostDetail) post).setIsTipOff(1);
        }
        headerView.showTipOffPressed();
    }

    @Override public void onCollectSuccess(String msg) {
        showMessage(msg);
        mTitleBar.setCollected(true);
        post.setIsCollect(1);
    }

    @Override public void onCancelCollectSuccess(String msg) {
        showMessage(msg);
        mTitleBar.setCollected(false);
        post.setIsCollect(0);
    }

    @Override public void onCommentSuccess(String rewardMsg, PostCommentResult result) {
        showRewardToast(result, rewardMsg);
        // The new comment goes first. Scrolling to the header count lands on it, for example
        // adapter position 1 with one header.
        items.add(0, result.getCommentInfo());
        commentAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(commentAdapter.getHeaderLayoutCount());
        mCommentView.reset(false);
        if (post.getIsAnonymous() == 0) {
            getPresenter().loadActives(post.getPostId());
        }
    }

    @Override public void onCommentLikeSuccess(long commentId, int likeTimes, String rewardMsg) {
        // Linear search by comment id that stops at the first match. Index 3 with one header
        // refreshes adapter position 4. If nothing matches, nothing changes.
        for (int index = 0; index < items.size(); index++) {
            MultiItemEntity item = items.get(index);
            if (item.getItemType() == ItemType.POST_COMMENT.ordinal()) {
                PostComment comment = ((PostComment) item);
                if (comment.getPostCommentId() == commentId) {
                    comment.setIsLike(1);
                    comment.setLikeTimes(likeTimes);
                    commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount() + index);
                    return;
                }
            }
        }
    }

    @Override public void showResultMessage(String msg) {
        showMessage(msg);
    }

    @Override public void onTabChanged(int visibility) {
        super.onTabChanged(visibility);
        // Load-more state is adjusted by the base helper when the tab's visibility changes.
        handleLoadMoreState(commentAdapter, mRecyclerView, visibility);
    }

    /**
     * Set by showRelationship. The follow and block callbacks change it in place and rebind the
     * header.
     */
    private UserRelationship relationship;

    @Override
    public void showRelationship(UserRelationship userRelationship) {
        relationship = userRelationship;
        headerView.setUserRelationship(relationship);
    }

    @Override
    public void onFollowSuccess(String message) {
        showMessage(message);
        relationship.setIsAttention(1);
        headerView.setUserRelationship(relationship);
    }

    @Override public void onUnfollowSuccess(String message) {
        showMessage(message);
        relationship.setIsAttention(0);
        headerView.setUserRelationship(relationship);
    }

    @Override public void onBlockSuccess(String message) {
        showMessage(message);
        relationship.setIsInBlackList(1);
        headerView.setUserRelationship(relationship);
    }

    @Override public void onUnblockSuccess(String message) {
        showMessage(message);
        relationship.setIsInBlackList(0);
        headerView.setUserRelationship(relationship);
    }

    /**
     * Dialogs are created lazily, so each one is destroyed only if it exists.
     */
    @Override public void onDestroy() {
        if (commentActionDialog != null) {
            commentActionDialog.destroy();
        }
        if (reportDialog != null) {
            reportDialog.destroy();
        }
        if (shareDialog != null) {
            shareDialog.destroy();
        }
        super.onDestroy();
    }

    /**
     * One options dialog serves both post and comment reports. The listener is replaced on each
     * show so the selection goes to the right target, and the select id is sent as the report
     * type.
     */
    private void showPostReportDialog() {
        if (reportDialog == null) {
            reportDialog = new OptionsDialog(activity);
        }
        reportDialog.setOnOptionClickListener((dialog, view, option) -> {
            getPresenter().tipOffPost(post.getPostId(), (int) option.getSelectId());
            dialog.dismiss();
        });
        reportDialog.show(getView());
    }

    private void showCommentReportDialog(long commentId) {
        if (reportDialog == null) {
            reportDialog = new OptionsDialog(activity);
        }
        reportDialog.setOnOptionClickListener((dialog, view, option) -> {
            getPresenter().tipOffComment(commentId, (int) option.getSelectId());
            dialog.dismiss();
        });
        reportDialog.show(getView());
    }

    private void showShareDialog() {
        if (shareDialog == null) {
            // Created once; the share listener reports result, error and cancel as messages and
            // does nothing on start.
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
        // The config is rebuilt on every show, so the link and description follow the current
        // post.
        ShareInfo.Config config = new ShareInfo.Config();
        config.setTitle("吐槽也能当钱花！\n这把草我吃了——");
        config.setUrl(ShareInfo.getPostShareUrl(post.getPostId()));
        config.setDescription(post.getContentPreview());
        config.setThumbImg("http://www.share.example:888/image/system/logo.png");
        shareDialog.setShareInfo(config);
        shareDialog.show(getView());

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only reply-screen results with RESULT_OK are handled, and data must be present in that
        // case.
        if (requestCode == 4113 && resultCode == Activity.RESULT_OK) {
            // If the id is missing it defaults to 0, which matches only a comment whose id is 0.
            long commentId = data.getLongExtra("commentId", 0);
            List replyList =
                (List) data.getSerializableExtra("replyList");
            for (int index = 0; index < items.size(); index++) {
                MultiItemEntity item = items.get(index);
                if (item.getItemType() == ItemType.POST_COMMENT.ordinal()) {
                    PostComment comment = ((PostComment) item);
                    if (comment.getPostCommentId() == commentId) {
                        int headPosition = index + commentAdapter.getHeaderLayoutCount();
                        // Collapsing first removes the old reply rows at that adapter position.
                        // After the list swap, expanding inserts the new ones.
                        commentAdapter.collapse(headPosition, false, false);
                        // The presenter gets the list before it is stored as both the reply list
                        // and the expandable sub-items.
                        getPresenter().processReplyList(replyList);
                        comment.setReplyList(replyList);
                        comment.setSubItems(replyList);
                        commentAdapter.expand(headPosition, false, false);
                        commentAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            if (post.getIsAnonymous() == 0) {
                getPresenter().loadActives(post.getPostId());
            }
        }
    }

    @Override public void onPageStart() {
        super.onPageStart();
        // Refreshing the result whenever the page starts keeps it current even if the activity
        // closes without the return button.
        returnResult();
    }

    /**
     * Puts the current post, possibly a PostDetail with updated flags, under the key "post".
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("post", post);
        setResultWithIntent(intent);
    }
}
