/*
 * Registers an activity subcomponent for each of six shop and exposure screens, each with fragment
 * injectors and @Binds lines from contract presenter interfaces to concrete classes. The mine
 * screen nests one level deeper: its fragment gets its own subcomponent that carries the three tab
 * fragments' injectors. The tab presenters are bound in the activity subcomponent above, and the
 * tabs can reach them because a subcomponent sees its parents' bindings. Several contract types
 * share simple names across packages, so those bindings are written fully qualified.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.mvp.biz.appeal.BizExposureAppealActivity;
import com.beltetia.kuaidian.aitucao.mvp.biz.appeal.BizExposureAppealFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.appeal.BizExposureAppealPresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.claim.BizShopClaimActivity;
import com.beltetia.kuaidian.aitucao.mvp.biz.claim.BizShopClaimFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.claim.BizShopClaimPresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.revoke.BizExposureRevokeActivity;
import com.beltetia.kuaidian.aitucao.mvp.biz.revoke.BizExposureRevokeContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.revoke.BizExposureRevokeFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.revoke.BizExposureRevokePresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopExposureAppealContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopExposureAppealFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopExposureAppealPresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopExposureContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopExposureFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopExposurePresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopExposureRevokeContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopExposureRevokeFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopExposureRevokePresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopInfoActivity;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopInfoContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopInfoFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopInfoPresenter;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopMineActivity;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopMineContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopMineFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopMinePresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.BizExposureRevokePayActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.BizExposureRevokePayFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.BizExposureRevokePayPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * A shop's page, claiming a shop, my claimed shop (its exposures, revokes and appeals as tabs of
 * one fragment), appealing an exposure, paying to revoke one, and the revoke page.
 */
@Module
public abstract class BizShopModule {

    /**
     * BizShopInfoFragment can be injected only when attached to BizShopInfoActivity, where
     * ShopInfoModule's injector lives.
     */
    @ContributesAndroidInjector(modules = ShopInfoModule.class)
    abstract BizShopInfoActivity bizShopInfoActivity();

    @ContributesAndroidInjector(modules = ShopClaimModule.class)
    abstract BizShopClaimActivity bizShopClaimActivity();

    /**
     * This activity's subcomponent holds four presenter bindings: one for the fragment and one for
     * each of its three tabs.
     */
    @ContributesAndroidInjector(modules = ShopMineModule.class)
    abstract BizShopMineActivity bizShopMineActivity();

    @ContributesAndroidInjector(modules = ExposureAppealModule.class)
    abstract BizExposureAppealActivity bizExposureAppealActivity();

    /**
     * The revoke payment screen comes from the trans.pay package but is registered here with the
     * shop screens.
     */
    @ContributesAndroidInjector(modules = RevokePayModule.class)
    abstract BizExposureRevokePayActivity bizExposureRevokePayActivity();

    @ContributesAndroidInjector(modules = RevokeModule.class)
    abstract BizExposureRevokeActivity bizExposureRevokeActivity();

    @Module
    public abstract static class ShopInfoModule {
        @ContributesAndroidInjector
        abstract BizShopInfoFragment bizShopInfoFragment();

        @Binds
        abstract BizShopInfoContract.Presenter presenter(BizShopInfoPresenter presenter);
    }

    @Module
    public abstract static class ShopClaimModule {
        @ContributesAndroidInjector
        abstract BizShopClaimFragment bizShopClaimFragment();

        /**
         * Fully qualified because claim and appeal each define an AddressEditContract; this is the
         * claim package's, bound to BizShopClaimPresenter.
         */
        @Binds
        abstract com.beltetia.kuaidian.aitucao.mvp.biz.claim.AddressEditContract.AddressEditPresenter presenter(BizShopClaimPresenter presenter);
    }

    /** The fragment is made with its tabs (and their presenters) in the activity's component. */
    @Module
    public abstract static class ShopMineModule {
        /**
         * Installing the tabs module here makes the tabs injectable only as children of
         * BizShopMineFragment. A tab added straight to the activity finds no injector, since
         * dagger-android looks in the parent fragment first and then the activity.
         */
        @ContributesAndroidInjector(modules = ShopMineTabsModule.class)
        abstract BizShopMineFragment bizShopMineFragment();

        @Binds
        abstract BizShopMineContract.BizShopMinePresenter presenter(BizShopMinePresenter presenter);

        /**
         * The tab presenters are bound at activity level rather than in ShopMineTabsModule, yet
         * the tab subcomponents still resolve them as descendants of this one.
         */
        @Binds
        abstract BizShopExposureContract.BizShopExposurePresenter exposurePresenter(BizShopExposurePresenter presenter);

        /**
         * Moving a binding into ShopMineTabsModule would hide it from the activity, whose
         * subcomponent sits above the fragment's.
         */
        @Binds
        abstract BizShopExposureRevokeContract.Presenter revokePresenter(BizShopExposureRevokePresenter presenter);

        @Binds
        abstract BizShopExposureAppealContract.BizShopExposureAppealPresenter appealPresenter(BizShopExposureAppealPresenter presenter);
    }

    /** The tabs are children of the mine fragment, so their injectors sit in its component. */
    @Module
    public abstract static class ShopMineTabsModule {
        @ContributesAndroidInjector
        abstract BizShopExposureFragment bizShopExposureFragment();

        @ContributesAndroidInjector
        abstract BizShopExposureRevokeFragment bizShopExposureRevokeFragment();

        @ContributesAndroidInjector
        abstract BizShopExposureAppealFragment bizShopExposureAppealFragment();
    }

    @Module
    public abstract static class ExposureAppealModule {
        @ContributesAndroidInjector
        abstract BizExposureAppealFragment bizExposureAppealFragment();

        /**
         * The appeal package's AddressEditContract, a different type from the claim one above
         * despite the shared name.
         */
        @Binds
        abstract com.beltetia.kuaidian.aitucao.mvp.biz.appeal.AddressEditContract.AddressEditPresenter presenter(BizExposureAppealPresenter presenter);
    }

    @Module
    public abstract static class RevokePayModule {
        @ContributesAndroidInjector
        abstract BizExposureRevokePayFragment bizExposureRevokePayFragment();

        /**
         * Fully qualified because trans.pay and biz.revoke each have a BizExposureRevokeContract;
         * the imported one is biz.revoke's, used by RevokeModule.
         */
        @Binds
        abstract com.beltetia.kuaidian.aitucao.mvp.trans.pay.BizExposureRevokeContract.BizExposureRevokePresenter presenter(BizExposureRevokePayPresenter presenter);
    }

    @Module
    public abstract static class RevokeModule {
        @ContributesAndroidInjector
        abstract BizExposureRevokeFragment bizExposureRevokeFragment();

        /**
         * Revoking and paying to revoke are separate activities with separate presenters, and each
         * sees only its own module's binding.
         */
        @Binds
        abstract BizExposureRevokeContract.Presenter presenter(BizExposureRevokePresenter presenter);
    }
}
