/*
 * Carries the settings that HttpRespObserver and HttpListRespObserver read in their constructors.
 * These are the disposable container, the target view, whether to show loading, error view, error
 * message or empty view, and the list paging mode. Two factories give preset combinations, and the
 * chained setters return this so callers can adjust a preset in one expression. Lombok's @Getter
 * creates the isShowX accessors for the boolean fields, and the observers read those.
 */
package com.beltetia.kuaidian.aitucao.data.http.observer;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class HttpRespConfig {
    private CompositeDisposable compositeDisposable;
    private BaseView view;
    private boolean showLoading;
    private boolean showErrorView;
    private boolean showErrorMessage;
    private boolean showEmptyView;
    private PageHandler.Mode mode;


    /**
     * Single-request preset: only the error message is on. Mode stays null, so this config suits
     * HttpRespObserver subclasses but makes HttpListRespObserver throw.
     */
    public static HttpRespConfig defaultConfig(CompositeDisposable compositeDisposable, BaseView view) {
        HttpRespConfig config = new HttpRespConfig();
        config.setCompositeDisposable(compositeDisposable);
        config.setView(view);
        config.setShowLoading(false);
        config.setShowErrorView(false);
        config.setShowEmptyView(false);
        config.setShowErrorMessage(true);
        return config;
    }

    /**
     * List preset: the error view and empty view are on and the error message is off. The given
     * mode must be one of the five list modes HttpListRespObserver accepts.
     */
    public static HttpRespConfig defaultListConfig(CompositeDisposable compositeDisposable, BaseView view, PageHandler.Mode mode) {
        HttpRespConfig config = new HttpRespConfig();
        config.setCompositeDisposable(compositeDisposable);
        config.setView(view);
        config.setShowLoading(false);
        config.setShowErrorView(true);
        config.setShowEmptyView(true);
        config.setShowErrorMessage(false);
        config.setMode(mode);
        return config;
    }

    /**
     * The observer constructors throw if this or the view is still null when they read the config.
     */
    public HttpRespConfig setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        return this;
    }

    public HttpRespConfig setView(BaseView view) {
        this.view = view;
        return this;
    }

    public HttpRespConfig setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public HttpRespConfig setShowErrorView(boolean showErrorView) {
        this.showErrorView = showErrorView;
        return this;
    }

    public HttpRespConfig setShowErrorMessage(boolean showErrorMessage) {
        this.showErrorMessage = showErrorMessage;
        return this;
    }

    public HttpRespConfig setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
        return this;
    }

    public HttpRespConfig setMode(PageHandler.Mode mode) {
        this.mode = mode;
        return this;
    }
}
