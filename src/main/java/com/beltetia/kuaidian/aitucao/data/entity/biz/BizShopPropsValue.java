/*
 * Extends a platform property value with the shop it belongs to and its own id.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizShopPropsValue extends BizPlatformPropsValue {
    private Long shopPropsValueId;
    private Long shopId;
}
