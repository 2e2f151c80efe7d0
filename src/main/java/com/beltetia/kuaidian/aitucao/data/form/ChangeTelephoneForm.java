/*
 * Pairs the old telephone and its code with the new telephone and its code for a number change.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ChangeTelephoneForm extends BaseForm {

    private String oldTelephone;
    private String oldCode;
    private String newTelephone;
    private String newCode;
}
