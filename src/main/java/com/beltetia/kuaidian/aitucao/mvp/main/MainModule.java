/*
 * Dagger module for MainActivity's graph. It contributes an injector for MainFragment, with
 * MainFragmentModule installed in that fragment's own subcomponent. It also binds each contract
 * presenter interface to its concrete class, so injecting the interface yields the implementation
 * Dagger builds through that class's @Inject constructor.
 */
package com.beltetia.kuaidian.aitucao.mvp.main;

import com.beltetia.kuaidian.aitucao.mvp.biz.index.BizIndexContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.index.BizIndexPresenter;
import com.beltetia.kuaidian.aitucao.mvp.goods.index.GoodsContract;
import com.beltetia.kuaidian.aitucao.mvp.goods.index.GoodsPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.index.PostIndexContract;
import com.beltetia.kuaidian.aitucao.mvp.post.index.PostIndexPresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.index.UserContract;
import com.beltetia.kuaidian.aitucao.mvp.user.index.UserPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * MainActivity's graph: MainFragment, whose tabs (MainFragmentModule) are its child fragments,
 * and the presenters of all five, which the Activity needs when it makes MainFragment.
 */
@Module
public abstract class MainModule {

    /**
     * Dagger creates a subcomponent for MainFragment with MainFragmentModule installed, so the
     * fragment and its child tabs are injected from this graph.
     */
    @ContributesAndroidInjector(modules = MainFragmentModule.class)
    abstract MainFragment mainFragment();

    @Binds
    abstract MainContract.Presenter mainPresenter(MainPresenter presenter);

    @Binds
    abstract PostIndexContract.PostIndexPresenter postIndexPresenter(PostIndexPresenter presenter);

    @Binds
    abstract BizIndexContract.BizIndexPresenter bizIndexPresenter(BizIndexPresenter presenter);

    @Binds
    abstract GoodsContract.Presenter goodsPresenter(GoodsPresenter presenter);

    @Binds
    abstract UserContract.UserPresenter userPresenter(UserPresenter presenter);
}
