/*
 * Page parameter carrying the id of the goods being paid for and the point amount still to pay;
 * Lombok generates its getters, setters and toString.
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
public class GoodsPayInfoBean implements PageParam {

    private long goodsId;
    private BigDecimal needPayPoint;

}
