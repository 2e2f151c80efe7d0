package com.beltetia.kuaidian.aitucao.mvp.common.base;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * What the presenters share: the attached view, the requests to cancel on detach, and the stored
 * login that the forms carry.
 */
public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    protected V mView;
    protected CompositeDisposable mDisposable = new CompositeDisposable();
    protected UserInfoDataSource mUserInfoDs;

    protected BasePresenterImpl(UserInfoDataSource userInfoDs) {
        mUserInfoDs = userInfoDs;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        mView = (V) view;
    }

    @Override
    public void detachView() {
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void clearLoginInfo() {
        mUserInfoDs.clearUserAuth();
        mUserInfoDs.clearUserInfo();
    }

    public boolean isLogin() {
        return mUserInfoDs.selectUserAuth() != null;
    }

    /**
     * Puts the stored userId and token into the form; both stay null when logged out.
     */
    protected <F extends BaseForm> F auth(F form) {
        UserAuthInfo authInfo = mUserInfoDs.selectUserAuth();
        if (authInfo != null) {
            form.setUserId(authInfo.getUserId());
            form.setToken(authInfo.getToken());
        }
        return form;
    }

    /**
     * The request runs on the IO threads and answers on the main thread.
     */
    protected <T> Observable<T> request(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
