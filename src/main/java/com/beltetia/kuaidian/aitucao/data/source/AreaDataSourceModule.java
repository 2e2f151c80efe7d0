/*
 * Dagger module that exposes AreaRepository as the AreaDataProvider used by the area selector
 * widget. @Singleton makes the same instance serve every injection point in the component.
 */
package com.beltetia.kuaidian.aitucao.data.source;

import com.beltetia.kuaidian.aitucao.data.repository.AreaRepository;
import com.beltetia.kuaidian.aitucao.widget.areaselector.AreaDataProvider;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class AreaDataSourceModule {
    @Binds
    @Singleton
    abstract AreaDataProvider provideAreaDataSource(AreaRepository areaRepository);
}
