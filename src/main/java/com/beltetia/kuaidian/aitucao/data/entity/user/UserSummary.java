/*
 * Serializable snapshot of a user's activity counts and last active time, attached to UserInfo and
 * UserPublicInfo as summaryInfo.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import java.io.Serializable;
import java.util.Date;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class UserSummary implements Serializable {
    private long userId;

    /**
     * The counts are boxed Integers and can be null when unset, so check them before unboxing for
     * arithmetic or display.
     */
    private Integer activeDays;

    private Integer attentionAmount;

    private Integer funsAmount;

    private Integer postTimes;

    private Date lastActiveTime;

    public long getUserId() {
        return userId;
    }

    public Integer getActiveDays() {
        return activeDays;
    }

    public Integer getAttentionAmount() {
        return attentionAmount;
    }

    public Integer getFunsAmount() {
        return funsAmount;
    }

    public Integer getPostTimes() {
        return postTimes;
    }

    public Date getLastActiveTime() {
        return lastActiveTime;
    }
}
