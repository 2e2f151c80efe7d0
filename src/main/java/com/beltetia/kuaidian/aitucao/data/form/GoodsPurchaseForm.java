/*
 * Adds goods and address ids to PurchaseForm; both are primitive longs, so 0 when unset.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GoodsPurchaseForm extends PurchaseForm {
    private long goodsId;
    private long addressId;
}
