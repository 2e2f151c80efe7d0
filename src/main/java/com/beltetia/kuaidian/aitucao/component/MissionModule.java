/*
 * Registers six screens with dagger.android: the check-in rank, the welcome questionnaire,
 * feedback, about, the shared web page and the template. Every Activity injector installs one
 * nested module, which becomes part of that Activity's subcomponent and carries the fragment
 * injectors and the interface-to-class presenter bindings its fragments ask for. A fragment
 * injected under one of these Activities can reach only that Activity's bindings, so a presenter
 * bound in Feedback is not available to the about screen.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.mvp.common.web.WebActivity;
import com.beltetia.kuaidian.aitucao.mvp.common.web.WebContract;
import com.beltetia.kuaidian.aitucao.mvp.common.web.WebFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.web.WebPresenter;
import com.beltetia.kuaidian.aitucao.mvp.mission.checkin.CheckInRankActivity;
import com.beltetia.kuaidian.aitucao.mvp.mission.checkin.CheckInRankContract;
import com.beltetia.kuaidian.aitucao.mvp.mission.checkin.CheckInRankFragment;
import com.beltetia.kuaidian.aitucao.mvp.mission.checkin.CheckInRankPresenter;
import com.beltetia.kuaidian.aitucao.mvp.mission.welcome.WelcomeIndexContract;
import com.beltetia.kuaidian.aitucao.mvp.mission.welcome.WelcomeIndexFragment;
import com.beltetia.kuaidian.aitucao.mvp.mission.welcome.WelcomeIndexPresenter;
import com.beltetia.kuaidian.aitucao.mvp.mission.welcome.WelcomeQuestionActivity;
import com.beltetia.kuaidian.aitucao.mvp.mission.welcome.WelcomeQuestionContract;
import com.beltetia.kuaidian.aitucao.mvp.mission.welcome.WelcomeQuestionFragment;
import com.beltetia.kuaidian.aitucao.mvp.mission.welcome.WelcomeQuestionPresenter;
import com.beltetia.kuaidian.aitucao.mvp.mission.welcome.WelcomeRewardContract;
import com.beltetia.kuaidian.aitucao.mvp.mission.welcome.WelcomeRewardFragment;
import com.beltetia.kuaidian.aitucao.mvp.mission.welcome.WelcomeRewardPresenter;
import com.beltetia.kuaidian.aitucao.mvp.system.about.AboutActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.about.AboutContract;
import com.beltetia.kuaidian.aitucao.mvp.system.about.AboutFragment;
import com.beltetia.kuaidian.aitucao.mvp.system.about.AboutPresenter;
import com.beltetia.kuaidian.aitucao.mvp.system.feedback.FeedbackActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.feedback.FeedbackContract;
import com.beltetia.kuaidian.aitucao.mvp.system.feedback.FeedbackFragment;
import com.beltetia.kuaidian.aitucao.mvp.system.feedback.FeedbackPresenter;
import com.beltetia.kuaidian.aitucao.mvp.template.TemplateActivity;
import com.beltetia.kuaidian.aitucao.mvp.template.TemplateContract;
import com.beltetia.kuaidian.aitucao.mvp.template.TemplateFragment;
import com.beltetia.kuaidian.aitucao.mvp.template.TemplatePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Missions and system pages: the check-in rank, the welcome questionnaire, feedback, about, the
 * web page and the template scaffold; for each Activity the fragments it hosts and their presenters.
 */
@Module
public abstract class MissionModule {

    @ContributesAndroidInjector(modules = CheckInRank.class)
    abstract CheckInRankActivity checkInRankActivity();

    @ContributesAndroidInjector(modules = WelcomeQuestion.class)
    abstract WelcomeQuestionActivity welcomeQuestionActivity();

    @ContributesAndroidInjector(modules = Feedback.class)
    abstract FeedbackActivity feedbackActivity();

    @ContributesAndroidInjector(modules = About.class)
    abstract AboutActivity aboutActivity();

    @ContributesAndroidInjector(modules = Web.class)
    abstract WebActivity webActivity();

    @ContributesAndroidInjector(modules = Template.class)
    abstract TemplateActivity templateActivity();

    /**
     * CheckInRank and About both bind an interface called AddressEditPresenter, but each is nested
     * in its own contract and installed in a separate Activity graph, so neither binding affects
     * the other.
     */
    @Module
    public abstract static class CheckInRank {
        @ContributesAndroidInjector
        abstract CheckInRankFragment fragment();

        @Binds
        abstract CheckInRankContract.AddressEditPresenter presenter(CheckInRankPresenter presenter);
    }

    /**
     * The welcome flow hosts three fragments in one Activity, so this module holds three fragment
     * injectors and three presenter bindings; each fragment resolves its own contract's Presenter
     * type, and the three types differ, so they coexist.
     */
    @Module
    public abstract static class WelcomeQuestion {
        @ContributesAndroidInjector
        abstract WelcomeIndexFragment indexFragment();

        @ContributesAndroidInjector
        abstract WelcomeQuestionFragment questionFragment();

        @ContributesAndroidInjector
        abstract WelcomeRewardFragment rewardFragment();

        @Binds
        abstract WelcomeIndexContract.Presenter indexPresenter(WelcomeIndexPresenter presenter);

        @Binds
        abstract WelcomeQuestionContract.Presenter questionPresenter(WelcomeQuestionPresenter presenter);

        @Binds
        abstract WelcomeRewardContract.Presenter rewardPresenter(WelcomeRewardPresenter presenter);
    }

    @Module
    public abstract static class Feedback {
        @ContributesAndroidInjector
        abstract FeedbackFragment fragment();

        @Binds
        abstract FeedbackContract.Presenter presenter(FeedbackPresenter presenter);
    }

    @Module
    public abstract static class About {
        @ContributesAndroidInjector
        abstract AboutFragment fragment();

        @Binds
        abstract AboutContract.AddressEditPresenter presenter(AboutPresenter presenter);
    }

    @Module
    public abstract static class Web {
        @ContributesAndroidInjector
        abstract WebFragment fragment();

        @Binds
        abstract WebContract.Presenter presenter(WebPresenter presenter);
    }

    /**
     * Template follows the one-fragment pattern; a screen added to this module needs its own
     * Activity injector above plus a nested module like this one, or its fragment has no injector
     * to be found.
     */
    @Module
    public abstract static class Template {
        @ContributesAndroidInjector
        abstract TemplateFragment fragment();

        @Binds
        abstract TemplateContract.Presenter presenter(TemplatePresenter presenter);
    }
}
