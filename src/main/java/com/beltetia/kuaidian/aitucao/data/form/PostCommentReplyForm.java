/*
 * Reply text on a post comment; postCommentId is a primitive long, superReplyId a nullable Long.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PostCommentReplyForm extends BaseForm {

    private long postCommentId;
    private Long superReplyId;
    private String content;
}
