/*
 * Shows the refund form as a local HTML page in a web view and links that page to the presenter.
 * The page calls onApplyOrderRefund through the bridge object registered in initData. That method
 * builds an OrderRefundForm with the routed payOrderId and passes it to the presenter. The
 * presenter answers through showConfirmBefore, which runs a script in the page, and through
 * onApplyResult, which shows the outcome and closes the screen. initListener loads the page and
 * then asks the presenter for its data.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.form.OrderRefundForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.widget.MyWebView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import javax.inject.Inject;

public class ApplyOrderRefundFragment extends BaseFragment implements ApplyOrderRefundContract.AddressEditView {

    @Inject
    ApplyOrderRefundContract.AddressEditPresenter presenter;

    // Filled from the route arguments by the generated injector
    Long payOrderId;

    @BindView(R.id.fragment_comment_html_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_common_html_web_view)
    MyWebView mWebView;

    @Inject
    public ApplyOrderRefundFragment() {
        //required
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_html;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected ApplyOrderRefundContract.AddressEditPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("退货申请",true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {
        // addJavascriptInterface takes effect only on the next page load, so this must happen
        // before the loadUrl in initListener or the page's calls will find no _sososay object.
        mWebView.addJavascriptInterface(this,"_sososay");
    }

    @Override
    protected void initListener() {
        mWebView.loadUrl("file:///android_asset/html/order_refund/index.html");
        presenter.loadData();
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    /**
     * Called by the page script with the chosen reason and remark. payOrderId must already have
     * been injected from the route arguments, since it goes into the form unchanged.
     */
    @JavascriptInterface
    @UiThread
    public void onApplyOrderRefund(long reasonId, String remark) {
        OrderRefundForm form = new OrderRefundForm();
        form.setPayOrderId(payOrderId);
        form.setReasonId(reasonId);
        form.setRemark(remark);

        presenter.submitRefund(form);
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    public void showConfirmBefore(String orderInfo) {
        // The escaped value sits inside a single-quoted literal, so for orderInfo it's the script
        // becomes confirmBefore('it\'s') instead of ending the string early.
        String script = String.format("confirmBefore('%s')", escapeJs(orderInfo));
        mWebView.evaluateScript(script);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are replaced first. The backslashes added for quotes and line breaks must
        // not be doubled again: a'b becomes a\'b, but doing the backslash pass last would give
        // a\\'b and close the literal.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * The message is shown before the hosting activity is finished, for success and failure alike.
     */
    @Override
    public void onApplyResult(String result) {
        showMessage(result);
        finishActivity();
    }
}
