package com.beltetia.kuaidian.aitucao.data.entity.biz;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A choice offered while filling in an exposure.
 */
@Getter
@Setter
@ToString
public class BizSelect {
    private Long id;
    private String name;
}
