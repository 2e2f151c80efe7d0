/*
 * Route argument for the platform picker, carrying the platform chosen so far and the platforms to
 * show. Lombok supplies the accessors and both constructors.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class BizExposurePlatformPageParam implements PageParam {
    /**
     * A primitive long, so it can never be null; a fresh no-argument instance holds 0.
     */
    private long platformId;
    private List<BizPlatform> platformList;
}
