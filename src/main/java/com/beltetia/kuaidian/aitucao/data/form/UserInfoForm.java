/*
 * Holds profile fields: a sign name, a sex code and a nullable area id.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class UserInfoForm extends BaseForm {
    private String signName;
    private int sex;
    private Long areaId;
}
