/*
 * Dagger module that generates an injector for GuideFragment and binds GuidePresenter wherever
 * GuideContract.Presenter is asked for.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.guide;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class GuideModule {

    @ContributesAndroidInjector
    abstract GuideFragment guideFragment();

    @Binds
    abstract GuideContract.Presenter guidePresenter(GuidePresenter presenter);
}
