/*
 * Roots the whole Dagger graph in one @Singleton component built for AitucaoApplication. It holds
 * the data sources, the services and the feature modules whose @ContributesAndroidInjector methods
 * become its subcomponents. If a screen module is left out of this list, its activities have no
 * injector, and injecting them fails at runtime.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.application.AitucaoApplication;
import com.beltetia.kuaidian.aitucao.data.source.AppConfigDataSourceModule;
import com.beltetia.kuaidian.aitucao.data.source.AreaDataSourceModule;
import com.beltetia.kuaidian.aitucao.data.source.MissionDataSourceModule;
import com.beltetia.kuaidian.aitucao.data.source.PostDateSourceModule;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSourceModule;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * The application's Dagger graph: the data sources, the Retrofit services and an injector for
 * every Activity (ActivityBindingModule).
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        ServiceModule.class,
        ActivityBindingModule.class,
        AccountModule.class,
        GiftModule.class,
        BizExposureModule.class,
        UserJobsModule.class,
        PostEditModule.class,
        PostActionsModule.class,
        MissionModule.class,
        BizShopModule.class,
        MessageModule.class,
        OrderModule.class,
        AppConfigDataSourceModule.class,
        AreaDataSourceModule.class,
        MissionDataSourceModule.class,
        PostDateSourceModule.class,
        UserInfoDataSourceModule.class})
public interface AppComponent extends AndroidInjector<AitucaoApplication> {

    // Extending AndroidInjector.Builder gives create(application), which seeds the
    // AitucaoApplication instance into the graph; AppModule's Context binding depends on that
    // seed.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<AitucaoApplication> {
    }
}
