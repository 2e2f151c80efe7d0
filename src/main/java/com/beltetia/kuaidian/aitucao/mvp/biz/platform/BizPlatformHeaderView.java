/*
 * Provides the platform page header: a logo image, an exposure button and an auto-scrolling
 * vertical list of shop boards. initView creates the shops list and the rank adapter that share
 * it. bindPlatform later refills that list in place and loads the logo. Taps on the exposure
 * button are throttled and sent to one optional listener. Shop taps go to the rank adapter's
 * listener, so setOnShopItemClickListener depends on initView having run.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.platform;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShopBoard;
import com.beltetia.kuaidian.aitucao.mvp.biz.adapter.BizShopRankAdapter;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;
import com.beltetia.kuaidian.aitucao.widget.autoscrollview.AutoScrollRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BizPlatformHeaderView extends BaseCustomView {


    @BindView(R.id.header_biz_platform_exposure_btn)
    View mExposureBtn;
    @BindView(R.id.header_biz_platform_logo_img)
    ImageView mLogoImg;
    @BindView(R.id.header_biz_platform_recycler_view)
    AutoScrollRecyclerView mRecyclerView;

    /**
     * Shared with rankAdapter; replaced in place rather than reassigned, so the adapter keeps
     * seeing it.
     */
    private List<BizShopBoard> shops;
    private BizShopRankAdapter rankAdapter;
    private OnClickListener exposureClickListener;

    public BizPlatformHeaderView(Context context) {
        super(context);
    }

    public BizPlatformHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BizPlatformHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_biz_platform;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The list and adapter are created here, so the bind and listener setters below need this
        // step done first.
        shops = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        rankAdapter = new BizShopRankAdapter(getContext(), shops);
        mRecyclerView.setAdapter(rankAdapter);
    }

    @Override
    protected void initListener() {
        // Here the throttle runs before the switch to the main thread. Only the first tap in each
        // 300 ms window reaches the listener.
        mDisposable.add(
                RxView.clicks(mExposureBtn)
                        .throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            if (exposureClickListener != null) exposureClickListener.onClick(mExposureBtn);
                        })
        );
    }


    public void bindPlatform(BizPlatform platform, List<BizShopBoard> shopBoards) {
        ImageLoader.load(getContext(), platform.getCoverPath(), 0, mLogoImg);

        // Clear-then-add replaces the rows. A null shopBoards throws after the old rows have
        // already been cleared.
        shops.clear();
        shops.addAll(shopBoards);
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * Passing null removes the listener, and taps are then ignored.
     */
    public void setOnExposureBtnClickListener(@Nullable OnClickListener listener) {
        exposureClickListener = listener;
    }

    /**
     * Forwards the listener to rankAdapter, which must already exist.
     */
    public void setOnShopItemClickListener(BizShopRankAdapter.OnShopClickListener listener) {
        rankAdapter.setClickListener(listener);
    }
}
