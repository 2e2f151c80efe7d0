package com.beltetia.kuaidian.aitucao.widget.areaselector;

import com.beltetia.kuaidian.aitucao.data.entity.config.Area;

import java.util.List;

import io.reactivex.Observable;

/**
 * Where the area selector gets the areas under a parent (null for the top level) at a depth.
 */
public interface AreaDataProvider {

    Observable<List<Area>> listArea(String parentAreaId, int depth);
}
