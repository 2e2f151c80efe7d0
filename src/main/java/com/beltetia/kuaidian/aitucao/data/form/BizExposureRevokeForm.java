/*
 * Names the exposure, by exposureId, that a revoke request is about.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizExposureRevokeForm extends BaseForm {

    private Long exposureId;
}
