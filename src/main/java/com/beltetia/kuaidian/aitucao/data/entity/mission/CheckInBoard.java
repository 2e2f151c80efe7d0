package com.beltetia.kuaidian.aitucao.data.entity.mission;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @ClassName CheckInBoard
 * description: 签到板内容
 */
@Getter
@Setter
@ToString
public class CheckInBoard {

    /**
     * 日期
     */
    private String time;

    /**
     * 是否已签到
     */
    private int isCheckIn;

    /**
     * 签到类型
     */
    private int checkInType;

    /**
     * 签到列表
     */
    private List<CheckIn> checkInList;
}
