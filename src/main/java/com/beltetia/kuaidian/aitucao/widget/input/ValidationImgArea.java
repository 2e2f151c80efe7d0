/*
 * Provides an input area for a code read from an image: an edit field beside a rounded image that
 * loadImage fetches from a URL, on a background colored from XML. initView applies the color, and
 * initListener forwards throttled image taps to the listener set through
 * setOnValidationImgClickListener. getValue and setValue read and write the typed text. Each
 * loadImage call downloads the image again with extra request headers attached.
 */
package com.beltetia.kuaidian.aitucao.widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jakewharton.rxbinding2.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beltetia.kuaidian.aitucao.GlideApp;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.application.AppInfo;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 验证码输入区域控件
 */
public class ValidationImgArea extends BaseCustomView implements InputArea {

    @BindView(R.id.view_validation_img_area_bg_view)
    RoundedView mBgView;
    @BindView(R.id.view_validation_img_area_code_edit)
    EditText mCodeEdit;
    @BindView(R.id.view_validation_img_area_image_view)
    RoundedImageView mImageView;

    private View.OnClickListener imageClickListener;

    public ValidationImgArea(Context context) {
        super(context);
    }

    public ValidationImgArea(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidationImgArea(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ValidationImgArea);
        // The color comes from position 0 of the ValidationImgArea styleable and defaults to 0.
        int backgroundColor = typedArray.getInt(0, 0);
        typedArray.recycle();

        mBgView.setBackgroundColor(backgroundColor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_validation_img_area;
    }

    @Override
    protected void initListener() {
        // The tap subscription lives in the inherited mDisposable, and throttleFirst lets only the
        // first tap in each 300 ms window through.
        mDisposable.add(RxView.clicks(mImageView)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    // Taps before a listener is set are ignored. The field is read per tap, so the
                    // listener can be replaced at any time.
                    if (imageClickListener != null){
                        imageClickListener.onClick(mImageView);
                    }
                }));
    }

    @Override
    public String getValue() {
        return mCodeEdit.getText().toString();
    }

    public void setValue(String value) {
        mCodeEdit.setText(value);
    }

    /**
     * Only the URL comes from the caller; the headers and cache settings are the same on every
     * call.
     */
    public void loadImage(String url){
        // The headers are rebuilt on every call and go with the image request through GlideUrl.
        // The version value comes from AppInfo.versionName.
        LazyHeaders headers = new LazyHeaders.Builder()
                .addHeader("source", String.valueOf(0))
                .addHeader("version", String.valueOf(AppInfo.versionName))
                .addHeader("version-code", String.valueOf(145))
                .build();
        GlideUrl glideUrl = new GlideUrl(url, headers);

        // Both the memory cache and the disk cache are bypassed, so repeating the call with the
        // same URL goes back to the network and shows whatever image the server returns this time.
        GlideApp.with(getContext())
                .asBitmap()
                .load(glideUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImageView);
    }

    public void setOnValidationImgClickListener(View.OnClickListener listener){
        imageClickListener = listener;
    }
}
