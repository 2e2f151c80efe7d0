/*
 * Result of a check-in: the reward, the check-in id and an image path, each nullable as a
 * reference type.
 */
package com.beltetia.kuaidian.aitucao.data.entity.mission;

import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CheckInResult {

    /**
     * 签到奖励
     */
    private RewardResult rewardInfo;

    /**
     * 签到id
     */
    private Long checkInId;

    /**
     * 签到图片
     */
    private String imgPath;

}
