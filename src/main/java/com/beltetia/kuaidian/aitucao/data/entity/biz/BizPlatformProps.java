/*
 * Extends a property with per-platform settings: whether it is required, its sort order, its kind
 * and its candidate values.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizPlatformProps extends BizProps {
    public static final int TYPE_SHOP_TITLE = 0;
    public static final int TYPE_SHOP_SUB_TITLE = 1;
    public static final int TYPE_SHOP = 2;
    public static final int TYPE_EXPOSURE = 3;

    private long platformId;
    private long platformPropsId;
    private Long requireValueId;
    private int isRequire;
    /**
     * Holds one of the codes TYPE_SHOP_TITLE to TYPE_EXPOSURE, 0 to 3, which overlap the inherited
     * type codes, so compare it only with this class's constants.
     */
    private int platformPropsType;
    private int platformPropsSort;
    private List<BizPropsValue> propsValueList;
}
