/*
 * Shows a swipeable set of example images with a title and a page indicator. setData supplies
 * matching title and URL lists and refreshes the IndicatorViewPager. Page-change events then call
 * showTitle, so the title follows the visible image. Pages load their image through ImageLoader
 * when they are built. show() refuses to open while either list is empty.
 */
package com.beltetia.kuaidian.aitucao.widget.dialog.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BizExposureExampleImgDialog extends BaseDialog {

    @BindView(R.id.dialog_biz_exposure_example_img_title_text)
    TextView mTitleText;
    @BindView(R.id.dialog_biz_exposure_example_img_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.dialog_biz_exposure_example_img_indicator)
    Indicator mIndicator;

    /**
     * Links mIndicator and mViewPager so that tabs and pages share one adapter and one current
     * position.
     */
    private IndicatorViewPager mViewPagerHelper;
    private LayoutInflater inflater;

    /**
     * Parallel lists in which titles.get(i) describes imageUrls.get(i). setData replaces them by
     * reference.
     */
    private List<String> imageUrls;
    private List<String> titles;

    public BizExposureExampleImgDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_biz_exposure_example_img;
    }

    @Override
    protected int getOperationViewId() {
        return R.id.dialog_biz_exposure_example_img_operation_view;
    }

    @Override
    protected int getCloseViewId() {
        return R.id.dialog_biz_exposure_example_img_iv;
    }

    @Override
    protected void initView() {
        // Created before the adapter is attached, so getCount and show() see empty lists instead
        // of null.
        this.imageUrls = new ArrayList<>();
        this.titles = new ArrayList<>();

        mViewPagerHelper = new IndicatorViewPager(mIndicator, mViewPager);
        inflater = LayoutInflater.from(context);

        mViewPagerHelper.setAdapter(new PreviewPagerAdapter());
        mViewPagerHelper.setCurrentItem(0, false);

        // 单张图片不需要显示指示器
        if (imageUrls.size() == 1) {
            ((View) mIndicator).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Swiping to page 2, for example, sets mTitleText to titles.get(2).
        mViewPagerHelper.setOnIndicatorPageChangeListener((indicator, position) -> showTitle(position));
    }

    /**
     * Returns false and keeps the old data when the sizes differ, for example 3 titles with 2
     * URLs. Relies on mViewPagerHelper, which is created in initView.
     */
    public boolean setData(@NonNull List<String> titles, @NonNull List<String> urls) {
        if (titles.size() != urls.size()) {
            return false;
        }

        this.titles = titles;
        this.imageUrls = urls;

        // Because getItemPosition returns POSITION_NONE, every existing page is rebuilt and no
        // image from the old list stays on screen.
        mViewPagerHelper.notifyDataSetChanged();
        // 单张图片不需要显示指示器
        ((View) mIndicator).setVisibility(this.imageUrls.size() == 1 ? View.GONE : View.VISIBLE);
        // After new data, the dialog jumps back to the first page and its title. This is skipped
        // when the lists are empty.
        if (this.titles.size() > 0) {
            showTitle(0);
            mViewPager.setCurrentItem(0);
        }

        return true;
    }

    @Override
    public BaseDialog show(View parent) {
        // Returns null without showing, so callers must handle a null result.
        if (titles.size() == 0 || imageUrls.size() == 0) {
            return null;
        }

        return super.show(parent);
    }

    private void showTitle(int position) {
        String title = titles.get(position);
        mTitleText.setText(title);
    }

    class PreviewPagerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Tabs get no per-position content. The inflated tab view is returned as is and reused
            // when offered.
            convertView = (convertView == null ? inflater.inflate(R.layout.tab_image_preview, container, false) : convertView);

            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // A new page is a full-size ImageView that crops to fill. A reused page keeps these
            // settings and only gets a new URL.
            if (convertView == null) {
                ImageView img = new ImageView(context);
                convertView = img;
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            String url = imageUrls.get(position);
            ImageLoader.load(context, url, 0, (ImageView) convertView);

            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
