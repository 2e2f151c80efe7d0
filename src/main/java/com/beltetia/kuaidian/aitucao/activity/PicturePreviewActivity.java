/*
 * Shows one image full-screen from the "url" Intent extra, loaded by Glide into a plain ImageView,
 * and closes the screen on a single tap.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.beltetia.kuaidian.aitucao.R;
import com.bumptech.glide.Glide;

/**
 * 查看吐槽的大图（extra url），点一下关闭
 */
public class PicturePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        // Opaque black fills the bands that FIT_CENTER leaves around images whose aspect ratio
        // differs from the screen's.
        imageView.setBackgroundColor(0xff000000);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        String url = getIntent().getStringExtra("url");
        // The loading mipmap stays on screen until Glide delivers the image.
        Glide.with(this).load(url).placeholder(R.mipmap.loading).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
