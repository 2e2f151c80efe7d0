/*
 * Wires the splash screen for Dagger: SplashFragment gets an Android injector, and anyone asking
 * for SplashContract.Presenter receives SplashPresenter.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.splash;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SplashModule {

    @ContributesAndroidInjector
    abstract SplashFragment splashFragment();

    @Binds
    abstract SplashContract.Presenter splashPresenter(SplashPresenter presenter);
}
