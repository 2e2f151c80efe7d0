/*
 * Implements every BaseView callback by appending the callback's name, plus any arguments
 * separated by spaces, to a public list, so tests can assert the exact order of view calls.
 * onTabChanged is logged as "listState" plus its number, the form the observer tests compare
 * against.
 */
package com.beltetia.kuaidian.aitucao.data.http.observer;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/** A screen that writes down what the observers ask of it. */
public class RecordingView implements BaseView {
    /**
     * Nothing here clears the list, so each test needs its own RecordingView to keep its log
     * separate.
     */
    public final List<String> calls = new ArrayList<>();

    @Override public void showLoading() { calls.add("showLoading"); }
    @Override public void hideLoading() { calls.add("hideLoading"); }
    @Override public void showEmptyView() { calls.add("showEmptyView"); }
    @Override public void hideEmptyView() { calls.add("hideEmptyView"); }
    @Override public void showErrorView() { calls.add("showErrorView"); }
    @Override public void hideErrorView() { calls.add("hideErrorView"); }
    @Override public void showToast(String message) { calls.add("showToast " + message); }
    @Override public void showErrorMessage(String message) { calls.add("showErrorMessage " + message); }
    @Override public void onDataLoadStart() { calls.add("onDataLoadStart"); }
    @Override public void onDataLoadEnd() { calls.add("onDataLoadEnd"); }
    @Override public void onUnauthorized(boolean isClear, String message) { calls.add("onUnauthorized " + isClear + " " + message); }
    @Override public void refreshComplete() { calls.add("refreshComplete"); }
    @Override public void onTabChanged(int listState) { calls.add("listState " + listState); }
}
