/*
 * Links a property value to a platform property, carrying both the raw ids and the resolved value
 * and property objects.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizPlatformPropsValue {
    private Long propsId;
    private Long platformPropsId;
    private Long propsValueId;
    private String propsValue;
    private Integer type;
    private Integer status;
    private BizPropsValue valueInfo;
    private BizProps propsInfo;
}
