/*
 * Links userId to a blackUserId, with the time the link was added and that user's public info, all
 * through Lombok accessors.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class Defriend {
    @Setter
    @Getter
    private Long userId;
    @Setter
    @Getter
    private Long blackUserId;
    @Setter
    @Getter
    private Date addTime;
    @Setter
    @Getter
    private UserPublicInfo userInfo;
}
