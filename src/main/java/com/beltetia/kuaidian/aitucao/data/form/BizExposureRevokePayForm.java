/*
 * Adds revokeId to PurchaseForm's fields; as a primitive long it is 0 until set.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizExposureRevokePayForm extends PurchaseForm{

    private long revokeId;
}
