/*
 * Stores one value of a property, tied to it by propsId, with its own type, status and creation
 * time.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizPropsValue {
    private Long propsValueId;
    private Long propsId;
    private String value;
    private Date addTime;
    private Integer type;
    private Integer status;
}
