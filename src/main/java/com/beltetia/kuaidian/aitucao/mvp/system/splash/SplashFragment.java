/*
 * Splash screen view that waits one second and then asks the injected presenter which page comes
 * next. The two contract callbacks, navigateToGuide and skipSplash, each open a page at once and
 * finish the hosting activity two seconds later on the main thread. Every timer subscription is
 * kept in the inherited disposables collection.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.splash;

import android.view.View;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashFragment extends BaseFragment implements SplashContract.View {

    @Inject
    SplashContract.Presenter presenter;

    @Inject
    public SplashFragment() {
    }

    protected SplashContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected View createContentView() {
        return getView();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Observable.timer emits on RxJava's computation scheduler by default, and no observeOn is
        // applied here, so decideNextPage is called off the main thread after the 1000 ms display
        // time.
        disposables.add(Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> presenter.decideNextPage()));
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    public void navigateToGuide() {
        RouterUtils.navigate("/system/guide");
        // close the splash screen a little after the next page was opened
        disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> finishActivity()));
    }

    @Override
    public void skipSplash() {
        // Index 0 selects the first main tab; the same 2000 ms delayed finish as in
        // navigateToGuide follows, switched to the main thread before finishActivity runs.
        navigateToMainTab(0);
        disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> finishActivity()));
    }
}
