/*
 * Adapts RxJava Observer callbacks on a BaseResult stream into view updates and a single onSuccess
 * or onFailed call. It copies its settings from HttpRespConfig once, at construction. The flow
 * runs from onSubscribe (register the disposable, maybe show loading) through onNext (hide the
 * error view, then onSuccess) to onComplete or onError (hide loading). onError maps exceptions
 * from the response converter: API errors pass their codes to onFailed, token errors go to
 * onUnauthorized, and anything else becomes a -1000 failure.
 */
package com.beltetia.kuaidian.aitucao.data.http.observer;

import android.support.annotation.NonNull;

import com.util.log.Logger;
import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.http.exception.ApiErrorException;
import com.beltetia.kuaidian.aitucao.data.http.exception.TokenException;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class HttpRespObserver<T> implements Observer<BaseResult<T>> {

    @NonNull
    protected CompositeDisposable mCompositeDisposable;
    @NonNull
    protected BaseView mBaseView;

    protected boolean mShowLoading;
    protected boolean mShowErrorView;
    protected boolean mShowErrorMessage;

    public HttpRespObserver(HttpRespConfig config) {
        this.mCompositeDisposable = config.getCompositeDisposable();
        this.mBaseView = config.getView();
        this.mShowLoading = config.isShowLoading();
        this.mShowErrorView = config.isShowErrorView();
        this.mShowErrorMessage = config.isShowErrorMessage();
        // Checked after every field is copied; the disposable container is tested first, so when
        // both are null the message names it.
        if (this.mCompositeDisposable == null) {
            throw new NullPointerException("CompositeDisposable is null");
        } else if (this.mBaseView == null) {
            throw new NullPointerException("IBaseView is null");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the subscription lets whoever owns the CompositeDisposable cancel this request
        // along with the others it holds.
        mCompositeDisposable.add(d);
        if (mShowLoading) {
            mBaseView.showLoading();
        }
    }

    @Override
    public void onNext(BaseResult<T> baseResult) {
        if (mShowErrorView) {
            mBaseView.hideErrorView();
        }
        onSuccess(baseResult.getCode(), baseResult.getMessage(), baseResult.getData());
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(e.getMessage(), new Object[0]);
        if (mShowLoading) {
            mBaseView.hideLoading();
        }
        // A TokenException skips onFailed, so neither the error message nor the error view is
        // shown for it.
        if(e instanceof ApiErrorException){
            ApiErrorException apiException = (ApiErrorException) e;
            onFailed(apiException.getCode(), apiException.getErrCode(), e.getMessage());
        } else if(e instanceof TokenException){
            mBaseView.onUnauthorized(true, e.getMessage());
        } else {
            // Any other failure, such as an I/O error, is reported with code and errCode -1000 and
            // a fixed message.
            onFailed(-1000, -1000, "您的网络打盹了~");
        }
    }

    @Override
    public void onComplete() {
        if (mShowLoading) {
            mBaseView.hideLoading();
        }
    }

    public abstract void onSuccess(int code, String message, T t);

    public void onFailed(int code, int errCode, String message) {
        if (mShowErrorMessage) {
            // errCode -1000, the value onError uses for non-API failures, shows a toast. Any other
            // errCode, such as one from an ApiErrorException, goes through showErrorMessage.
            if (errCode == -1000) {
                mBaseView.showToast(message);
            } else {
                mBaseView.showErrorMessage(message);
            }
        }
        if (mShowErrorView) {
            mBaseView.showErrorView();
        }
    }
}
