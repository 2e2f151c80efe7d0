/*
 * Shows a swipeable guide of three full-screen images with a tab indicator, and ends it on a click
 * on the last image. createContentView links the indicator and the ViewPager through an
 * IndicatorViewPager with one adapter, which builds a tab view and an image page for each entry of
 * GUIDE_IMAGES. Tapping the last page tells the presenter the guide is done, opens main tab 0 and
 * closes the activity a second later.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.guide;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding2.view.RxView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.beltetia.kuaidian.aitucao.GlideApp;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 引导页
 */
public class GuideFragment extends BaseFragment implements GuideContract.View {
    /**
     * The array length sets both the page count and the index of the last page, so adding or
     * removing drawables changes both.
     */
    private static int[] GUIDE_IMAGES = {
            R.drawable.guide_01,
            R.drawable.guide_02,
            R.drawable.guide_03
    };

    @Inject
    GuideContract.Presenter presenter;

    @BindView(R.id.fragment_guide_indicator)
    com.shizhefei.view.indicator.FixedIndicatorView mIndicator;

    @BindView(R.id.fragment_guide_viewPager)
    ViewPager mViewPager;

    private IndicatorViewPager indicatorHelper;

    /**
     * The adapter reads inflater, activity and presenter only when the pager asks for a view, not
     * when this field is created.
     */
    private IndicatorViewPager.IndicatorPagerAdapter pagerAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is returned unchanged, since tabs carry no per-position content.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // New pages are plain ImageViews that fill the pager, and a recycled view is cast back
            // to the ImageView made here.
            if (convertView == null) {
                convertView = new ImageView(activity);
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ImageView imageView = (ImageView) convertView;

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Both caches are skipped, so each image is decoded from the resource every time a
            // page is built.
            GlideApp.with(activity).load(GUIDE_IMAGES[position])
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);

            // 最后一张引导图
            if (position == (GUIDE_IMAGES.length - 1)) {
                // 点击完成
                disposables.add(RxView.clicks(convertView).throttleFirst(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Object obj) -> {
                            // The guide is marked finished first, then main tab 0 opens, and the
                            // activity closes one second later. The one-second throttle drops
                            // repeated taps within that second.
                            presenter.finishGuide();
                            navigateToMainTab(0);
                            disposables.add(Observable.timer(1L, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((Long l) -> finishActivity()));
                        }));
            }

            return convertView;
        }

        @Override
        public int getCount() {
            return GUIDE_IMAGES.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on a data change, so pages
            // are rebuilt rather than reused.
            return PagerAdapter.POSITION_NONE;
        }
    };

    @Inject
    public GuideFragment() {

    }

    @Override
    protected GuideContract.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected View createContentView() {
        // Uses both bound views and links the indicator tabs to the pager pages.
        indicatorHelper = new IndicatorViewPager(mIndicator, mViewPager);
        indicatorHelper.setAdapter(pagerAdapter);
        return getView();
    }

    @Override
    protected void initView() {
        // no implements
    }

    @Override
    protected void initData() {
        // no implements
    }

    @Override
    protected void initListener() {
        // no implements
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {
        // no implements
    }
}
