/*
 * Holds one ranked shop row with labels, user image, exposure count and category; unset primitive
 * ids and counts read as 0.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizShopBoard {
    private long shopId;
    private long exposureCateId;
    private String shopLabel;
    private String shopName;
    private String userImg;
    private long exposureNum;
    private BizCategory exposureCateInfo;
}
