/*
 * Registers an activity subcomponent for each of the five exposure screens. Inside each one it
 * adds child subcomponents for the fragments, plus @Binds lines from contract interfaces to
 * concrete presenters. A fragment is injected from the subcomponent of the activity it is attached
 * to, so these fragments work only in the activity named with their module. The search activity is
 * the only one here that hosts several fragments, each with its own presenter.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureActivity;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureInfoActivity;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureInfoContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureInfoFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureInfoPresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposurePlatformActivity;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposurePlatformContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposurePlatformFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposurePlatformPresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposurePresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.platform.BizPlatformActivity;
import com.beltetia.kuaidian.aitucao.mvp.biz.platform.BizPlatformContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.platform.BizPlatformFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.platform.BizPlatformPresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.BizSearchActivity;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.BizSearchExposureContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.BizSearchExposureFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.BizSearchExposurePresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.BizSearchShopContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.BizSearchShopFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.BizSearchShopPresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.BizSearchSuggestContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.BizSearchSuggestFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.search.BizSearchSuggestPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The exposure screens: exposing a business (with the platform list), reading an exposure, a
 * platform's page and the exposure search. Each Activity's module holds its fragments' injectors
 * and presenters.
 */
@Module
public abstract class BizExposureModule {

    /**
     * ExposeModule's binding is visible only inside BizExposureActivity's subcomponent, so
     * BizExposureFragment gets its presenter there and nowhere else.
     */
    @ContributesAndroidInjector(modules = ExposeModule.class)
    abstract BizExposureActivity bizExposureActivity();

    /**
     * Picking the platform is a separate activity with its own fragment and presenter; it does not
     * share ExposeModule's.
     */
    @ContributesAndroidInjector(modules = PlatformPickModule.class)
    abstract BizExposurePlatformActivity bizExposurePlatformActivity();

    /**
     * ExposureInfoModule serves the single exposure page, and its presenter binding is separate
     * from the search screen's exposure presenter below.
     */
    @ContributesAndroidInjector(modules = ExposureInfoModule.class)
    abstract BizExposureInfoActivity bizExposureInfoActivity();

    @ContributesAndroidInjector(modules = PlatformModule.class)
    abstract BizPlatformActivity bizPlatformActivity();

    @ContributesAndroidInjector(modules = SearchModule.class)
    abstract BizSearchActivity bizSearchActivity();

    @Module
    public abstract static class ExposeModule {
        @ContributesAndroidInjector
        abstract BizExposureFragment bizExposureFragment();

        @Binds
        abstract BizExposureContract.Presenter presenter(BizExposurePresenter presenter);
    }

    @Module
    public abstract static class PlatformPickModule {
        @ContributesAndroidInjector
        abstract BizExposurePlatformFragment bizExposurePlatformFragment();

        @Binds
        abstract BizExposurePlatformContract.Presenter presenter(BizExposurePlatformPresenter presenter);
    }

    @Module
    public abstract static class ExposureInfoModule {
        @ContributesAndroidInjector
        abstract BizExposureInfoFragment bizExposureInfoFragment();

        @Binds
        abstract BizExposureInfoContract.Presenter presenter(BizExposureInfoPresenter presenter);
    }

    @Module
    public abstract static class PlatformModule {
        @ContributesAndroidInjector
        abstract BizPlatformFragment bizPlatformFragment();

        /**
         * This contract names its interface BizPlatformPresenter rather than Presenter, and that
         * nested type is the one this binding answers.
         */
        @Binds
        abstract BizPlatformContract.BizPlatformPresenter presenter(BizPlatformPresenter presenter);
    }

    /**
     * Three fragments share BizSearchActivity. Their injectors and presenter bindings all sit in
     * that one subcomponent, so each can be injected whichever of them is attached.
     */
    @Module
    public abstract static class SearchModule {
        @ContributesAndroidInjector
        abstract BizSearchSuggestFragment bizSearchSuggestFragment();

        @ContributesAndroidInjector
        abstract BizSearchExposureFragment bizSearchExposureFragment();

        @ContributesAndroidInjector
        abstract BizSearchShopFragment bizSearchShopFragment();

        /**
         * Each search fragment has its own contract type, which keeps the three presenters apart
         * even though they share a subcomponent.
         */
        @Binds
        abstract BizSearchSuggestContract.BizSearchSuggestPresenter suggestPresenter(BizSearchSuggestPresenter presenter);

        @Binds
        abstract BizSearchExposureContract.Presenter exposurePresenter(BizSearchExposurePresenter presenter);

        @Binds
        abstract BizSearchShopContract.Presenter shopPresenter(BizSearchShopPresenter presenter);
    }
}
