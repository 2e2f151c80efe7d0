/*
 * Registers the user-centre screens with dagger.android: profile, point records, red envelopes,
 * invites, followings, fans, blocks and activity. Each Activity injector names one nested module,
 * installed only in that Activity's subcomponent; its fragment injectors become child
 * subcomponents, so a fragment's presenter interface is resolved from the bindings of the Activity
 * hosting it. All but the blocked screen host exactly one fragment and bind one presenter.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.mvp.user.active.UserActiveActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.active.UserActiveContract;
import com.beltetia.kuaidian.aitucao.mvp.user.active.UserActiveFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.active.UserActivePresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.attention.AttentionContract;
import com.beltetia.kuaidian.aitucao.mvp.user.attention.AttentionPresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.attention.UserAttentionActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.attention.UserAttentionFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.blocked.BlockedContract;
import com.beltetia.kuaidian.aitucao.mvp.user.blocked.BlockedPresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.blocked.DefriendContract;
import com.beltetia.kuaidian.aitucao.mvp.user.blocked.DefriendPresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.blocked.UserBlockedActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.blocked.UserBlockedFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.blocked.UserDefriendFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.funs.UserFunsActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.funs.UserFunsContract;
import com.beltetia.kuaidian.aitucao.mvp.user.funs.UserFunsFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.funs.UserFunsPresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.info.UserInfoActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.info.UserInfoContract;
import com.beltetia.kuaidian.aitucao.mvp.user.info.UserInfoFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.info.UserInfoPresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.invite.UserInviteActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.invite.UserInviteContract;
import com.beltetia.kuaidian.aitucao.mvp.user.invite.UserInviteFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.invite.UserInvitePresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.point.PointRecordActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.point.PointRecordContract;
import com.beltetia.kuaidian.aitucao.mvp.user.point.PointRecordFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.point.PointRecordPresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.redenvelope.RedEnvelopeActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.redenvelope.RedEnvelopeContract;
import com.beltetia.kuaidian.aitucao.mvp.user.redenvelope.RedEnvelopeFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.redenvelope.RedEnvelopePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The user centre's pages: profile, points, red envelopes, invite, followings, fans, blocks and
 * someone's page; for each Activity the fragments it hosts and their presenters.
 */
@Module
public abstract class UserJobsModule {

    /**
     * A screen missing from this list has no injector factory in the graph, so dagger.android
     * throws when that Activity is injected.
     */
    @ContributesAndroidInjector(modules = UserInfo.class)
    abstract UserInfoActivity userInfoActivity();

    @ContributesAndroidInjector(modules = PointRecord.class)
    abstract PointRecordActivity pointRecordActivity();

    @ContributesAndroidInjector(modules = RedEnvelope.class)
    abstract RedEnvelopeActivity redEnvelopeActivity();

    @ContributesAndroidInjector(modules = Invite.class)
    abstract UserInviteActivity userInviteActivity();

    @ContributesAndroidInjector(modules = Attention.class)
    abstract UserAttentionActivity userAttentionActivity();

    @ContributesAndroidInjector(modules = Funs.class)
    abstract UserFunsActivity userFunsActivity();

    @ContributesAndroidInjector(modules = Blocked.class)
    abstract UserBlockedActivity userBlockedActivity();

    @ContributesAndroidInjector(modules = Active.class)
    abstract UserActiveActivity userActiveActivity();

    @Module
    public abstract static class UserInfo {
        @ContributesAndroidInjector
        abstract UserInfoFragment fragment();

        /**
         * UserInfoContract names its presenter interface AddressEditPresenter; Dagger matches the
         * full nested type, so this binding answers only requests for UserInfoContract's
         * interface.
         */
        @Binds
        abstract UserInfoContract.AddressEditPresenter presenter(UserInfoPresenter presenter);
    }

    @Module
    public abstract static class PointRecord {
        @ContributesAndroidInjector
        abstract PointRecordFragment fragment();

        @Binds
        abstract PointRecordContract.Presenter presenter(PointRecordPresenter presenter);
    }

    /**
     * RedEnvelope and PointRecord both bind a contract interface called Presenter; the enclosing
     * contract makes them distinct keys, and they sit in different Activity graphs anyway.
     */
    @Module
    public abstract static class RedEnvelope {
        @ContributesAndroidInjector
        abstract RedEnvelopeFragment fragment();

        @Binds
        abstract RedEnvelopeContract.Presenter presenter(RedEnvelopePresenter presenter);
    }

    @Module
    public abstract static class Invite {
        @ContributesAndroidInjector
        abstract UserInviteFragment fragment();

        @Binds
        abstract UserInviteContract.UserInvitePresenter presenter(UserInvitePresenter presenter);
    }

    @Module
    public abstract static class Attention {
        @ContributesAndroidInjector
        abstract UserAttentionFragment fragment();

        /**
         * AttentionPresenter sits in the attention package beside its contract, while the fragment
         * and Activity carry a User prefix; the binding links them by type, not by name.
         */
        @Binds
        abstract AttentionContract.AttentionPresenter presenter(AttentionPresenter presenter);
    }

    @Module
    public abstract static class Funs {
        @ContributesAndroidInjector
        abstract UserFunsFragment fragment();

        @Binds
        abstract UserFunsContract.FunsPresenter presenter(UserFunsPresenter presenter);
    }

    /**
     * The blocked screen hosts two fragments and each asks for its own contract's presenter;
     * BlockedContract and DefriendContract declare different interfaces, so both bindings fit in
     * one module without clashing.
     */
    @Module
    public abstract static class Blocked {
        @ContributesAndroidInjector
        abstract UserBlockedFragment blockedFragment();

        @ContributesAndroidInjector
        abstract UserDefriendFragment defriendFragment();

        /**
         * Dagger supplies BlockedPresenter wherever BlockedContract.BlockedPresenter is requested
         * in this graph, so BlockedPresenter itself must be buildable by Dagger.
         */
        @Binds
        abstract BlockedContract.BlockedPresenter blockedPresenter(BlockedPresenter presenter);

        @Binds
        abstract DefriendContract.DefriendPresenter defriendPresenter(DefriendPresenter presenter);
    }

    @Module
    public abstract static class Active {
        @ContributesAndroidInjector
        abstract UserActiveFragment fragment();

        /**
         * As at UserInfo, this interface is named AddressEditPresenter but belongs to
         * UserActiveContract, so the two bindings are separate keys and would not collide even in
         * one graph.
         */
        @Binds
        abstract UserActiveContract.AddressEditPresenter presenter(UserActivePresenter presenter);
    }
}
