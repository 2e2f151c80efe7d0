/*
 * Appeal against one exposure, identified by exposureId, with text content and an image path.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizExposureAppealForm extends BaseForm{
    private Long exposureId;

    private String content;

    private String imgPath;
}
