/*
 * Dagger module that binds MissionRepository as the MissionDataSource. @Singleton keeps one shared
 * instance per component.
 */
package com.beltetia.kuaidian.aitucao.data.source;

import com.beltetia.kuaidian.aitucao.data.repository.MissionRepository;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class MissionDataSourceModule {

    @Binds
    @Singleton
    abstract MissionDataSource provideMissionDataSource(MissionRepository missionRepository);
}
