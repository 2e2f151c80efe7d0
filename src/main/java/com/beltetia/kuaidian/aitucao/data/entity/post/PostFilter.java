package com.beltetia.kuaidian.aitucao.data.entity.post;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 黑名单/小黑屋实体类
 */
@Setter
@ToString
public class PostFilter {

    /**
     * 黑名单Id
     */
    @Getter
    private Long postFilterId;
    /**
     * 拉黑用户Id
     */
    @Getter
    private Long userId;
    /**
     * 文章Id
     */
    @Getter
    private Long postId;
    /**
     * 被拉黑用户Id
     */
    @Getter
    private Long postUserId;
    /**
     * 拉黑/小黑屋时间
     */
    @Getter
    private Date addTime;
    /**
     * 类型
     */
    @Getter
    private Integer type;
    /**
     * 状态
     */
    @Getter
    private Integer status;
    /**
     * 用户信息
     */
    @Getter
    private UserPublicInfo userInfo;

}
