package com.beltetia.kuaidian.aitucao.data.entity.message;

import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MessageInteract extends AbstractExpandableItem<PostCommentReply> implements MultiItemEntity{
    /**
     * 评论
     */
    public static final int TYPE_POST_COMMENT = 0;

    /**
     * 文章评论回复
     */
    public static final int TYPE_POST_COMMENT_REPLY = 1;

    /**
     * 吐槽姬评论回复
     */
    public static final int TYPE_HC_COMMENT_REPLY = 2;

    /**
     * 客观
     */
    public static final int STATUS_EVAL_NONE = 0;

    /**
     * 赞
     */
    public static final int STATUS_EVAL_GOOD = 1;

    /**
     * 喵
     */
    public static final int STATUS_EVAL_BAD = 2;

    private Long messageId;

    private Long userId;

    private Long sendUserId;

    private Long refId;

    private String refContent;

    private Long superRefId;

    private Long topRefId;

    private Long hostRefId;

    private String content;

    private Integer evalStatus;

    private Integer isAnonymous;

    private Date addTime;

    private Date lastModifyTime;

    private Integer type;

    private Integer status;

    private UserPublicInfo userInfo;

    private List<PostCommentReply> replyList;

    private Post postInfo;

    private PostHC postHCInfo;

    public boolean hasRefContent() {
        return !StringUtils.isEmpty(refContent);
    }

    @Override
    public int getItemType() {
        return ItemType.MESSAGE_INTERACT.ordinal();
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
