/*
 * Message text addressed to the user in receiveUserId, which is 0 until set.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MessageLetterForm extends BaseForm {

    private long receiveUserId;
    private String content;
}
