/*
 * An appeal against an exposure, with the approval text and the exposure it concerns.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 曝光申诉; status 0 waiting, 1 accepted, 2 refused.
 */
@Getter
@Setter
@ToString
public class BizExposureAppeal {
    private int status;
    private String approvalContent;
    private BizExposure exposureInfo;
}
