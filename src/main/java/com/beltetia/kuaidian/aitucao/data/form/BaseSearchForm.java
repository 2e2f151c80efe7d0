package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A search request: the keyword and the page wanted.
 */
@Getter
@Setter
@ToString
public class BaseSearchForm extends BaseQueryForm {
    private String keyword;
}
