/*
 * Each @ContributesAndroidInjector method here makes Dagger generate a subcomponent for that
 * Activity with the named nested module installed. Each nested module adds a child subcomponent
 * for the hosted Fragment, plus @Binds lines that map a contract's presenter interface to its
 * concrete class. Injection then runs outward: a fragment's presenter is taken from its own
 * subcomponent, which also sees the activity's bindings and the application graph. The module only
 * takes effect once it is listed in AppComponent. No presenter binding here carries a scope, so
 * how many instances exist depends on the presenter classes themselves.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.mvp.authentication.login.LoginActivity;
import com.beltetia.kuaidian.aitucao.mvp.authentication.login.LoginContract;
import com.beltetia.kuaidian.aitucao.mvp.authentication.login.LoginFragment;
import com.beltetia.kuaidian.aitucao.mvp.authentication.login.LoginPresenter;
import com.beltetia.kuaidian.aitucao.mvp.authentication.login.PlatformLoginActivity;
import com.beltetia.kuaidian.aitucao.mvp.authentication.login.PlatformLoginContract;
import com.beltetia.kuaidian.aitucao.mvp.authentication.login.PlatformLoginFragment;
import com.beltetia.kuaidian.aitucao.mvp.authentication.login.PlatformLoginPresenter;
import com.beltetia.kuaidian.aitucao.mvp.authentication.password.UserEditPwdActivity;
import com.beltetia.kuaidian.aitucao.mvp.authentication.password.UserEditPwdContract;
import com.beltetia.kuaidian.aitucao.mvp.authentication.password.UserEditPwdFragment;
import com.beltetia.kuaidian.aitucao.mvp.authentication.password.UserEditPwdPresenter;
import com.beltetia.kuaidian.aitucao.mvp.authentication.register.RegisterActivity;
import com.beltetia.kuaidian.aitucao.mvp.authentication.register.RegisterFragment;
import com.beltetia.kuaidian.aitucao.mvp.authentication.register.RegisterPresenter;
import com.beltetia.kuaidian.aitucao.mvp.authentication.resetpwd.ResetPwdActivity;
import com.beltetia.kuaidian.aitucao.mvp.authentication.resetpwd.ResetPwdFragment;
import com.beltetia.kuaidian.aitucao.mvp.authentication.resetpwd.ResetPwdPresenter;
import com.beltetia.kuaidian.aitucao.mvp.authentication.tel.TelBindActivity;
import com.beltetia.kuaidian.aitucao.mvp.authentication.tel.TelBindContract;
import com.beltetia.kuaidian.aitucao.mvp.authentication.tel.TelBindFragment;
import com.beltetia.kuaidian.aitucao.mvp.authentication.tel.TelBindPresenter;
import com.beltetia.kuaidian.aitucao.mvp.authentication.tel.TelChangeContract;
import com.beltetia.kuaidian.aitucao.mvp.authentication.tel.TelChangeFragment;
import com.beltetia.kuaidian.aitucao.mvp.authentication.tel.TelChangePresenter;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractActivity;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractFragment;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractPageContract;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractPagePresenter;
import com.beltetia.kuaidian.aitucao.mvp.user.more.UserMoreActivity;
import com.beltetia.kuaidian.aitucao.mvp.user.more.UserMoreContract;
import com.beltetia.kuaidian.aitucao.mvp.user.more.UserMoreFragment;
import com.beltetia.kuaidian.aitucao.mvp.user.more.UserMorePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The account screens (log in, register, passwords, phone binding, more) and the contract pages:
 * an injector for each Activity, and in its module the Fragment's injector and the presenter.
 */
@Module
public abstract class AccountModule {

    /**
     * LoginFragment can be injected only while it is attached to LoginActivity, because its
     * injector lives only in that activity's subcomponent.
     */
    @ContributesAndroidInjector(modules = Login.class)
    abstract LoginActivity loginActivity();

    @ContributesAndroidInjector(modules = PlatformLogin.class)
    abstract PlatformLoginActivity platformLoginActivity();

