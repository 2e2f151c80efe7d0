package com.beltetia.kuaidian.aitucao.mvp.common.base;

/**
 * What the presenters and the HTTP observers call on a screen. BaseFragment implements it.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void hideEmptyView();

    void showErrorView();

    void hideErrorView();

    void showToast(String message);

    void showErrorMessage(String message);

    void onDataLoadStart();

    void onDataLoadEnd();

    /**
     * The login has expired or is missing; isClear also clears the task before the login page opens.
     */
    void onUnauthorized(boolean isClear, String message);

    void refreshComplete();

    /**
     * List state of the last request: 1 more loaded, 3 loading more failed, 4 no more.
     */
    void onTabChanged(int listState);
}
