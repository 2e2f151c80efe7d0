/*
 * Stand-in for the ViewPagerIndicator library's BannerComponent: an IndicatorViewPager whose
 * pages turn by themselves, one page every setAutoPlayTime milliseconds (3000 unless set),
 * from the last page back to the first, between startAutoPlay and stopAutoPlay.
 */
package com.shizhefei.view.indicator;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

public class BannerComponent extends IndicatorViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long autoPlayTime = 3000;
    private boolean playing;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            PagerAdapter pager = viewPager.getAdapter();
            int count = pager == null ? 0 : pager.getCount();
            if (count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, autoPlayTime);
        }
    };

    public BannerComponent(Indicator indicator, ViewPager viewPager, boolean indicatorClickable) {
        super(indicator, viewPager, indicatorClickable);
    }

    public void setAutoPlayTime(long autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    public void startAutoPlay() {
        playing = true;
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, autoPlayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(nextPage);
    }
}
