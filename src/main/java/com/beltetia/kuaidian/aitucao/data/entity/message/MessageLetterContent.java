package com.beltetia.kuaidian.aitucao.data.entity.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class MessageLetterContent implements MultiItemEntity {

    public static final int MESSAGE_LETTER_CONTENT_ME = 0;
    public static final int MESSAGE_LETTER_CONTENT_OTHER = 1;

    private Long letterId;

    private Long userId;

    private Long sendUserId;

    private String content;

    private Date addTime;

    private Integer type;

    private Integer status;

    private boolean showTime;

    private boolean isMe;

    @Override
    public int getItemType() {
        return isMe ? MESSAGE_LETTER_CONTENT_ME : MESSAGE_LETTER_CONTENT_OTHER;
    }
}
