/*
 * Fragment with an injected presenter, a fixed layout and no behaviour of its own: every lifecycle
 * hook is empty, refresh is disabled and no content view is supplied.
 */
package com.beltetia.kuaidian.aitucao.mvp.template;

import android.view.View;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;

import javax.inject.Inject;

public class TemplateFragment extends BaseFragment implements TemplateContract.View {

    @Inject
    TemplateContract.Presenter presenter;

    @Inject
    public TemplateFragment() {
    }

    protected TemplateContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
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
    protected void onRefresh() {
    }
}
