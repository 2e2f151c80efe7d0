/*
 * Shows one contract document: the title bar takes the name of the chosen ContractType, and the
 * web view loads that type's bundled asset page. contractType must hold a value before initView
 * and initListener run, because both read it.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.contract;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import javax.inject.Inject;

public class ContractFragment extends BaseFragment implements ContractPageContract.AddressEditView {

    @Inject
    ContractPageContract.AddressEditPresenter presenter;

    /**
     * Selects the document; its name titles the bar and its HTML path is what the web view loads.
     */
    ContractType contractType;

    @BindView(R.id.fragment_comment_html_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_common_html_web_view)
    WebView mWebView;

    protected ContractPageContract.AddressEditPresenter getPresenter() {
        return presenter;
    }

    @Inject
    public ContractFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_html;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected View createContentView() {
        // Returns the root view already inflated from getLayoutId, so no extra content view is
        // built.
        return getView();
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initView() {
        // The back action on the title bar finishes the hosting activity.
        mTitleBar.setConfig(new DefaultTitleBar.Config(contractType.getName(), true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mWebView.loadUrl(contractType.getHtmlPath());
    }


}
