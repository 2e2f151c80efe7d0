package com.beltetia.kuaidian.aitucao.data.entity.biz;

import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * What revoking an exposure costs; the page argument of the revoke pay page.
 */
@Getter
@Setter
@ToString
public class BizExposureRevokePayInfo implements PageParam {
    private long revokeId;
    private BigDecimal payMoney;
}
