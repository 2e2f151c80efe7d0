/*
 * Dagger generates an Android injector for each of the four tab fragments declared here, so each
 * tab can be injected with its own dependencies when it attaches.
 */
package com.beltetia.kuaidian.aitucao.mvp.main;

import com.beltetia.kuaidian.aitucao.mvp.biz.index.BizIndexFragment;
import com.beltetia.kuaidian.aitucao.mvp.goods.index.GoodsFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.index.PostIndexFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.index.UserFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The tabs inject themselves through MainFragment, their parent.
 */
@Module
public abstract class MainFragmentModule {

    /**
     * Only the return type matters to Dagger; these abstract methods have no body and are not
     * called.
     */
    @ContributesAndroidInjector
    abstract PostIndexFragment postIndexFragment();

    @ContributesAndroidInjector
    abstract BizIndexFragment bizIndexFragment();

    @ContributesAndroidInjector
    abstract GoodsFragment goodsFragment();

    @ContributesAndroidInjector
    abstract UserFragment userFragment();
}
