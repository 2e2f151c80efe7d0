/*
 * Carries a list of Long ids; the list is null until set.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class IdListForm extends BaseForm {

    private List<Long> idList;
}
