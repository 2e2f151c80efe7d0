/*
 * Registers the three message screens with dagger.android, giving each Activity its own
 * subcomponent and, under it, a child subcomponent for every fragment that screen hosts. The
 * nested module named by an Activity's injector is installed only in that Activity's subcomponent,
 * so its presenter bindings and fragment injectors exist only in that graph. A fragment injected
 * there is a child of the Activity's subcomponent, which is how it sees the @Binds declared beside
 * its own injector.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.mvp.message.index.MessageIndexActivity;
import com.beltetia.kuaidian.aitucao.mvp.message.interact.MessageInteractContract;
import com.beltetia.kuaidian.aitucao.mvp.message.interact.MessageInteractFragment;
import com.beltetia.kuaidian.aitucao.mvp.message.interact.MessageInteractPresenter;
import com.beltetia.kuaidian.aitucao.mvp.message.letter.ChatActivity;
import com.beltetia.kuaidian.aitucao.mvp.message.letter.ChatContract;
import com.beltetia.kuaidian.aitucao.mvp.message.letter.ChatFragment;
import com.beltetia.kuaidian.aitucao.mvp.message.letter.ChatPresenter;
import com.beltetia.kuaidian.aitucao.mvp.message.letter.LetterActivity;
import com.beltetia.kuaidian.aitucao.mvp.message.letter.LetterContract;
import com.beltetia.kuaidian.aitucao.mvp.message.letter.LetterFragment;
import com.beltetia.kuaidian.aitucao.mvp.message.letter.LetterPresenter;
import com.beltetia.kuaidian.aitucao.mvp.message.system.MessageSystemContract;
import com.beltetia.kuaidian.aitucao.mvp.message.system.MessageSystemFragment;
import com.beltetia.kuaidian.aitucao.mvp.message.system.MessageSystemPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Messages: private letters and a chat, and the message centre with its interact, notice and
 * reward pages; for each Activity the fragments it hosts and their presenters.
 */
@Module
public abstract class MessageModule {

    @ContributesAndroidInjector(modules = Letter.class)
    abstract LetterActivity letterActivity();

    @ContributesAndroidInjector(modules = Chat.class)
    abstract ChatActivity chatActivity();

    /**
     * The index screen is the only one here with two fragments, so both fragment injectors live in
     * Index and are found when either fragment is injected under this Activity.
     */
    @ContributesAndroidInjector(modules = Index.class)
    abstract MessageIndexActivity messageIndexActivity();

    @Module
    public abstract static class Letter {
        @ContributesAndroidInjector
        abstract LetterFragment fragment();

        @Binds
        abstract LetterContract.AddressManagePresenter presenter(LetterPresenter presenter);
    }

    @Module
    public abstract static class Chat {
        @ContributesAndroidInjector
        abstract ChatFragment fragment();

        @Binds
        abstract ChatContract.AddressEditPresenter presenter(ChatPresenter presenter);
    }

    @Module
    public abstract static class Index {
        @ContributesAndroidInjector
        abstract MessageInteractFragment interactFragment();

        @ContributesAndroidInjector
        abstract MessageSystemFragment systemFragment();

        @Binds
        abstract MessageInteractContract.Presenter interactPresenter(MessageInteractPresenter presenter);

        /**
         * Each binding in Index names a different interface, so the two presenters share one
         * module without a duplicate-binding error.
         */
        @Binds
        abstract MessageSystemContract.BizIndexPresenter systemPresenter(MessageSystemPresenter presenter);
    }
}
