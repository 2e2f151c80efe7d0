package com.beltetia.kuaidian.aitucao.data.entity.message;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MessageSystem {

    /**
     * 系统提醒
     */
    public static final int TYPE_SYSTEM = 0;

    /**
     * 文章获得赞赏
     */
    public static final int TYPE_REWARD = 1;

    private Long messageId;

    private Long userId;

    private Long sendUserId;

    private Long refId;

    private String content;

    private String contentHtml;

    private Date addTime;

    private Integer type;

    private Integer status;
}
