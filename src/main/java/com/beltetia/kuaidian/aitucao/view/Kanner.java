/*
 * A full-size image carousel. setImagesUrl stores the URL array and installs a new ViewPager
 * adapter. The adapter creates one center-cropped ImageView per URL as pages are needed, loads it
 * with Glide, and removes it when the pager discards the page.
 */
package com.beltetia.kuaidian.aitucao.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beltetia.kuaidian.aitucao.R;
import com.bumptech.glide.Glide;

/**
 * 商品图片的轮播：每个地址一页，左右滑动切换
 */
public class Kanner extends FrameLayout {
    private ViewPager viewPager;
    /**
     * Starts empty, so the adapter count would be 0 rather than failing before any URLs are set.
     */
    private String[] imagesUrl = new String[0];

    public Kanner(Context context) {
        this(context, null);
    }

    public Kanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImagesUrl(String[] imagesUrl) {
        // The adapter reads through this field, so each call changes what the newly installed
        // adapter shows.
        this.imagesUrl = imagesUrl;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Kanner.this.imagesUrl.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page key is the ImageView itself, as returned by instantiateItem, so pages
                // are matched by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A page's image load starts only when the pager instantiates that page, and the
                // placeholder shows until Glide finishes.
                Glide.with(getContext()).load(Kanner.this.imagesUrl[position]).placeholder(R.mipmap.loading).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView made in instantiateItem; without it discarded pages would
                // stay in the container.
                container.removeView((View) object);
            }
        });
    }
}
