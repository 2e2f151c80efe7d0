/*
 * Feeds a banner carousel. getCount follows the size of the shared banner list, getViewForPage
 * fills one ImageView per position with that banner's picture, and getViewForTab gives every page
 * the same inflated indicator view. Clicks go through the listener held in a field and read at
 * click time, so setBannerClickListener also reaches views already shown.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.ad.AdBanner;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;

import java.util.List;

/**
 * Pages of a banner carousel, one picture per banner, and a dot per page in the indicator. The
 * list is kept by reference: change it, then call notifyDataSetChanged.
 */
public class BannerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

    private List<AdBanner> banners;
    private BannerClickListener bannerClickListener;

    public BannerAdapter(List<AdBanner> banners, BannerClickListener bannerClickListener) {
        this.banners = banners;
        this.bannerClickListener = bannerClickListener;
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    public void notifyDataSetChanged() {
        // Forwards to the pager adapter owned by the base class, so the pager picks up the list's
        // new contents.
        getPagerAdapter().notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // The indicator view has no per-position content, so a recycled view is returned as it is.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_image_preview, container, false);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        // A recycled view is taken to be an ImageView made here, since it is cast to one below.
        if (convertView == null) {
            ImageView img = new ImageView(container.getContext());
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            convertView = img;
        }
        AdBanner banner = banners.get(position);
        ImageLoader.loadImage(container.getContext(), banner.getImgPath(), 0, (ImageView) convertView);
        // Set on every bind so that a reused view reports the banner of its current position;
        // while the listener is null, clicks do nothing.
        convertView.setOnClickListener(view -> {
            if (bannerClickListener != null) {
                bannerClickListener.onBannerClick(banner, view);
            }
        });
        return convertView;
    }

    public interface BannerClickListener {
        void onBannerClick(AdBanner banner, View view);
    }
}
