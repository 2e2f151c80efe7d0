/*
 * Login screen view for the MVP login flow. It checks phone and password input, starts third-party
 * authorization through UMShareAPI for QQ, WeChat and Weibo, and passes the results to the
 * injected presenter. Every button's click stream is throttled to its first click per 300 ms and
 * kept in the inherited disposables collection. Third-party results arrive in authListener, which
 * builds a PlatformLoginForm tagged with the platformType that the button handler set. Both
 * success and error messages lead to a main tab switch and finish the activity one second later.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.form.LoginForm;
import com.beltetia.kuaidian.aitucao.data.form.PlatformLoginForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.system.contract.ContractType;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.input.InputArea;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginContract.LoginView {

    /**
     * Supplied by Dagger. createPresenter hands this same instance to the base class, so injection
     * has to happen before the base class requests the presenter.
     */
    @Inject
    LoginContract.LoginPresenter presenter;

    @BindView(R.id.fragment_login_tel_area)
    InputArea mTelephoneArea;
    @BindView(R.id.fragment_login_pwd_area)
    InputArea mPasswordArea;
    @BindView(R.id.fragment_login_platform_qq_wrap)
    View        mQQBtn;
    @BindView(R.id.fragment_login_platform_wx_wrap)
    View        mWXBtn;
    @BindView(R.id.fragment_login_platform_wb_wrap)
    View        mWBBtn;
    @BindView(R.id.fragment_login_forget_pwd_btn)
    View        mResetPwdBtn;
    @BindView(R.id.fragment_login_reg_btn)
    View        mRegisterBtn;
    @BindView(R.id.fragment_login_submit_btn)
    View        mSubmitBtn;
    @BindView(R.id.fragment_login_contract_wrap)
    View        mContractBtn;

    @Autowired(name = "param")
    LoginParam loginParam;

    /**
     * Code of the platform for the pending third-party login: 1 for QQ, 2 for WeChat and 3 for
     * Weibo. The button handlers set it, and onComplete copies it into the form.
     */
    private int platformType;

    /**
     * Dagger builds the fragment through this constructor, which lets LoginActivity inject a ready
     * instance.
     */
    @Inject
    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Uses the fragment's root view as the content view, which is null until the fragment's view
     * has been created.
     */
    @Override
    protected View createContentView() {
        return getView();
    }

    /**
     * Returns the injected presenter. createPresenter hands it to the base class.
     */
    protected LoginContract.LoginPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void initListener() {
        // The register and reset-password buttons only route to their pages. throttleFirst drops
        // repeat taps within 300 ms, so a double tap opens one page.
        disposables.add(
                RxView.clicks(mRegisterBtn)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored -> RouterUtils.navigate("/auth/register"))
        );


        disposables.add(
                RxView.clicks(mResetPwdBtn)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored -> RouterUtils.navigate("/auth/reset_pwd"))
        );


        disposables.add(
                RxView.clicks(mSubmitBtn)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored -> {
                            // The phone is checked before the password, so when both are empty
                            // only the phone prompt shows. Either empty field ends the click
                            // without calling the presenter.
                            String telephone = mTelephoneArea.getValue();
                            String password = mPasswordArea.getValue();
                            if (StringUtils.isEmpty(telephone)) {
                                showMessage("请输入手机号");
                                return;
                            } else if (StringUtils.isEmpty(password)) {
                                showMessage("请输入密码");
                                return;
                            }
                            LoginForm loginForm = new LoginForm();
                            loginForm.setLoginName(telephone);
                            loginForm.setPassword(password);
                            presenter.login(loginForm);
                        })
        );

        disposables.add(
                RxView.clicks(mQQBtn)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored -> {
                            // getPlatformInfo starts QQ authorization and reports back through
                            // authListener. platformType records which platform the later callback
                            // belongs to.
                            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, authListener);
                            platformType = 1;
                        })
        );

        disposables.add(
                RxView.clicks(mWXBtn)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored -> {
                            // Same flow for WeChat, tagged 2.
                            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
                            platformType = 2;
                        })
        );

        disposables.add(
                RxView.clicks(mWBBtn)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored -> {
                            // Same flow for Weibo (SHARE_MEDIA.SINA), tagged 3.
                            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.SINA, authListener);
                            platformType = 3;
                        })
        );

        disposables.add(
                RxView.clicks(mContractBtn)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored -> {
                            // Opens the contract page with ContractType.SERVICE as its argument.
                            RouterUtils.navigate("/system/contract", ContractType.SERVICE);
                        })
        );
    }

    @Override
    protected void initData() {
        // Removes the JPush alias each time the login screen initializes its data.
        JPushInterface.deleteAlias(activity, 0);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void handlePlatformLogin(PlatformLoginForm form, boolean finish) {
        // An already bound platform account logs in directly, otherwise the user completes the profile first
        if(finish) {
            presenter.platformLogin(form);
        } else {
            RouterUtils.navigate("/auth/platform_info", form);
        }
    }

    /**
     * Shared exit path for errors and success. It shows the message, switches to main tab 3, then
     * finishes the activity after a 1000 ms timer on the main thread. The timer is held in
     * disposables, so clearing them before it fires cancels the finish.
     */
    private void showTimedMessage(String message) {
        showMessage(message);
        navigateToMainTab(3);
        disposables.add(
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v -> finishActivity()));
    }

    /**
     * Errors and onLoginSuccess both leave the login screen rather than just displaying text.
     */
    @Override
    public void showErrorMessage(String message) {
        showTimedMessage(message);
    }

    @Override
    public void onLoginSuccess(String message) {
        showTimedMessage(message);
    }

    /**
     * Receives UMShareAPI authorization results. Loading is shown on start and hidden on
     * completion, error and cancel alike.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            hideLoading();
            PlatformLoginForm form = new PlatformLoginForm();
            // Weibo reports the account id under "uid"; QQ and WeChat report it under "openid".
            if(share_media == SHARE_MEDIA.SINA) {
                form.setOpenId(map.get("uid"));
            } else {
                form.setOpenId(map.get("openid"));
            }
            form.setNickName(map.get("name"));
            // An exact match on this literal gives sex 0. Any other value, including a missing
            // gender key (null), gives 1.
            form.setSex("男".equals(map.get("gender")) ? 0 : 1);
            form.setImgPath(map.get("profile_image_url"));
            form.setType(platformType);
            // The form goes to the presenter's account check rather than straight to login.
            presenter.checkPlatformAccount(form);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            hideLoading();
            // Failure shows a short toast on the application context, and the user stays on the
            // login screen.
            Toast.makeText(activity.getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Cancel only clears the loading state and shows no message.
            hideLoading();
        }
    };
}
