package com.beltetia.kuaidian.aitucao.data.entity.mission;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @ClassName CheckInRankItem
 * description: 签到排行条目
 */
@Getter
@Setter
@ToString
public class CheckInRankItem {

    /**
     * 排行
     */
    private Long rank;

    /**
     * 用户信息
     */
    private UserPublicInfo userInfo;

    /**
     * 排行信息
     */
    private CheckInRankContent rankInfo;
}
