/*
 * Shows the cancel-application form as a bundled HTML page in a web view and bridges that page to
 * the presenter. initData exposes this fragment to page scripts as _sososay, before initListener
 * loads the page and starts the presenter. The page then calls onApplyOrderCancel with a reason id
 * and a remark. That call packs both, together with payOrderId, into an OrderCancelForm for the
 * presenter. The presenter answers through confirmBefore, which runs a function inside the page,
 * and through onApplyResult, which shows the message and closes the screen.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.cancel;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.form.OrderCancelForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.widget.MyWebView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import javax.inject.Inject;

/**
 * 取消订单申请界面
 */
public class ApplyOrderCancelFragment extends BaseFragment implements
        ApplyOrderCancelContract.ApplyOrderCancelView {

    /**
     * Order whose cancellation is being requested, assigned from the navigation arguments by the
     * ARouter injector. It is a boxed Long, so it is null until it is assigned.
     */
    Long payOrderId;

    @BindView(R.id.fragment_comment_html_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_common_html_web_view)
    MyWebView mWebView;

    @Inject
    ApplyOrderCancelContract.ApplyOrderCancelPresenter presenter;

    @Inject
    public ApplyOrderCancelFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_html;
    }

    protected ApplyOrderCancelContract.ApplyOrderCancelPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("取消订单申请", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initData() {
        // The bridge is registered here, before loadUrl in initListener, so it already exists when
        // the page's scripts run.
        mWebView.addJavascriptInterface(this, "_sososay");
    }

    @Override
    protected void initListener() {
        // Starting the presenter only after the page load has been requested lets presenter
        // callbacks such as confirmBefore target this page.
        mWebView.loadUrl("file:///android_asset/html/order_cancel/index.html");
        presenter.start();
    }

    @JavascriptInterface
    @UiThread
    public void onApplyOrderCancel(long reasonConstId, String remark) {

        OrderCancelForm form = new OrderCancelForm();
        // The order id comes from the fragment's arguments and not from the page, so the page only
        // has to supply the reason and the remark.
        form.setPayOrderId(payOrderId);
        form.setCancelReasonConstId(reasonConstId);
        form.setRemark(remark);
        presenter.applyOrderCancel(form);
    }

    @Override
    public void confirmBefore(String text) {
        // Turns the presenter's text into a call to the page's confirmBefore function; for
        // example, "Sure?" becomes confirmBefore('Sure?').
        String script = String.format("confirmBefore('%s')", text);
        mWebView.evaluateScript(script);
    }

    @Override
    public void onApplyResult(String message) {
        // The message is shown before the screen closes, and this fragment's activity ends
        // whatever the result.
        showMessage(message);
        finishActivity();
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }
}
