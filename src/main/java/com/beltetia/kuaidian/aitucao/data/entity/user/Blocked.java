/*
 * Represents one block record between userId and blockedUserId, with its time, two int flags and
 * the other user's public info. Lombok builds every accessor except getIsBlockedReverse.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class Blocked {
    @Setter
    @Getter
    private Long postFilterId;
    @Setter
    @Getter
    private Long userId;
    @Setter
    @Getter
    private Date addTime;
    @Setter
    @Getter
    private Long blockedUserId;
    @Setter
    @Getter
    private int isBlocked;
    @Setter
    private int isBlockedReverse;
    @Setter
    @Getter
    private UserPublicInfo userPublicInfo;

    /**
     * Written by hand, it returns the field exactly as a generated getter would.
     */
    public int getIsBlockedReverse() {
        return isBlockedReverse;
    }
}
