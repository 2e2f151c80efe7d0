/*
 * Models a forum post as list data: scalar fields plus nested label and author info, with Integer
 * flags that may be null. Apart from the Lombok accessors, its only behaviour is getItemType,
 * which a multi-type RecyclerView adapter calls to choose a row layout for each post.
 */
package com.beltetia.kuaidian.aitucao.data.entity.post;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @ClassName Post
 * description: 帖子实体
 */
@Getter
@Setter
@ToString
public class Post implements MultiItemEntity, PageParam {

    /**
     * Upper limit of nine images per post; nothing in this class checks imgPath against it.
     */
    public static final int MAX_IMG_COUNT = 9;

    /**
     * 帖子id
     */
    private Long postId;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 帖子标签id
     */
    private Long postLabelId;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容预览
     */
    private String contentPreview;

    /**
     * 高亮的内容
     */
    private String highlightedContent;

    /**
     * 图片
     */
    private String imgPath;

    /**
     * 城市
     */
    private String city;

    /**
     * 是否置顶
     */
    private Integer isTop;

    /**
     * 是否新帖
     */
    private Integer isNew;

    /**
     * 是否精华帖
     */
    private Integer isEssence;

    /**
     * 是否热帖
     */
    private Integer isHot;

    /**
     * 是否匿名
     */
    private Integer isAnonymous;

    /**
     * 最后评论日期
     */
    private Date lastCommentTime;

    /**
     * 发布时间
     */
    private Date postTime;

    /**
     * 帖子类型
     */
    private Integer type;

    /**
     * 基准时间
     */
    private Date baselineTime;

    /**
     * 帖子温度
     */
    private Integer temperature;

    /**
     * 是否收藏
     */
    private Integer isCollect;

    /**
     * 是否关注作者
     */
    private Integer isAttentionAuthor;

    /**
     * 标签信息
     */
    private PostLabel labelInfo;

    /**
     * 用户信息
     */
    private UserPublicInfo userInfo;

    @Override
    public int getItemType() {
        // The null check comes first because unboxing a null Integer would throw; only the exact
        // value 1 counts as anonymous.
        if (isAnonymous != null && isAnonymous == 1) {
            // Returns an enum position, so reordering ItemType changes every view type;
            // isAnonymous 1 yields POST_ANON.ordinal().
            return ItemType.POST_ANON.ordinal();
        }
        // null, 0 or any other value falls through to the normal post layout.
        return ItemType.POST.ordinal();
    }
}
