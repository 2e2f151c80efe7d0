/*
 * Shows the about screen: a title bar that closes the activity, a version line, and three form
 * items that each open the contract page for one ContractType through the router. It supplies the
 * layout, presenter and setup hooks that the BaseFragment overrides declare. The bound view fields
 * are read in createContentView, initView and initData, so binding has to happen before those run.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.about;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractType;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.StaticFormItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AboutFragment extends BaseFragment implements AboutContract.AddressEditView {

    /**
     * Presenter comes from injection and createPresenter hands it to the base class, so it stays
     * null if the fragment is built without injection.
     */
    @Inject
    AboutContract.AddressEditPresenter presenter;

    @BindView(R.id.fragment_system_about_contract_faq_item)
    StaticFormItem mFaqContractItem;

    @BindView(R.id.fragment_system_about_contract_user_item)
    StaticFormItem mUserContractItem;

    @BindView(R.id.fragment_system_about_contract_trans_item)
    StaticFormItem mTransContractItem;

    @BindView(R.id.fragment_system_about_version_code_text)
    TextView mVersionCodeText;

    protected AboutContract.AddressEditPresenter getPresenter() {
        return presenter;
    }

    /**
     * Injectable constructor lets the activity receive this fragment as an injected field.
     */
    @Inject
    public AboutFragment(){}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_about;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns the injected presenter via getPresenter; nothing else creates one.
        return getPresenter();
    }

    @Override
    protected View createContentView() {
        // Formats the sys_version string resource with the fixed version text, then returns the
        // fragment's existing root view, so no separate content view is built.
        mVersionCodeText.setText(getString(R.string.sys_version, "4.2.0"));
        return getView();
    }

    @Override
    protected boolean hasRefresh() {
        // No pull-to-refresh on this page, so onRefresh has nothing to do.
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initView() {
        // Title text is fixed, and the back action finishes the hosting activity.
        mTitleBar.setConfig(new DefaultTitleBar.Config("关于我们", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {
        // Each item gets its own click stream; throttleFirst keeps only the first click in each
        // 300 ms window, so taps at 0 ms and 200 ms give one navigation while a tap at 350 ms
        // gives another. Events are observed on the main thread before the router is called with
        // the contract route and the FAQ type.
        com.jakewharton.rxbinding2.view.RxView.clicks(mFaqContractItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o ->
                        RouterUtils.navigate("/system/contract", ContractType.FAQ));
        // Same throttled handling, opening the contract page with the USER type.
        com.jakewharton.rxbinding2.view.RxView.clicks(mUserContractItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o ->
                        RouterUtils.navigate("/system/contract", ContractType.USER));
        // Same again, passing the TRANS type.
        com.jakewharton.rxbinding2.view.RxView.clicks(mTransContractItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o ->
                        RouterUtils.navigate("/system/contract", ContractType.TRANS));
    }

    @Override
    protected void initListener() {

    }

    /**
     * Title bar view, bound like the other fields and configured in initView.
     */
    @BindView(R.id.fragment_system_about)
    DefaultTitleBar mTitleBar;
}
