/*
 * Comment text for the post with id hcPostId, a primitive long that defaults to 0.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PostHCCommentForm extends BaseForm {
    private long hcPostId;
    private String content;
}
