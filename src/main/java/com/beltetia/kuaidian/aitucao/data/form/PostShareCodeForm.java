/*
 * Holds a post share code on top of the inherited form fields.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class PostShareCodeForm extends BaseForm {
    private String shareCode;
}
