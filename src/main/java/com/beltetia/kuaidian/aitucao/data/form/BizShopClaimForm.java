/*
 * Request to claim a shop, giving its shop id, platform id and text content.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizShopClaimForm extends BaseForm{

    private Long shopId;

    private Long platformId;

    private String content;
}
