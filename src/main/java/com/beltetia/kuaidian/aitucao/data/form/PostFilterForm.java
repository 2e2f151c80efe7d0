/*
 * Filter request naming a post or its author by id, with a type code.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PostFilterForm extends BaseForm {

    public static final int TYPE_FILTER_POST = 1;
    public static final int TYPE_FILTER_USER = 2;
    public static final int TYPE_FILTER_USER_RESERVE = 3;

    private Long postId;
    private Long postUserId;
    /**
     * @see #TYPE_FILTER_POST
     * @see #TYPE_FILTER_USER
     * @see #TYPE_FILTER_USER_RESERVE
     */
    private Integer type;
}
