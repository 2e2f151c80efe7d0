/*
 * Groups the platform, rank and exposure lists of one index payload, with Lombok generating the
 * accessors and toString.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizIndexData {
    private List<BizPlatform> platformList;
    private List<BizRankItem> rankList;
    private List<BizExposure> exposureList;
}
