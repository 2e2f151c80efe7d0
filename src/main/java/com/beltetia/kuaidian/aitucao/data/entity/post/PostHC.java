/*
 * A web news article shown as a list row. Its fields carry counts, a cover image, the post time
 * and its PostHCCate category. It serves both as a multi-item adapter entry and as a PageParam.
 */
package com.beltetia.kuaidian.aitucao.data.entity.post;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Web端资讯列表实体类
 */
@Setter
@ToString
public class PostHC implements MultiItemEntity, PageParam {
    /**
     * 文章Id
     */
    @Getter
    private Long hcPostId;
    /**
     * 分类Id
     */
    @Getter
    private Long hcPostCateId;
    /**
     * 标题
     */
    @Getter
    private String title;
    /**
     * 封面图片链接地址
     */
    @Getter
    private String imgPath;
    /**
     * 浏览次数
     */
    @Getter
    private Integer seeTimes;
    /**
     * 转发分享次数
     */
    @Getter
    private Integer shareTimes;
    /**
     * 评论次数
     */
    @Getter
    private Integer commentTimes;
    /**
     * 点赞次数
     */
    @Getter
    private Integer likeTimes;
    /**
     * 发布时间
     */
    @Getter
    private Date postTime;
    /**
     * 文章类型
     */
    @Getter
    private Integer type;
    /**
     * 文章状态
     */
    @Getter
    private Integer status;
    /**
     * 是否已浏览
     */
    @Getter
    private int isNew;
    /**
     * 显示引荐指数
     */
    @Getter
    private int showIndexPercent;
    /**
     * 分类信息
     */
    @Getter
    private PostHCCate cateInfo;

    @Override
    public int getItemType() {
        // The adapter reads the ordinal of ItemType.POST_HC as this row's view type. Reordering
        // that enum changes which layout the row receives.
        return ItemType.POST_HC.ordinal();
    }
}
