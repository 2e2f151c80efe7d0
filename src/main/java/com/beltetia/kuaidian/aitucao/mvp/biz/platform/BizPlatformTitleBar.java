/*
 * A title bar view with a search link and a return button whose clicks are throttled and then
 * handed to listeners the host sets. initListener subscribes to the click streams of both views
 * and keeps the subscriptions in mDisposable. Each click calls whichever listener is set at that
 * moment, so the setters work whether they are called before or after the subscription. When no
 * listener is set, the click is dropped.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.platform;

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

public class BizPlatformTitleBar extends BaseCustomView {
    @BindView(R.id.title_bar_biz_platform_search_link)
    View mSearchLink;

    @BindView(R.id.title_bar_biz_platform_return_wrap)
    View mReturnBtn;

    /**
     * These listeners are read on each click rather than captured when subscribing, so replacing
     * or clearing one takes effect on the next tap.
     */
    private OnClickListener searchLinkClickListener;
    private OnClickListener returnBtnClickListener;

    public BizPlatformTitleBar(Context context) {
        super(context);
    }

    public BizPlatformTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BizPlatformTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    protected void initListener() {
        // throttleFirst passes the first click and drops any others within 300 ms. Taps at 0, 100
        // and 350 ms deliver two clicks, at 0 and at 350.
        mDisposable.add(RxView.clicks(mSearchLink)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((s) -> {
                    if (searchLinkClickListener != null) {
                        searchLinkClickListener.onClick(mSearchLink);
                    }
                }));

        mDisposable.add(RxView.clicks(mReturnBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((s) -> {
                    if (returnBtnClickListener != null) {
                        returnBtnClickListener.onClick(mReturnBtn);
                    }
                }));
    }

    public void setOnSearchLinkClickListener(OnClickListener listener) {
        this.searchLinkClickListener = listener;
    }

    public void setOnReturnBtnClickListener(OnClickListener listener) {
        this.returnBtnClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.title_bar_biz_platform;
    }
}
