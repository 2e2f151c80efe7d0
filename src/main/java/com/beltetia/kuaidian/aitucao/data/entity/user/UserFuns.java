/*
 * Has the same fields as UserAttention (attentionId, userId, attentionUserId, addTime and public
 * info) but as a separate type with Lombok accessors.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class UserFuns {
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
