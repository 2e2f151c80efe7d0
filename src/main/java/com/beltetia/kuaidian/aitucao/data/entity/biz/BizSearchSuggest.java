/*
 * Carries a suggestion text, a numeric type and refId, the id the suggestion refers to.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizSearchSuggest {
    private Long refId;
    private String value;
    private int type;
}
