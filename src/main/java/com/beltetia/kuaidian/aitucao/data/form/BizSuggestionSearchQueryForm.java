/*
 * Prefix-based suggestion request within a platform.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizSuggestionSearchQueryForm extends BaseForm {

    public static final int TYPE_PLATFORM_NAME = 0;
    public static final int TYPE_SHOP_NAME = 1;

    private Long platformId;

    private String prefix;

    /**
     * The constants above give 0 for platform name and 1 for shop name; as an Integer this can
     * also be null.
     */
    private Integer type;
}
