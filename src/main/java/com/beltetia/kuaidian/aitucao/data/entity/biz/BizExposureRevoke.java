/*
 * A request to remove an exposure, with the approval text and the exposure concerned.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 曝光消除申请; status 0 waiting, 1 revoked, 2 refused.
 */
@Getter
@Setter
@ToString
public class BizExposureRevoke {
    private int status;
    private String approvalContent;
    private BizExposure exposureInfo;
}
