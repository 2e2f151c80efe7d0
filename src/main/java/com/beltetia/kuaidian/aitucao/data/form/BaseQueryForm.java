package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A list request: page pageNow (from 1) of pageSize rows.
 */
@Getter
@Setter
@ToString
public class BaseQueryForm extends BaseForm {
    private int pageNow;
    private int pageSize;
}
