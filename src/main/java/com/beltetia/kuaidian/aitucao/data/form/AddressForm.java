package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A new address (addressId null) or changes to one.
 */
@Getter
@Setter
@ToString
public class AddressForm extends BaseForm {
    private Long addressId;
    private String name;
    private String telephone;
    private Long areaId;
    private String address;
    private int isDefault;
}
