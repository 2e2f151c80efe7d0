/*
 * Exposes the public view of a user's profile and can be passed as a page parameter. It offers a
 * shortened display name and a sex check built on the two sex constants.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import com.beltetia.kuaidian.aitucao.router.PageParam;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class UserPublicInfo implements PageParam {

    public static final int SEX_BOY = 0;
    public static final int SEX_GIRL = 1;

    private Long userId;

    private Long userRankId;

    private String nickName;

    private int sex;

    private Integer openZone;

    private String imgPath;

    private String signName;

    private RankInfo rankInfo;

    private UserSummary summaryInfo;

    /**
     * Names longer than 8 characters are cut to their first 8 and end in "..", so a 10-character
     * name shows as 8 characters plus "..". Names of 8 or fewer characters and null pass through
     * unchanged.
     */
    public String getFormattedNickName() {
        if (nickName != null) {
            if (nickName.length() > 8) {
                return nickName.substring(0, 8) + "..";
            } else {
                return nickName;
            }
        } else {
            return null;
        }
    }

    /**
     * Because sex is a primitive int, an unset value defaults to 0 and reads as a boy.
     */
    public boolean isBoy() {
        return sex == SEX_BOY;
    }
}
