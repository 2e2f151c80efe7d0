package com.beltetia.kuaidian.aitucao.data.entity.biz;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 曝光分类; color is a "#RRGGBB" string.
 */
@Getter
@Setter
@ToString
public class BizCategory {
    private Long cateId;
    private String name;
    private String color;
}
