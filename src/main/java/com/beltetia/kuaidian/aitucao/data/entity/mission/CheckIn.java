/*
 * Holds one check-in record with its author's public info and response counts, using
 * Lombok-generated accessors; a second constructor builds an instance with only the isEmpty flag
 * set.
 */
package com.beltetia.kuaidian.aitucao.data.entity.mission;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;

import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @ClassName CheckIn
 * description: 签到条目
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
public class CheckIn {

    /**
     * Type codes for morning and evening check-ins; CheckIn itself stores no type field.
     */
    public static final int TYPE_MORNING = 1;
    public static final int TYPE_EVENING = 2;

    /**
     * 签到id
     */
    private Long checkInId;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 签到时间
     */
    private Date addTime;

    /**
     * 响应数
     */
    private int respNum;

    /**
     * 是否有响应
     */
    private int isResponse;

    /**
     * 用户基本信息
     */
    private UserPublicInfo userInfo;

    private boolean isEmpty;

    /**
     * All other fields stay null or zero; the no-arg constructor leaves isEmpty false.
     */
    public CheckIn(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }


}
