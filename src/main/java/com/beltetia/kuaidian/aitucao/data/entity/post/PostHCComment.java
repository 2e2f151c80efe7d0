/*
 * Holds one topic comment as sent to the front end, shown as a top-level expandable row in a
 * multi-type list whose children are PostCommentReply items. Lombok generates the accessors and
 * toString, and the two overrides fix the comment's list level and row type.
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
 *
 * 前台话题评论
 *
 **/
@Getter
@Setter
@ToString
public class PostHCComment extends AbstractExpandableItem<PostCommentReply> implements MultiItemEntity {

    private Long commentId;//评论ID

    private Long hcPostId;//所属话题

    private Long userId;//评论用户

    private Integer floor;//楼层

    private Integer likeTimes;//点赞次数

    private Integer isLike;//是否喜欢

    private Integer replyTimes;//回复次数

    private Integer tipOffTimes;//被举报次数

    private Integer isValid;//  是否有效

    private Integer excellent;//  精华

    private String  content;//评论内容

    private Date addTime;//发布时间

    private Integer type;//类型

    private Integer status;//  状态

    private UserPublicInfo userInfo;//用户信息

    private List<PostCommentReply> replyList;//评论回复列表

    /**
     * Level 0 puts the comment in the outermost tier of the expandable list, with its replies
     * beneath it.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * The row type is the enum ordinal, so reordering the ItemType constants changes this value.
     */
    @Override
    public int getItemType() {
        return ItemType.POST_HC_COMMENT.ordinal();
    }

}
