package com.beltetia.kuaidian.aitucao.data.entity.message;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MessageLetter {
    private Long letterId;

    private Long userId;

    private Long sendUserId;

    private String content;

    private Date addTime;

    private Integer type;

    private Integer status;
}
