/*
 * Shows the account settings list and wires each row to its action. Most rows open another screen
 * by router path, the update row runs the Bugly Beta upgrade check, the clear-cache row asks for
 * confirmation before clearing, and the logout button hands off to the presenter. The injected
 * presenter supplies the phone-binding and login state that decides which rows and buttons are
 * visible, so it must be injected before the content view is built or the fragment resumes.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.more;

import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.bugly.beta.Beta;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractType;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.util.CacheUtils;
import com.beltetia.kuaidian.aitucao.widget.StaticFormItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UserMoreFragment extends BaseFragment implements UserMoreContract.View {

    @Inject
    public UserMoreFragment() { }

    @BindView(R.id.fragment_user_more_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_user_more_info_link_item)
    View mInfoLinkItem;

    @BindView(R.id.fragment_user_more_address_link_item)
    View mAddressLinkItem;

    @BindView(R.id.fragment_user_more_tel_link_item)
    StaticFormItem mTelLinkItem;

    @BindView(R.id.fragment_user_more_password_link_item)
    StaticFormItem mPasswordLinkItem;

    @BindView(R.id.fragment_user_more_about_link_item)
    View mAboutLinkItem;

    @BindView(R.id.fragment_user_more_readme_link_item)
    View mReadmeLinkItem;

    @BindView(R.id.fragment_user_more_check_update_link_item)
    View mCheckUpdateLinkItem;

    @BindView(R.id.fragment_user_more_clear_cache_link_item)
    View mClearCacheLinkItem;

    @BindView(R.id.fragment_user_more_logout_btn)
    View mLogoutBtn;

    /**
     * createPresenter returns this same instance, so the base class and this fragment work with
     * one presenter.
     */
    @Inject
    UserMoreContract.Presenter presenter;

    protected UserMoreContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_more;
    }

    /**
     * The phone row's wording and the password row's visibility are decided when the content view
     * is built. With a bound phone, the label offers to change the number and password change is
     * visible. Without one, the label offers binding and the password row is GONE, so it takes no
     * space.
     */
    @Override
    protected View createContentView() {
        //初始化联系电话
        if (presenter.isBindTel()) {
            mTelLinkItem.setText("更换绑定手机号");
            mPasswordLinkItem.setVisibility(View.VISIBLE);
        } else {
            mTelLinkItem.setText("绑定手机号");
            mPasswordLinkItem.setVisibility(View.GONE);
        }

        // Returns the fragment's already inflated root view instead of building a new one.
        return getView();
    }

    @Override
    protected boolean hasRefresh() {
        // Turns off refresh for this screen, which matches the empty onRefresh below.
        return false;
    }

    @Override
    protected void initView() {
        //title bar
        mTitleBar.setConfig(new DefaultTitleBar.Config("更多", true));
        // The listener finishes the hosting activity when the title bar's back action fires.
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));

    }

    /**
     * Each row's clicks pass through throttleFirst(300 ms), which keeps only the first click in
     * each 300 ms window. Taps at 0 ms and 120 ms open one screen, while a tap at 350 ms counts
     * again. Handlers are observed on the main thread because they navigate and show dialogs.
     */
    @Override
    protected void initData() {
        //用户信息
        RxView.clicks(mInfoLinkItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    RouterUtils.navigate("/user/info");
                });

        //地址管理
        RxView.clicks(mAddressLinkItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    RouterUtils.navigate("/transaction/address_manage");
                });

        //联系电话
        RxView.clicks(mTelLinkItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    RouterUtils.navigate("/user/tel_bind");
                });

        //更改密码
        RxView.clicks(mPasswordLinkItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    RouterUtils.navigate("/user/pwd_edit");
                });

        //关于我们
        RxView.clicks(mAboutLinkItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    RouterUtils.navigate("/system/about");
                });

        //文档说明
        RxView.clicks(mReadmeLinkItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    RouterUtils.navigate("/system/contract", ContractType.LAW);
                });

        //检查更新
        RxView.clicks(mCheckUpdateLinkItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Beta.checkUpgrade(true, false);
                });

        //清理缓存
        RxView.clicks(mClearCacheLinkItem)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The dialog shows OK and Cancel, but only the OK listener clears the cache;
                    // it then dismisses the dialog before showing the success message.
                    getTxtDialog()
                            .setMessage("确认要清理缓存吗?")
                            .setOkVisible(true)
                            .setOkListener((dialog, view, data) -> {
                                CacheUtils.getInstance().clearCache();
                                dialog.dismiss();
                                showMessage("清理成功");
                            })
                            .setCancelVisible(true)
                            .show(contentView);
                });

        //退出登录
        RxView.clicks(mLogoutBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // This fragment changes no views here; the button's visibility is recomputed
                    // on the next resume.
                    presenter.logout();
                });

    }

    /**
     * Runs on every resume, not just the first, so returning from another screen updates whether
     * the logout button shows; it stays GONE while no user is logged in.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (presenter.isLoggedIn()) {
            mLogoutBtn.setVisibility(View.VISIBLE);
        } else {
            mLogoutBtn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initListener() {

    }

}
