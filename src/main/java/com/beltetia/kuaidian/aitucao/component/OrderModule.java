/*
 * Registers the order and address screens with dagger.android. Each Activity injector installs one
 * nested module into that Activity's subcomponent; the module contributes a child injector per
 * fragment the Activity hosts and binds each presenter interface those fragments request to its
 * implementing class. Bindings are therefore visible only inside the Activity that owns them: the
 * address-select presenter, for example, is not bound in the graph of a fragment running under
 * AddressEditActivity.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressEditActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressEditContract;
import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressEditFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressEditPresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressManageActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressManageContract;
import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressManageFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressManagePresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressSelectActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressSelectContract;
import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressSelectFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.address.AddressSelectPresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.cancel.ApplyOrderCancelActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.cancel.ApplyOrderCancelContract;
import com.beltetia.kuaidian.aitucao.mvp.trans.cancel.ApplyOrderCancelFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.cancel.ApplyOrderCancelPresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.order.OrderActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.order.OrderContract;
import com.beltetia.kuaidian.aitucao.mvp.trans.order.OrderFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.order.OrderPresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.order.OrderRefundFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.order.RefundContract;
import com.beltetia.kuaidian.aitucao.mvp.trans.order.RefundPresenter;
import com.beltetia.kuaidian.aitucao.mvp.trans.refund.ApplyOrderRefundActivity;
import com.beltetia.kuaidian.aitucao.mvp.trans.refund.ApplyOrderRefundContract;
import com.beltetia.kuaidian.aitucao.mvp.trans.refund.ApplyOrderRefundFragment;
import com.beltetia.kuaidian.aitucao.mvp.trans.refund.ApplyOrderRefundPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The order and address screens: my orders and refunds, cancelling an order, applying for a refund,
 * managing, editing and picking addresses. Each Activity's module holds its fragments' injectors and presenters.
 */
@Module
public abstract class OrderModule {

    /**
     * OrderActivity hosts both the order list and the refund list, so its module must carry both
     * fragment injectors; leaving either out makes dagger.android throw at runtime when that
     * fragment is injected, because no injector factory is bound for it.
     */
    @ContributesAndroidInjector(modules = Orders.class)
    abstract OrderActivity orderActivity();

    @ContributesAndroidInjector(modules = ApplyCancel.class)
    abstract ApplyOrderCancelActivity applyOrderCancelActivity();

    @ContributesAndroidInjector(modules = ApplyRefund.class)
    abstract ApplyOrderRefundActivity applyOrderRefundActivity();

    @ContributesAndroidInjector(modules = AddressManage.class)
    abstract AddressManageActivity addressManageActivity();

    @ContributesAndroidInjector(modules = AddressEdit.class)
    abstract AddressEditActivity addressEditActivity();

    @ContributesAndroidInjector(modules = AddressSelect.class)
    abstract AddressSelectActivity addressSelectActivity();

    @Module
    public abstract static class Orders {
        @ContributesAndroidInjector
        abstract OrderFragment orderFragment();

        @ContributesAndroidInjector
        abstract OrderRefundFragment orderRefundFragment();

        @Binds
        abstract OrderContract.OrderPresenter presenter(OrderPresenter presenter);

        /**
         * The two presenter interfaces differ, so both bindings sit in one module and each
         * fragment gets whichever one its contract names.
         */
        @Binds
        abstract RefundContract.RefundPresenter refundPresenter(RefundPresenter presenter);
    }

    @Module
    public abstract static class ApplyCancel {
        @ContributesAndroidInjector
        abstract ApplyOrderCancelFragment applyOrderCancelFragment();

        /**
         * The cancel screen binds its contract's ApplyOrderCancelPresenter interface to the class
         * of the same simple name; the qualifying contract prefix is what tells the two types
         * apart.
         */
        @Binds
        abstract ApplyOrderCancelContract.ApplyOrderCancelPresenter presenter(ApplyOrderCancelPresenter presenter);
    }

    @Module
    public abstract static class ApplyRefund {
        @ContributesAndroidInjector
        abstract ApplyOrderRefundFragment applyOrderRefundFragment();

        /**
         * This AddressEditPresenter is nested in ApplyOrderRefundContract, a different type from
         * the one in AddressEditContract bound below, so refund and address editing never share a
         * presenter binding.
         */
        @Binds
        abstract ApplyOrderRefundContract.AddressEditPresenter presenter(ApplyOrderRefundPresenter presenter);
    }

    /**
     * Managing, editing and selecting addresses are three separate Activities, each with its own
     * subcomponent, so moving an address fragment to another host also means moving its injector
     * and binding into that host's module.
     */
    @Module
    public abstract static class AddressManage {
        @ContributesAndroidInjector
        abstract AddressManageFragment addressManageFragment();

        @Binds
        abstract AddressManageContract.AddressManagePresenter presenter(AddressManagePresenter presenter);
    }

    @Module
    public abstract static class AddressEdit {
        @ContributesAndroidInjector
        abstract AddressEditFragment addressEditFragment();

        @Binds
        abstract AddressEditContract.AddressEditPresenter presenter(AddressEditPresenter presenter);
    }

    @Module
    public abstract static class AddressSelect {
        @ContributesAndroidInjector
        abstract AddressSelectFragment addressSelectFragment();

        @Binds
        abstract AddressSelectContract.AddressSelectPresenter presenter(AddressSelectPresenter presenter);
    }
}
