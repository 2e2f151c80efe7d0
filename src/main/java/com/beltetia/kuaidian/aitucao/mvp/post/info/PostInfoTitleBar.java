/*
 * Title bar with a return button, an optional icon beside the title text, and collect and share
 * icons. Taps on the three buttons pass through throttled click streams collected in mDisposable.
 * They reach a TitleBarActionListener only if one is set, and taps before setListener are dropped.
 * setTitle and setCollected only change what is shown; the bar keeps no title or collected state
 * of its own.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.info;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class PostInfoTitleBar extends BaseCustomView {
    public interface TitleBarActionListener{
        void onReturnClick(View v);
        void onCollectClick(View v);
        void onShareClick(View v);
    }

    @BindView(R.id.title_bar_post_info_left_wrap)
    View mReturnBtn;

    @BindView(R.id.title_bar_post_info_title_icon_img)
    ImageView mTitleIconImg;

    @BindView(R.id.title_bar_post_info_title_text)
    TextView mTitleText;

    @BindView(R.id.title_bar_post_info_collect_icon)
    ImageView mCollectImg;

    @BindView(R.id.title_bar_post_info_share_icon)
    ImageView mShareImg;

    /**
     * Read on every tap, so it can be set or replaced at any time after construction.
     */
    private TitleBarActionListener listener;

    public PostInfoTitleBar(Context context) {
        super(context);
    }

    public PostInfoTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostInfoTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Nothing to prepare here; the bound views are used as the layout defines them.
     */
    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    protected void initListener() {
        // throttleFirst passes the first click and drops the rest within 300 ms, so a double tap
        // 150 ms apart triggers one callback.
        mDisposable.add(RxView.clicks(mReturnBtn)
            .throttleFirst(300,TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                if(listener != null) {
                    listener.onReturnClick(mReturnBtn);
                }
            })
        );
        mDisposable.add(RxView.clicks(mCollectImg)
                .throttleFirst(300,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if(listener != null) {
                        listener.onCollectClick(mCollectImg);
                    }
                })
        );
        mDisposable.add(RxView.clicks(mShareImg)
                .throttleFirst(300,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if(listener != null) {
                        listener.onShareClick(mShareImg);
                    }
                })
        );
    }

    public void setTitle(String title,int iconId){
        mTitleText.setText(title);
        // An iconId of 0 hides the icon instead of loading a resource, so setTitle("x", 0) shows
        // text only; any other value is used as a drawable id and shown.
        if(iconId != 0) {
            mTitleIconImg.setImageResource(iconId);
            mTitleIconImg.setVisibility(VISIBLE);
        } else {
            mTitleIconImg.setVisibility(GONE);
        }
    }

    /**
     * Only switches between the pressed and default collect icons; the caller tracks whether the
     * post is collected.
     */
    public void setCollected(boolean collected){
        if(collected) {
            mCollectImg.setImageResource(R.drawable.icon_tiezi_collect_press);
        } else {
            mCollectImg.setImageResource(R.drawable.icon_tiezi_collect_default);
        }
    }

    public void setListener(TitleBarActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.title_bar_post_info;
    }
}
