/*
 * Shop search by platform id and shop name; extends BaseForm rather than BaseQueryForm.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizShopSearchQueryForm extends BaseForm {

    private Long platformId;

    private String shopName;

}
