/*
 * Records one activity entry linking a user to a post at a time, with that user's public info
 * attached, as a plain Lombok data holder.
 */
package com.beltetia.kuaidian.aitucao.data.entity.post;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PostActive {

    /**
     * 活跃度id
     */
    private Long postActiveId;

    /**
     * 帖子id
     */
    private Long postId;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 添加时间
     */
    private Date addTime;

    /**
     * 用户信息
     */
    private UserPublicInfo userInfo;
}
