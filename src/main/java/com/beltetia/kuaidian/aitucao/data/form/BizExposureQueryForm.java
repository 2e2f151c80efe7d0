/*
 * Exposure query filtered by platform and shop; myExposure, a primitive int, is 0 when unset.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class BizExposureQueryForm extends BaseQueryForm {

    private Long platformId;

    private Long shopId;

    private int myExposure;

}
