/*
 * Reply content for a comment, with a nullable superReplyId and an int message type.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class InteractMessageReplyForm extends BaseForm{

    private Long commentId;
    private Long superReplyId;
    private String content;
    private int messageType;
}
