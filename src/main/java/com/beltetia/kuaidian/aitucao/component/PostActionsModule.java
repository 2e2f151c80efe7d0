/*
 * Registers the reading, reply, search, collection and record screens with dagger.android. Each
 * Activity injector installs one nested module into that Activity's subcomponent, and the fragment
 * injectors declared there create child subcomponents, so a fragment's presenter request is
 * answered from its host Activity's graph. The collection and record screens each host two
 * fragments and so bind two presenter interfaces side by side.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureRecordContract;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureRecordFragment;
import com.beltetia.kuaidian.aitucao.mvp.biz.exposure.BizExposureRecordPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.collect.PostCollectActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.collect.PostCollectContract;
import com.beltetia.kuaidian.aitucao.mvp.post.collect.PostCollectFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.collect.PostCollectPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.collect.PostHCCollectContract;
import com.beltetia.kuaidian.aitucao.mvp.post.collect.PostHCCollectFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.collect.PostHCCollectPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.info.PostInfoActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.info.PostInfoContract;
import com.beltetia.kuaidian.aitucao.mvp.post.info.PostInfoFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.info.PostInfoPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.record.PostRecordActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.record.PostRecordContract;
import com.beltetia.kuaidian.aitucao.mvp.post.record.PostRecordFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.record.PostRecordPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.reply.PostReplyActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.reply.PostReplyContract;
import com.beltetia.kuaidian.aitucao.mvp.post.reply.PostReplyFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.reply.PostReplyPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.search.PostSearchActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.search.PostSearchContract;
import com.beltetia.kuaidian.aitucao.mvp.post.search.PostSearchFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.search.PostSearchPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * What a reader does with posts: read one and its reply threads, search, the collections and the
 * own posts and exposures. Each Activity's module holds its fragments' injectors and the presenters
 * they take; the Activity makes its fragments, so the presenters are bound at its level.
 */
@Module
public abstract class PostActionsModule {

    /**
     * Each module named here becomes part of only this Activity's graph; naming the wrong one
     * leaves the hosted fragment without an injector, and injecting it then fails.
     */
    @ContributesAndroidInjector(modules = PostInfoModule.class)
    abstract PostInfoActivity postInfoActivity();

    @ContributesAndroidInjector(modules = PostReplyModule.class)
    abstract PostReplyActivity postReplyActivity();

    @ContributesAndroidInjector(modules = PostSearchModule.class)
    abstract PostSearchActivity postSearchActivity();

    @ContributesAndroidInjector(modules = PostCollectModule.class)
    abstract PostCollectActivity postCollectActivity();

    @ContributesAndroidInjector(modules = PostRecordModule.class)
    abstract PostRecordActivity postRecordActivity();

    @Module
    public abstract static class PostInfoModule {
        @ContributesAndroidInjector
        abstract PostInfoFragment postInfoFragment();

        @Binds
        abstract PostInfoContract.PostInfoPresenter presenter(PostInfoPresenter presenter);
    }

    @Module
    public abstract static class PostReplyModule {
        @ContributesAndroidInjector
        abstract PostReplyFragment postReplyFragment();

        /**
         * PostReplyContract's presenter interface is called AddressEditPresenter; Dagger matches
         * bindings by full type, so only the reply fragment's request resolves to
         * PostReplyPresenter.
         */
        @Binds
        abstract PostReplyContract.AddressEditPresenter presenter(PostReplyPresenter presenter);
    }

    @Module
    public abstract static class PostSearchModule {
        @ContributesAndroidInjector
        abstract PostSearchFragment postSearchFragment();

        @Binds
        abstract PostSearchContract.Presenter presenter(PostSearchPresenter presenter);
    }

    /**
     * The collection screen hosts PostCollectFragment and PostHCCollectFragment; each asks for its
     * own contract's presenter, and because the two interface types differ the bindings do not
     * clash.
     */
    @Module
    public abstract static class PostCollectModule {
        @ContributesAndroidInjector
        abstract PostCollectFragment postCollectFragment();

        @ContributesAndroidInjector
        abstract PostHCCollectFragment postHCCollectFragment();

        @Binds
        abstract PostCollectContract.PostCollectPresenter presenter(PostCollectPresenter presenter);

        @Binds
        abstract PostHCCollectContract.PostHCCollectPresenter hcPresenter(PostHCCollectPresenter presenter);
    }

    @Module
    public abstract static class PostRecordModule {
        @ContributesAndroidInjector
        abstract PostRecordFragment postRecordFragment();

        /**
         * BizExposureRecordFragment comes from the biz package but is hosted by the record screen,
         * so its injector is contributed here, inside the Activity whose graph it is injected
         * from.
         */
        @ContributesAndroidInjector
        abstract BizExposureRecordFragment bizExposureRecordFragment();

        /**
         * PostRecordContract's interface is named PostCollectPresenter; it is a distinct key from
         * PostCollectContract.PostCollectPresenter bound above because each is nested in a
         * different contract.
         */
        @Binds
        abstract PostRecordContract.PostCollectPresenter presenter(PostRecordPresenter presenter);

        @Binds
        abstract BizExposureRecordContract.BizExposurePresenter exposurePresenter(BizExposureRecordPresenter presenter);
    }
}
