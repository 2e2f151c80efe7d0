/*
 * Defines a property with an input type and a business type, and answers whether it is a choice
 * property or a constant one.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizProps {
    public static final int TYPE_CONST = 0;                     // 常量
    public static final int TYPE_SELECT = 1;                    // 选择
    public static final int TYPE_SELECT_MULTIPLE = 2;           // 多选
    public static final int TYPE_DATE = 3;                      // 日期
    public static final int TYPE_TEXT = 4;                      // 文本
    public static final int TYPE_NUMBER = 5;                    // 数字
    public static final int TYPE_PATTERN = 6;                   // 模式匹配

    public static final int BIZ_TYPE_SHOP_CORE = 0;             // 店铺-主体属性
    public static final int BIZ_TYPE_SHOP = 1;                  // 店铺
    public static final int BIZ_TYPE_EXPOSURE = 2;              // 曝光

    private Long propsId;
    private String name;
    private String imgPath;
    private Date addTime;
    /**
     * Takes the BIZ_TYPE_ codes 0 to 2, kept apart from the input codes 0 to 6 held in type.
     */
    private Integer bizType;
    private Integer type;
    private Integer status;

    /**
     * True for type 1 or 2; like isConstProps it unboxes type, so type must be non-null.
     */
    public boolean isSelectProps() {
        return type == TYPE_SELECT || type == TYPE_SELECT_MULTIPLE;
    }

    public boolean isConstProps() {
        return type == TYPE_CONST;
    }
}
