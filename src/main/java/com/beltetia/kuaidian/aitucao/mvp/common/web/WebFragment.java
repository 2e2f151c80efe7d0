/*
 * Shows one web page under a title bar, with pull-to-refresh. mWebParam supplies the title, which
 * initView applies, and the URL, which onRefresh loads; initListener triggers the first load. The
 * page listener registered in initData ends the refresh spinner when the page loads and when it
 * fails. On failure it also shows a message asking the user to refresh.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.web;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.widget.MyWebView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import javax.inject.Inject;

public class WebFragment extends BaseFragment<WebContract.Presenter> implements WebContract.View {

    @BindView(R.id.fragment_web_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_web_view)
    MyWebView mWebView;

    @Autowired(name = "KEY_PAGE_PARAM")
    WebPageParam mWebParam;

    @Inject
    WebContract.Presenter presenter;

    @Inject
    public WebFragment() {
    }

    @Override
    protected WebContract.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        return getView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected boolean hasRefresh() {
        return true;
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config(mWebParam.getTitle(), true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {
        // Loading results come back through this listener, not from loadUrl, so this is the only
        // place the refresh indicator is stopped.
        mWebView.setListener(new MyWebView.PageListener() {
            @Override
            public void onPageLoaded() {
                refreshLayout.refreshComplete();
            }

            @Override
            public void onPageError() {
                refreshLayout.refreshComplete();
                showMessage("加载失败, 请刷新页面");
            }
        });
    }

    @Override
    protected void initListener() {

        onRefresh();
    }

    @Override
    protected void onRefresh() {
        // Each refresh reloads the same URL from the parameter; pulling to refresh and the first
        // load share this path.
        mWebView.loadUrl(mWebParam.getUrl());
    }
}
