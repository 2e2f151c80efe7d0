/*
 * Fragment shell for the revoke screen. It receives its presenter by injection, returns it to the
 * base class through createPresenter, and shows the template layout with hasRefresh reporting
 * false.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.revoke;

import android.view.View;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;

import javax.inject.Inject;

public class BizExposureRevokeFragment extends BaseFragment implements BizExposureRevokeContract.View {

    @Inject
    BizExposureRevokeContract.Presenter presenter;

    /**
     * The injectable constructor lets the activity receive this fragment ready-made, with its
     * presenter field filled.
     */
    @Inject
    public BizExposureRevokeFragment() {
    }

    /**
     * The presenter is returned through getPresenter, so a subclass that overrides getPresenter
     * changes what the base class receives.
     */
    @Override
    protected BasePresenter createPresenter() {
        return this.getPresenter();
    }

    protected BizExposureRevokeContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_template;
    }

    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    protected void onRefresh() {

    }
}
