/*
 * Carries the detail of one topic post: its counters, the current user's like and collect flags,
 * and its category. Lombok supplies the accessors.
 */
package com.beltetia.kuaidian.aitucao.data.entity.post;

import com.beltetia.kuaidian.aitucao.util.StringUtils;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 *
 * 前台话题说说-详情
 *
 **/
@Getter
@Setter
@ToString
public class PostHCInfo {
    private Long     hcPostId;//话题ID

    private Long     hcPostCateId;//所属话题分类

    private String   title;//标题

    private String   imgPath;//话题图片

    private String   content;//话题内容

    private Date     postTime;//发布时间

    private Integer  type;//类型

    private Integer  status;//状态

    private Integer  likeTimes;//点赞次数

    private Integer  seeTimes;//浏览次数

    private Integer  shareTimes;//分享次数

    private Integer  commentTimes;//评论次数

    private Integer  isLike;//是否喜欢

    private Integer  isCollect;//是否收藏

    private PostHCCate cateInfo; //所属话题分类

    /**
     * Computed on each call from content through the project's truncate helper with a limit of 30,
     * and never stored.
     */
    public String getContentPreview(){
        return StringUtils.truncate(content,30);
    }

}
