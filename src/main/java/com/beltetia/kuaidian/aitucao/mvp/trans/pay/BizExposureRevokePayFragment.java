/*
 * Payment screen for revoking an exposure. It shows the amount from mPayInfo as the PayView total,
 * and each submit asks the presenter to revoke using the revoke id, that same amount and the pay
 * type picked in the PayView. One injected presenter serves both as the base presenter and as the
 * pay presenter PayFragment uses, and the pay source is fixed to the exposure value. mPayInfo must
 * be set before initListener runs and before any submit click, since both read it.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureRevokePayInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayContract;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.pay.PayView;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.PayResultBean;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BizExposureRevokePayFragment extends PayFragment implements BizExposureRevokeContract.BizExposureRevokeView {

    @Inject BizExposureRevokeContract.BizExposureRevokePresenter presenter;

    @BindView(R.id.fragment_biz_exposure_revoke_pay_title_bar) DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_biz_exposure_revoke_pay_view) PayView mPayView;
    @BindView(R.id.fragment_biz_exposure_revoke_pay_submit_wrap) View mSubmitBtn;

    /**
     * Set from the KEY_PAGE_PARAM argument by the ARouter injector. It is read once for the total
     * and again on every submit.
     */
    BizExposureRevokePayInfo mPayInfo;

    @Inject public BizExposureRevokePayFragment() {
    }

    protected BizExposureRevokeContract.BizExposureRevokePresenter getPayPresenter() {
        return presenter;
    }

    /**
     * createPresenter and createPayPresenter both hand back the same injected presenter.
     */
    @Override protected BasePresenter createPresenter() {
        return getBizPresenter();
    }

    protected BizExposureRevokeContract.BizExposureRevokePresenter getBizPresenter() {
        return presenter;
    }

    @Override protected int getPaySource() {
        return PayResultBean.SOURCE_EXPOSURE;
    }

    /**
     * The PayView is given the whole content view as its parent right after the base class creates
     * that view.
     */
    @Override protected View createContentView() {
        View view = super.createContentView();
        mPayView.setParentView(view);
        return view;
    }

    @Override protected PayContract.PayPresenter createPayPresenter() {
        return getPayPresenter();
    }

    @Override protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("支付", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override protected void initData() {
        // throttleFirst keeps only the first click in each 300 ms window, so a quick double tap
        // sends a single revoke request. The money sent is the same value shown as the PayView
        // total.
        com.jakewharton.rxbinding2.view.RxView.clicks(mSubmitBtn).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Object>) o -> presenter.revoke(mPayInfo.getRevokeId(), mPayInfo.getPayMoney(), mPayView.getPayType()));
    }

    @Override protected void initListener() {
        mPayView.setTotalAmount(mPayInfo.getPayMoney());
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_biz_exposure_revoke_pay;
    }

    @Override protected void onRefresh() {
    }

    @Override protected boolean hasRefresh() {
        return false;
    }
}
