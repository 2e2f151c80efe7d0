package com.beltetia.kuaidian.aitucao.data.entity.mission;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @ClassName CheckInRank
 * description: 签到排行信息
 */
@Getter
@Setter
@ToString
public class CheckInRank {

    /**
     * 漏签天数
     */
    private int lastForgetDay;

    /**
     * 连签次数
     */
    private int continueTimes;

    /**
     * 上月榜首
     */
    private UserPublicInfo lastMonthChampion;

    /**
     * 当前用户排行信息
     */
    private CheckInRankItem userCheckInRank;

    /**
     * 签到排行
     */
    private List<CheckInRankItem> checkInRankList;
}
