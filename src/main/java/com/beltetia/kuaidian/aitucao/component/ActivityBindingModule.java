package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.mvp.main.MainActivity;
import com.beltetia.kuaidian.aitucao.mvp.main.MainModule;
import com.beltetia.kuaidian.aitucao.mvp.system.guide.GuideActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.guide.GuideModule;
import com.beltetia.kuaidian.aitucao.mvp.system.splash.SplashActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.splash.SplashModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * An injector for each Activity; the module named with it holds the injectors of the fragments
 * the Activity hosts and the presenters they take.
 */
@Module
public abstract class ActivityBindingModule {

    @ContributesAndroidInjector(modules = SplashModule.class)
    abstract SplashActivity splashActivity();

    @ContributesAndroidInjector(modules = GuideModule.class)
    abstract GuideActivity guideActivity();

    @ContributesAndroidInjector(modules = MainModule.class)
    abstract MainActivity mainActivity();
}
