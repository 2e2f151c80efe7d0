/*
 * Names a user props item by id, together with an extra info string.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class UsePropsForm extends BaseForm {
    private long userPropsId;
    private String extraInfo;
}
