/*
 * Shows a full-screen, swipeable preview of one or more images with a tab indicator, and closes on
 * any tap on an image. onCreate sets the layout, has ARouter inject pageParam, styles the status
 * bar, and then builds the pager. The injection must come before initViews, because the adapter's
 * count and pages all read pageParam. initViews also assigns inflater before attaching the
 * adapter, which the tab callback relies on.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.image;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.beltetia.kuaidian.aitucao.GlideApp;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.bean.PicturePreviewParam;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.PhotoViewViewPager;

import java.io.File;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltetia.kuaidian.aitucao.router.RouterConst;

/**
 * 图片预览
 */
@Route(path = RouterConst.ROUTER_COMMON_PICTURE_PREVIEW)
public class ImagePreviewActivity extends FragmentActivity {

    /**
     * Package-private so the ARouter injector in this package can assign it. It stays null if that
     * injector finds no serialization service.
     */
    PicturePreviewParam pageParam;

    /**
     * Each path in pageParam's list becomes one page and one tab, so the page count is that list's
     * size.
     */
    private IndicatorViewPager.IndicatorPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {

        @Override
        public int getCount() {
            return pageParam.getImagePathList().size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Tab views are inflated once and reused whenever the indicator passes back a
            // convertView.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_image_preview, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = new ImageView(getApplicationContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            String imagePath = pageParam.getImagePathList().get(position);
            // A path naming an existing local file goes straight to Glide; anything else is handed
            // to ImageLoader.load.
            if (new File(imagePath).exists()) {
                GlideApp.with(ImagePreviewActivity.this).load(imagePath).into((ImageView) convertView);
            } else {
                ImageLoader.load(ImagePreviewActivity.this, imagePath, 0, (ImageView) convertView);
            }
            convertView.setOnClickListener(v -> finish());

            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed and rebuild it
            // whenever the data set is notified.
            return PagerAdapter.POSITION_NONE;
        }
    };

    private IndicatorViewPager indicator;
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        ARouter.getInstance().inject(this);

        setupStatusBar();

        initViews();
    }

    private void setupStatusBar() {
        // Window.setStatusBarColor exists only from Lollipop on, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(R.color.status_bar);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(int status_bar) {
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(status_bar));
    }

    private void initViews() {
        PhotoViewViewPager viewPager = (PhotoViewViewPager) findViewById(R.id.activity_image_preview_viewPager);
        FixedIndicatorView indicatorView = (FixedIndicatorView) findViewById(R.id.activity_image_preview_indicator);

        // 创建指示器
        indicator = new IndicatorViewPager(indicatorView, viewPager);

        // 创建layout
        inflater = LayoutInflater.from(getApplicationContext());

        // 设置适配器
        indicator.setAdapter(adapter);

        // Jumps to the chosen image without a scroll animation.
        indicator.setCurrentItem(pageParam.getSelectIndex(), false);

        // 设置viewPager的缓存页面数
        viewPager.setOffscreenPageLimit(3);

        // 如果图片数量只有一个,不显示indicatorView
        if (pageParam.getImagePathList().size() == 1) {
            ((View) indicatorView).setVisibility(View.GONE);
        }
    }
}
