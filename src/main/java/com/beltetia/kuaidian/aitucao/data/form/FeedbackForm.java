/*
 * Holds feedback text and exposes MAX_IMG_COUNT, an image limit of 3.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class FeedbackForm extends BaseForm {

    public static final int MAX_IMG_COUNT = 3;

    private String content;

}
