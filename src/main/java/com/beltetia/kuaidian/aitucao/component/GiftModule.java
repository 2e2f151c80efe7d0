/*
 * Registers an activity subcomponent for each of six goods, props and payment screens. Each nested
 * module adds one fragment injector and one @Binds from the contract's presenter interface to its
 * concrete presenter. A fragment is injected only while attached to the activity named with its
 * module. A presenter bound in one module is not visible to another screen's subcomponent, because
 * sibling subcomponents do not see each other's bindings.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.mvp.goods.info.GoodsInfoActivity;
import com.beltetia.kuaidian.aitucao.mvp.goods.info.GoodsInfoContract;
import com.beltetia.kuaidian.aitucao.mvp.goods.info.GoodsInfoFragment;
import com.beltetia.kuaidian.aitucao.mvp.goods.info.GoodsInfoPresenter;
import com.beltetia.kuaidian.aitucao.mvp.props.PropsActivity;
import com.beltetia.kuaidian.aitucao.mvp.props.PropsContract;
import com.beltetia.kuaidian.aitucao.mvp.props.PropsFragment;
import com.beltetia.kuaidian.aitucao.mvp.props.PropsMyActivity;
import com.beltetia.kuaidian.aitucao.mvp.props.PropsMyContract;
import com.beltetia.kuaidian.aitucao.mvp.props.PropsMyFragment;
import com.beltetia.kuaidian.aitucao.mvp.props.PropsMyPresenter;
import com.beltetia.kuaidian.aitucao.mvp.props.PropsPresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.GoodsPayActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.GoodsPayContract;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.GoodsPayFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.GoodsPayPresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.PayResultActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.PayResultContract;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.PayResultFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.PayResultPresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.PropsPayActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.PropsPayContract;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.PropsPayFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.pay.PropsPayPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The gift and props screens: a gift's detail, paying for goods or props, the pay result, the
 * props shop and the user's props. Each Activity's module holds its fragment's injector and presenter.
 */
@Module
public abstract class GiftModule {

    /**
     * GoodsInfoFragment gets GoodsInfoPresenter only inside GoodsInfoActivity's subcomponent.
     */
    @ContributesAndroidInjector(modules = GoodsInfoModule.class)
    abstract GoodsInfoActivity goodsInfoActivity();

    /**
     * Goods payment and props payment are separate activities with separate presenters, though
     * both classes live in trans.pay.
     */
    @ContributesAndroidInjector(modules = GoodsPayModule.class)
    abstract GoodsPayActivity goodsPayActivity();

    @ContributesAndroidInjector(modules = PayResultModule.class)
    abstract PayResultActivity payResultActivity();

    @ContributesAndroidInjector(modules = PropsModule.class)
    abstract PropsActivity propsActivity();

    @ContributesAndroidInjector(modules = PropsPayModule.class)
    abstract PropsPayActivity propsPayActivity();

    @ContributesAndroidInjector(modules = PropsMyModule.class)
    abstract PropsMyActivity propsMyActivity();

    @Module
    public abstract static class GoodsInfoModule {
        @ContributesAndroidInjector
        abstract GoodsInfoFragment goodsInfoFragment();

        @Binds
        abstract GoodsInfoContract.Presenter presenter(GoodsInfoPresenter presenter);
    }

    @Module
    public abstract static class GoodsPayModule {
        @ContributesAndroidInjector
        abstract GoodsPayFragment goodsPayFragment();

        /**
         * The goods pay contract names its interface GoodsPayPresenter, not Presenter, unlike most
         * contracts here.
         */
        @Binds
        abstract GoodsPayContract.GoodsPayPresenter presenter(GoodsPayPresenter presenter);
    }

    @Module
    public abstract static class PayResultModule {
        @ContributesAndroidInjector
        abstract PayResultFragment payResultFragment();

        /**
         * PayResultContract.Presenter is a separate type from the PayResult bean that parses the
         * Alipay string; nothing in this module ties the two together.
         */
        @Binds
        abstract PayResultContract.Presenter presenter(PayResultPresenter presenter);
    }

    @Module
    public abstract static class PropsModule {
        @ContributesAndroidInjector
        abstract PropsFragment propsFragment();

        @Binds
        abstract PropsContract.Presenter presenter(PropsPresenter presenter);
    }

    @Module
    public abstract static class PropsPayModule {
        @ContributesAndroidInjector
        abstract PropsPayFragment propsPayFragment();

        /**
         * The props pay binding lives only in PropsPayActivity's subcomponent, so PropsPresenter
         * and PropsPayPresenter never share one subcomponent.
         */
        @Binds
        abstract PropsPayContract.Presenter presenter(PropsPayPresenter presenter);
    }

    @Module
    public abstract static class PropsMyModule {
        @ContributesAndroidInjector
        abstract PropsMyFragment propsMyFragment();

        /**
         * Like the goods pay contract, PropsMyContract names its interface after the screen:
         * PropsMyPresenter.
         */
        @Binds
        abstract PropsMyContract.PropsMyPresenter presenter(PropsMyPresenter presenter);
    }
}
