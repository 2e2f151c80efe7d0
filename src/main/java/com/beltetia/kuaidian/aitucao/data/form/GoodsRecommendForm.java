/*
 * Carries one goods URL to recommend, with the inherited user id and token.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GoodsRecommendForm extends BaseForm {

    private String goodsUrl;
}
