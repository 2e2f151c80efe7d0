/*
 * Comment text for the post given by postId, a primitive long.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PostCommentForm extends BaseForm {

    private long postId;
    private String content;
}
