/*
 * Fetches the child areas of a parent area through ConfigService and hands out the area list as an
 * Observable, unwrapping the response envelope on the way.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import com.beltetia.kuaidian.aitucao.data.entity.config.Area;
import com.beltetia.kuaidian.aitucao.data.http.service.ConfigService;
import com.beltetia.kuaidian.aitucao.widget.areaselector.AreaDataProvider;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AreaRepository implements AreaDataProvider {

    /**
     * Filled by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    ConfigService mConfigService;

    @Inject
    public AreaRepository() {
    }

    @Override
    public Observable<List<Area>> listArea(String parentAreaId, int depth) {
        return mConfigService
                .listArea(parentAreaId, depth)
                .map(r -> r.getData()
                );
    }
}
