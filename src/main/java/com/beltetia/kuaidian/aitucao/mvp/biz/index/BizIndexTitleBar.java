/*
 * Provides the index title bar, with a search link and a post-exposure button. Taps become RxView
 * click streams that pass only the first click in each 300 ms window, and they are forwarded to
 * one optional listener set by the owner. Both subscriptions are added to the base view's
 * mDisposable.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class BizIndexTitleBar extends BaseCustomView {


    @BindView(R.id.title_bar_biz_index_search_link_wrap)
    View mSearchLink;
    @BindView(R.id.title_bar_biz_index_post_btn)
    View mPostExposureBtn;

    private BizIndexTitleBarListener listener;

    public BizIndexTitleBar(Context context) {
        super(context);
    }

    public BizIndexTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BizIndexTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.title_bar_biz_index;
    }

    @Override
    protected void initListener() {
        // With throttleFirst, taps at 0, 120 and 350 ms deliver events at 0 and 350 ms; the tap at
        // 120 is dropped.
        mDisposable.add(
                RxView.clicks(mSearchLink).observeOn(AndroidSchedulers.mainThread())
                        .throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .subscribe(o -> {
                            // Taps before setListener is called, or while the listener is null,
                            // are ignored.
                            if (listener != null) listener.onSearchLinkClick(mSearchLink);
                        })
        );

        mDisposable.add(
                RxView.clicks(mPostExposureBtn).observeOn(AndroidSchedulers.mainThread())
                        .throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .subscribe(o -> {
                            if (listener != null) listener.onPostExposureClick(mPostExposureBtn);
                        })
        );
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    /**
     * Keeps only one listener; a new call replaces the previous one.
     */
    public void setListener(BizIndexTitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the view that was tapped.
     */
    public interface BizIndexTitleBarListener {
        void onSearchLinkClick(View view);

        void onPostExposureClick(View view);
    }
}
