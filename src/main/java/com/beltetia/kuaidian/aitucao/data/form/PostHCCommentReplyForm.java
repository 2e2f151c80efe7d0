/*
 * Holds a comment id, a nullable parent reply id and the reply text.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class PostHCCommentReplyForm extends BaseForm {
    private long hcCommentId;
    private Long superReplyId;
    private String content;
}
