/*
 * Extends the base response observer for paged lists, adding empty-view and refresh handling keyed
 * by the PageHandler mode taken from the config. Empty versus non-empty collection data drives
 * onTabChanged before the base class calls onSuccess. Refresh mode also stops the refresh
 * indicator on both completion and error.
 */
package com.beltetia.kuaidian.aitucao.data.http.observer;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;

import java.util.Collection;

public abstract class HttpListRespObserver<T> extends
        HttpRespObserver<T> {

    private boolean mShowEmptyView;
    private PageHandler.Mode mMode;

    public HttpListRespObserver(HttpRespConfig config) {
        super(config);
        this.mShowEmptyView = config.isShowEmptyView();
        this.mMode = config.getMode();
        // A null mode also fails this check, so a config from HttpRespConfig.defaultConfig, which
        // leaves mode unset, throws here.
        if (mMode != PageHandler.Mode.MODE_LIST_REFRESH && mMode != PageHandler.Mode.MODE_LIST_LOAD_MORE &&
                mMode != PageHandler.Mode.MODE_LIST_LOAD_MORE_BY_LAST &&
                mMode != PageHandler.Mode.MODE_LIST_LOAD_MORE_BY_FIRST &&
                mMode != PageHandler.Mode.MODE_LIST_NONE) {
            throw new IllegalArgumentException("Mode is not correct!");
        }
    }

    @Override
    public void onNext(BaseResult<T> baseResult) {
        // Data that is not a Collection, including null, skips the tab and empty-view updates and
        // goes straight to the base handling.
        if (baseResult.getData() instanceof Collection) {
            Collection collection = (Collection) baseResult.getData();
            if (collection.size() == 0) {
                mBaseView.onTabChanged(4);
                // The empty view is toggled only on refresh, so an empty load-more page leaves the
                // list already shown in place.
                if (mShowEmptyView && mMode == PageHandler.Mode.MODE_LIST_REFRESH) {
                    mBaseView.showEmptyView();
                }
            } else {
                if (mShowEmptyView && mMode == PageHandler.Mode.MODE_LIST_REFRESH) {
                    mBaseView.hideEmptyView();
                }
                mBaseView.onTabChanged(1);
            }
        }
        // Runs last, so the view state is settled before the subclass's onSuccess sees the data.
        super.onNext(baseResult);
    }

    @Override
    public void onError(Throwable e) {
        if (mMode == PageHandler.Mode.MODE_LIST_REFRESH) {
            mBaseView.refreshComplete();
        }
        super.onError(e);
    }

    @Override
    public void onComplete() {
        if (mMode == PageHandler.Mode.MODE_LIST_REFRESH) {
            mBaseView.refreshComplete();
        }
        super.onComplete();
    }

    @Override
    public void onFailed(int code, int errCode, String message) {
        // MODE_LIST_LOAD_MORE_BY_FIRST is not in this check, so a failure in that mode does not
        // call onTabChanged.
        if (mMode == PageHandler.Mode.MODE_LIST_LOAD_MORE
                || mMode == PageHandler.Mode.MODE_LIST_LOAD_MORE_BY_LAST) {
            mBaseView.onTabChanged(3);
        }
        super.onFailed(code, errCode, message);
    }
}
