/*
 * Dagger module that binds AppConfigRepository as the AppConfigDataSource. Because of @Singleton,
 * every caller that injects the interface shares one repository instance per component.
 */
package com.beltetia.kuaidian.aitucao.data.source;

import com.beltetia.kuaidian.aitucao.data.repository.AppConfigRepository;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class AppConfigDataSourceModule {

    @Binds
    @Singleton
    abstract AppConfigDataSource provideAppConfigDataSource(AppConfigRepository appConfigRepository);
}
