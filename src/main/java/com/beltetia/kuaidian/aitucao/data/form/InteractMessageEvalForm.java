/*
 * Sets a status on one message; both fields are primitives that default to 0.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class InteractMessageEvalForm extends BaseForm {

    private long messageId;
    private int status;
}
