package com.beltetia.kuaidian.aitucao.mvp.biz.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * What the exposure page collects before it is sent: the platform, shop and category chosen, the
 * text and the picked pictures. The presenter turns it into a BizExposureForm.
 */
@Getter
@Setter
@ToString
public class BizExposureCommitForm {
    private Long platformId;
    private Integer platformType;
    private String platformName;
    private Long shopId;
    private Long cateId;
    private String content;
    private List<String> imgList;
}
