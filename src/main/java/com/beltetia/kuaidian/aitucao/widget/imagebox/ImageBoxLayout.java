/*
 * Shows a list of image URLs as a grid with a fixed maximum number of cells. Each cell is a frame
 * holding a cropped image, and the last cell also carries a count badge for when there are more
 * images than cells. initViews builds the frames from the current BoxDisplay, and refresh fills,
 * sizes or hides them from imageList. refresh does nothing until onLayout has recorded a nonzero
 * width, and both a width change and a new display schedule a refresh on the main thread. Tapping
 * a cell can hand the whole list and the tapped index to the ImagePreviewer.
 */
package com.beltetia.kuaidian.aitucao.widget.imagebox;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.imagebox.display.DefaultBoxDisplay;
import com.beltetia.kuaidian.aitucao.widget.imagebox.impl.DefaultImageLoader;
import com.beltetia.kuaidian.aitucao.widget.imagebox.impl.PreviewOpener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImageBoxLayout extends GridLayout {

    /**
     * Supplies the maximum cell count, column count, per-cell layout params and total height, and
     * receives the laid-out width. It must be the same display that initViews built the frames
     * from, since refresh indexes imageViews up to its maximum count.
     */
    private BoxDisplay boxDisplay;
    /**
     * Internal copy of the URLs. setImageList replaces its contents in place, so click handlers
     * that hold this list always see the latest images.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * One frame per cell, in grid order. Child 0 of each frame is the ImageView, and on the last
     * frame only, child 1 is the count TextView; refresh relies on these child positions.
     */
    private List<FrameLayout> imageViews = new ArrayList<>();
    /**
     * Width from the last layout pass. It is 0 until the first one, and refresh returns early
     * while it is 0.
     */
    private int width;

    /**
     * 图片加载器
     */
    private ImageLoader imageLoader;
    /**
     * 当前图片展示器封装
     */
    private ImagePreviewer preview;

    /**
     * Read only inside initViews, so a change affects click handling only after setImageLoader or
     * setBoxDisplay rebuilds the frames.
     */
    private boolean showPicDetail;

    public ImageBoxLayout(Context context) {
        super(context);
        initViews();
    }

    public ImageBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a real width change triggers work. The relayout that refresh causes by setting
        // layout params therefore stops here instead of refreshing again.
        int old = this.width;
        this.width = right - left;
        if (this.width != old) {
            boxDisplay.setWidth(width);
            // The main-thread scheduler runs refresh in a later turn of the main loop, not inside
            // this layout pass where it would change children's layout params mid-layout.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> refresh());
        }
    }

    /**
     * Rebuilds every cell from scratch. A default loader, display and previewer are filled in only
     * when unset. Then all old children are removed, getMaxCount new frames are added, and the
     * column count is taken from the same display. Images shown before are gone until refresh runs
     * again.
     */
    private void initViews() {
        if (imageLoader == null) {
            imageLoader = new DefaultImageLoader();
        }
        if (boxDisplay == null) {
            boxDisplay = new DefaultBoxDisplay();
        }
        if (preview == null) {
            preview = new PreviewOpener();
        }

        imageViews.clear();
        removeAllViews();
        int count = boxDisplay.getMaxCount();
        for (int i = 0; i < count; i++) {
            FrameLayout frameLayout = new FrameLayout(getContext());
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.addView(imageView);

            // Only the last cell gets the badge. refresh replaces its fixed text with the real
            // total when needed.
            if (i == count - 1) {
                TextView textView = new TextView(getContext());
                textView.setText("4张");
                textView.setTextColor(getContext().getResources().getColor(R.color.text_white));
                textView.setBackgroundColor(Color.parseColor("#5d000000"));
                FrameLayout.LayoutParams layoutParams= new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity=Gravity.RIGHT|Gravity.BOTTOM;
                textView.setPadding(15,0,15,0);
                textView.setLayoutParams(layoutParams);
                frameLayout.addView(textView);
            }
            imageViews.add(frameLayout);
            addView(frameLayout);

            // 添加点击事件
            if (showPicDetail) {
                final int index = i;
                RxView.clicks(imageView)
                        .throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            // preview is read when the tap happens, so a later setPreview applies
                            // to existing cells without a rebuild.
                            if (preview != null) {
                                preview.showPreview(imageList, index);
                            }
                        });
            }
        }
        setColumnCount(boxDisplay.getColumnCount());
    }

    /**
     * 设置图像数据类表
     */
    public void setImageList(List<String> imageList) {
        // Copies the caller's list rather than keeping it, so later changes to that list are not
        // seen until the next setImageList. A null argument throws from addAll.
        this.imageList.clear();
        this.imageList.addAll(imageList);
        // Before the first layout, refresh returns at once, and the refresh that onLayout
        // schedules shows the list.
        refresh();
    }

    /**
     * 刷新布局
     */
    public void refresh() {
        if (width == 0) {
            return;
        }
        int count = boxDisplay.getMaxCount();
        for (int i = 0; i < count; i++) {
            FrameLayout frameLayout = imageViews.get(i);
            ImageView imageView = (ImageView) frameLayout.getChildAt(0);
            if (i < imageList.size()) {
                frameLayout.setVisibility(VISIBLE);
                // The params depend on both the total count and the index, so the display can
                // place a single image differently from one of several.
                frameLayout.setLayoutParams(boxDisplay.getItemLayoutParams(imageList.size(), i));
                String url = imageList.get(i);
                imageLoader.loadImage(getContext(), imageView, url);
            } else {
                LayoutParams layoutParams = new LayoutParams();
                // Unused cells get a zero-size row and column spec at position 0 and are hidden,
                // so they take no grid space. For example, with three URLs and a maximum of nine
                // cells, cells 3 to 8 take this branch.
                layoutParams.rowSpec = GridLayout.spec(0, 0,0);
                layoutParams.columnSpec = GridLayout.spec(0, 0,0);
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.setVisibility(GONE);
            }

            if (i == count - 1){
                TextView textView = (TextView) frameLayout.getChildAt(1);
                // Example: with a maximum of 4 cells and 6 URLs, four images show and the badge on
                // the fourth reads "6张". With 4 or fewer URLs, the badge is hidden.
                if(imageList.size() > count){
                    textView.setText(imageList.size() + "张");
                    textView.setVisibility(VISIBLE);
                }else {
                    textView.setVisibility(GONE);
                }
            }
        }

        // 需要重新设置layout params height
        ViewGroup.LayoutParams params = getLayoutParams();
        // The height is applied only once a parent has given this view layout params.
        if (params != null) {
            params.height = boxDisplay.getHeight(imageList.size());
            setLayoutParams(params);
        }
        // An empty list hides the whole grid.
        if(imageList.size() == 0){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
        }
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * The cells are rebuilt so they pick up the new loader. The new frames stay empty until the
     * next refresh loads them.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        initViews();
    }

    public BoxDisplay getBoxDisplay() {
        return boxDisplay;
    }

    public void setBoxDisplay(BoxDisplay boxDisplay) {
        // An equal display is ignored, and a null argument throws from this equals call. The width
        // is passed before the rebuild, and refresh is posted so it runs after the new frames are
        // in place.
        if (!boxDisplay.equals(this.boxDisplay)) {
            this.boxDisplay = boxDisplay;
            boxDisplay.setWidth(width);
            initViews();
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> refresh());
        }
    }

    public ImagePreviewer getPreview() {
        return preview;
    }

    public void setPreview(ImagePreviewer preview) {
        this.preview = preview;
    }
    /**
     * Takes effect only at the next initViews, which setImageLoader and setBoxDisplay call.
     */
    public void setShowPicDetail(boolean showPicDetail) {
        this.showPicDetail = showPicDetail;
    }
}
