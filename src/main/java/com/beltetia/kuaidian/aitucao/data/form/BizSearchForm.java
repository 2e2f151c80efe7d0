/*
 * Keyword search within a nullable platform id, adding both fields to BaseQueryForm's.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizSearchForm extends BaseQueryForm{

    private Long platformId;

    /**
     * 关键词
     */
    private String keyword;

}
