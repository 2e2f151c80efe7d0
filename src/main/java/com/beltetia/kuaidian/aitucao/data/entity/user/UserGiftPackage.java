/*
 * Holds one points gift package owned by a user, with an id, a point amount and a type code,
 * exposed through Lombok accessors and toString.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class UserGiftPackage {
    /**
     * Status codes for a package's state run from 0 to 3.
     */
    public static final int STATUS_ENABLE = 0;
    public static final int STATUS_DISABLE = 1;
    public static final int STATUS_OVERDUE = 2;
    public static final int STATUS_OPENED = 3;

    /**
     * Four type codes run from 0 to 3, in the same order as their names.
     */
    public static final int TYPE_CHECK_IN_NO1 = 0;
    public static final int TYPE_CHECK_IN_NO2 = 1;
    public static final int TYPE_CHECK_IN_NO3 = 2;
    public static final int TYPE_CHECK_IN_FULL = 3;

    @Setter
    @Getter
    private Long giftPackageId;
    @Setter
    @Getter
    private Long userId;
    @Setter
    @Getter
    private BigDecimal point;
    // 礼包类型（取值见 TYPE_CHECK_IN_* 常量）
    @Setter
    @Getter
    private Integer type;


}
