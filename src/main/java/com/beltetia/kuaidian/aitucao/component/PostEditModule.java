/*
 * Registers the post-writing screens with dagger.android: compose, label board, label filter,
 * place picker, and the HC article and its replies. Each Activity injector installs one nested
 * module into its own subcomponent, where a single fragment injector and one presenter binding
 * live. The nested modules are package-private, which works because Dagger generates the code that
 * uses them in this same package.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.mvp.post.add.AddressEditPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.add.PostAddActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.add.PostAddFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.add.PostAddPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.hc.PostHCActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.hc.PostHCContract;
import com.beltetia.kuaidian.aitucao.mvp.post.hc.PostHCFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.hc.PostHCPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.hc.PostHCReplyActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.hc.PostHCReplyFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.label.PostCollectContract;
import com.beltetia.kuaidian.aitucao.mvp.post.label.PostLabelActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.label.PostLabelContract;
import com.beltetia.kuaidian.aitucao.mvp.post.label.PostLabelFilterActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.label.PostLabelFilterFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.label.PostLabelFilterPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.label.PostLabelFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.label.PostLabelPresenter;
import com.beltetia.kuaidian.aitucao.mvp.post.locate.LocateActivity;
import com.beltetia.kuaidian.aitucao.mvp.post.locate.LocateContract;
import com.beltetia.kuaidian.aitucao.mvp.post.locate.LocateFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.locate.LocatePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Writing a post: the compose screen, its label board, the feed's label filter, the place picker,
 * and the HC article with its reply thread. Each Activity's module holds its fragment's injector
 * and the presenter it takes.
 */
@Module
public abstract class PostEditModule {

    @ContributesAndroidInjector(modules = Add.class)
    abstract PostAddActivity postAddActivity();

    @ContributesAndroidInjector(modules = Label.class)
    abstract PostLabelActivity postLabelActivity();

    @ContributesAndroidInjector(modules = LabelFilter.class)
    abstract PostLabelFilterActivity postLabelFilterActivity();

    @ContributesAndroidInjector(modules = Locate.class)
    abstract LocateActivity locateActivity();

    @ContributesAndroidInjector(modules = HC.class)
    abstract PostHCActivity postHCActivity();

    @ContributesAndroidInjector(modules = HCReply.class)
    abstract PostHCReplyActivity postHCReplyActivity();

    @Module
    abstract static class Add {
        @ContributesAndroidInjector
        abstract PostAddFragment fragment();

        /**
         * The bound interface here is a top-level AddressEditPresenter type in the post.add
         * package rather than one nested in a contract, so requests for that type under
         * PostAddActivity receive PostAddPresenter.
         */
        @Binds
        abstract AddressEditPresenter presenter(PostAddPresenter presenter);
    }

    @Module
    abstract static class Label {
        @ContributesAndroidInjector
        abstract PostLabelFragment fragment();

        @Binds
        abstract PostLabelContract.AddressEditPresenter presenter(PostLabelPresenter presenter);
    }

    @Module
    abstract static class LabelFilter {
        @ContributesAndroidInjector
        abstract PostLabelFilterFragment fragment();

        /**
         * The PostCollectContract imported here is the one in post.label, not the collection
         * screen's contract, so this binding supplies only the filter fragment's presenter.
         */
        @Binds
        abstract PostCollectContract.PostCollectPresenter presenter(PostLabelFilterPresenter presenter);
    }

    @Module
    abstract static class Locate {
        @ContributesAndroidInjector
        abstract LocateFragment fragment();

        @Binds
        abstract LocateContract.AddressEditPresenter presenter(LocatePresenter presenter);
    }

    /**
     * HC and HCReply bind the same interface to the same class; there is no duplicate-binding
     * error because each binding lives in a different Activity's subcomponent.
     */
    @Module
    abstract static class HC {
        @ContributesAndroidInjector
        abstract PostHCFragment fragment();

        @Binds
        abstract PostHCContract.PostHCPresenter presenter(PostHCPresenter presenter);
    }

    @Module
    abstract static class HCReply {
        /**
         * PostHCReplyFragment asks for the same PostHCContract.PostHCPresenter type as the article
         * fragment, so both screens are driven by the same presenter class.
         */
        @ContributesAndroidInjector
        abstract PostHCReplyFragment fragment();

        @Binds
        abstract PostHCContract.PostHCPresenter presenter(PostHCPresenter presenter);
    }
}
