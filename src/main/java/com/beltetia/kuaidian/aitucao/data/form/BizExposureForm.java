/*
 * Fields for submitting an exposure: platform, shop and category ids, platform name, content and
 * property values as one string.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizExposureForm extends BaseForm {
    private Long platformId;
    private Long shopId;
    private Long categoryId;
    private String platformName;
    private String content;
    private String propsValueListJson;
}
