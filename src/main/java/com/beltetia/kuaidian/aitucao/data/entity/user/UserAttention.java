/*
 * Records one attention link from userId to attentionUserId, keyed by attentionId, with its add
 * time and the linked user's public info.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class UserAttention {
    @Setter
    @Getter
    private Long attentionId;
    @Setter
    @Getter
    private Long userId;
    @Setter
    @Getter
    private Long attentionUserId;
    @Setter
    @Getter
    private Date addTime;
    @Setter
    @Getter
    private UserPublicInfo userInfo;
}
