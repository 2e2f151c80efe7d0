/*
 * Title bar of the goods index screen whose only behaviour is forwarding taps on the search link
 * to a listener set by the host.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;


import java.util.concurrent.TimeUnit;

/**
 * Title Bar for Good Index Page
 */
public class GoodsTitleBar extends BaseCustomView {
    /**
     * Filled by GoodsTitleBar_ViewBinding.
     */
    @BindView(R.id.title_bar_goods_index_search_link_wrap)
    View               mSearchLink;
    private OnClickListener searchLinkClickListener;

    public GoodsTitleBar(Context context) {
        super(context);
    }

    public GoodsTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.title_bar_goods_index;
    }

    /**
     * The layout needs no setup beyond binding.
     */
    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    protected void initListener() {
        // Taps within 300 ms of an accepted tap are dropped, and the subscription is added to the
        // inherited mDisposable.
        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(mSearchLink)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((event) -> {
                    // The listener is read at tap time, so it may be set after initListener. It
                    // receives mSearchLink as the clicked view.
                    if(searchLinkClickListener!=null)
                        searchLinkClickListener.onClick(mSearchLink);
                }));
    }

    public void setSearchLinkClickListener(OnClickListener searchLinkClickListener) {
        this.searchLinkClickListener = searchLinkClickListener;
    }
}
