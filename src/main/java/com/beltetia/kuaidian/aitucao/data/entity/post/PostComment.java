/*
 * Represents a post comment for a multi-type, expandable RecyclerView adapter: getItemType picks
 * the comment layout and getLevel places it at depth zero. Replies arrive in replyList, but
 * nothing here copies them into the base class's expandable sub-items, so expanding shows children
 * only if a caller adds them. Flags are primitive ints, so unset ones read as 0 rather than null,
 * unlike Post.
 */
package com.beltetia.kuaidian.aitucao.data.entity.post;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @ClassName PostComment
 * description: 发帖评论
 */
@Getter
@Setter
@ToString
public class PostComment extends AbstractExpandableItem<PostCommentReply> implements MultiItemEntity {

    /**
     * 评论id
     */
    private long postCommentId;

    /**
     * 帖子id
     */
    private long postId;

    /**
     * 用户id
     */
    private long userId;

    /**
     * 点赞次数
     */
    private int likeTimes;

    /**
     * 回复次数
     */
    private int replyTimes;

    /**
     * 评论时间
     */
    private Date addTime;

    /**
     * 是否精选
     */
    private int excellent;

    /**
     * 评论楼层
     */
    private int floor;

    /**
     * 是否最佳回答
     */
    private int isBestAnswer;

    /**
     * 是否匿名
     */
    private int isAnonymous;

    /**
     * 内容
     */
    private String content;

    /**
     * 是否新回复
     */
    private int isNew;

    /**
     * 是否点赞
     */
    private int isLike;

    /**
     * 是否举报
     */
    private int isTipOff;

    /**
     * 是否关注评论用户
     */
    private int isAttentionCommentUser;

    /**
     * 回复列表
     */
    private List<PostCommentReply> replyList;

    /**
     * 用户信息
     */
    private UserPublicInfo userInfo;

    @Override
    public int getItemType() {
        // Anonymous comments keep this same type; isAnonymous does not change it, unlike in Post.
        return ItemType.POST_COMMENT.ordinal();
    }

    @Override
    public int getLevel() {
        // Fixed depth zero marks every comment as an outermost expandable row.
        return 0;
    }

}