    @ContributesAndroidInjector(modules = Register.class)
    abstract RegisterActivity registerActivity();

    @ContributesAndroidInjector(modules = ResetPwd.class)
    abstract ResetPwdActivity resetPwdActivity();

    @ContributesAndroidInjector(modules = EditPwd.class)
    abstract UserEditPwdActivity userEditPwdActivity();

    @ContributesAndroidInjector(modules = TelBind.class)
    abstract TelBindActivity telBindActivity();

    @ContributesAndroidInjector(modules = More.class)
    abstract UserMoreActivity userMoreActivity();

    @ContributesAndroidInjector(modules = Contract.class)
    abstract ContractActivity contractActivity();

    @Module
    public abstract static class Login {
        @ContributesAndroidInjector
        abstract LoginFragment fragment();

        @Binds
        abstract LoginContract.LoginPresenter presenter(LoginPresenter presenter);
    }

    @Module
    public abstract static class PlatformLogin {
        @ContributesAndroidInjector
        abstract PlatformLoginFragment fragment();

        /**
         * Same pattern for the platform login screen: PlatformLoginFragment gets its presenter
         * only inside PlatformLoginActivity.
         */
        @Binds
        abstract PlatformLoginContract.PlatformLoginPresenter presenter(PlatformLoginPresenter presenter);
    }

    @Module
    public abstract static class Register {
        @ContributesAndroidInjector
        abstract RegisterFragment fragment();

        /**
         * Written fully qualified because register and resetpwd each have their own AuthContract,
         * and importing both simple names would clash.
         */
        @Binds
        abstract com.beltetia.kuaidian.aitucao.mvp.authentication.register.AuthContract.Presenter presenter(RegisterPresenter presenter);
    }

    @Module
    public abstract static class ResetPwd {
        @ContributesAndroidInjector
        abstract ResetPwdFragment fragment();

        /**
         * This AuthContract is the resetpwd one, a different type from the register binding above,
         * so the two presenters never mix.
         */
        @Binds
        abstract com.beltetia.kuaidian.aitucao.mvp.authentication.resetpwd.AuthContract.Presenter presenter(ResetPwdPresenter presenter);
    }

    @Module
    public abstract static class EditPwd {
        @ContributesAndroidInjector
        abstract UserEditPwdFragment fragment();

        /**
         * The fragment has to request the nested interface
         * UserEditPwdContract.UserEditPwdPresenter; requesting the concrete class would go around
         * this binding.
         */
        @Binds
        abstract UserEditPwdContract.UserEditPwdPresenter presenter(UserEditPwdPresenter presenter);
    }

    /**
     * TelBindActivity hosts two fragments, bind and change, so this module registers both
     * injectors and both presenter bindings in the one activity subcomponent.
     */
    @Module
    public abstract static class TelBind {
        @ContributesAndroidInjector
        abstract TelBindFragment bindFragment();

        @ContributesAndroidInjector
        abstract TelChangeFragment changeFragment();

        @Binds
        abstract TelBindContract.TelBindPresenter bindPresenter(TelBindPresenter presenter);

        /**
         * Either fragment could reach either presenter, since both bindings sit in the same
         * subcomponent; only the distinct contract types keep them apart.
         */
        @Binds
        abstract TelChangeContract.TelChangePresenter changePresenter(TelChangePresenter presenter);
    }

    @Module
    public abstract static class More {
        @ContributesAndroidInjector
        abstract UserMoreFragment fragment();

        @Binds
        abstract UserMoreContract.Presenter presenter(UserMorePresenter presenter);
    }

    @Module
    public abstract static class Contract {
        @ContributesAndroidInjector
        abstract ContractFragment fragment();

        /**
         * ContractPageContract names its presenter interface AddressEditPresenter, so the contract
         * fragment must request that type to receive ContractPagePresenter.
         */
        @Binds
        abstract ContractPageContract.AddressEditPresenter presenter(ContractPagePresenter presenter);
    }
}
