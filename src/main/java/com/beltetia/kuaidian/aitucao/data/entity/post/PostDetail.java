package com.beltetia.kuaidian.aitucao.data.entity.post;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 文章详情实体类
 */
@Setter
@ToString
public class PostDetail extends Post {
    /**
     * 文章内容
     */
    @Getter
    private String content;
    /**
     * 查看次数
     */
    @Getter
    private Integer seeTimes;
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
     * 打赏次数
     */
    @Getter
    private Integer tipTimes;
    /**
     * 该登录用户是否已点赞该文章
     */
    @Getter
    private Integer isLike;
    /**
     * 该登录用户是否已 举报 该文章
     */
    @Getter
    private Integer isTipOff;
    /**
     * 该登录用户是否已 打赏 了该文章
     */
    @Getter
    private Integer isTip;

}
