/*
 * Holds a user's own profile record. Area, experience, current rank, next rank and activity
 * summary are attached as nested objects. Two derived checks are computed from the stored
 * shop-claim flag and the telephone.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import com.beltetia.kuaidian.aitucao.data.entity.config.Area;
import com.beltetia.kuaidian.aitucao.util.StringUtils;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class UserInfo {

    private Long userId;

    private Long areaId;

    private String userCode;

    private String nickName;

    private String telephone;

    private Integer sex;

    private String imgPath;

    private String signName;

    private Date addTime;

    private Integer openZone;

    private String shareCode;

    private Date lastActiveTime;

    /**
     * Stored as an int flag; isClaimShop treats only the value 1 as claimed, so 0 or any other
     * number reads as not claimed.
     */
    private int isClaimBizShop;

    private Long claimBizShopId;

    private UserExpInfo expInfo;

    private RankInfo rankInfo;

    private RankInfo nextRankInfo;

    private Area areaInfo;

    private UserSummary summaryInfo;

    public boolean isClaimShop() {
        return isClaimBizShop == 1;
    }

    /**
     * Negates StringUtils.isEmpty, so the result is true only when that helper reports the
     * telephone as non-empty.
     */
    public boolean hasBindTelephone() {
        return !StringUtils.isEmpty(telephone);
    }

}
