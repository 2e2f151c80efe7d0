/*
 * Goods list query by category with a sort order, extending BaseQueryForm.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GoodsQueryForm extends BaseQueryForm {

    public static final int SORT_DEFAULT = 0;
    public static final int SORT_SALE_NUM = 1;
    public static final int SORT_PRICE_UP = 2;
    public static final int SORT_PRICE_DOWN = 3;

    private Long goodsCateId;

    /**
     * Takes one of the SORT_ constants, 0 to 3; as an Integer it is null when never set.
     */
    private Integer sort;

}
