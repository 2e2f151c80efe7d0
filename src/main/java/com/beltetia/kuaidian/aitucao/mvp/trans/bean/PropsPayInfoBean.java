/*
 * Page parameter describing a props item on offer for payment: its id, the title, subtitle and
 * image path to display, and its price in points.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.bean;

import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PropsPayInfoBean implements PageParam {

    private long propsId;
    private String title;
    private String imgPath;
    private String subTitle;
    private BigDecimal point;

}
