/*
 * Title bar with an optional left button, an optional right button or text, and a title with an
 * optional icon, all laid out from a fixed layout resource whose child views are bound into the
 * annotated fields. A Config object holds what to show; setConfig stores it and pushes it to the
 * views through updateViews. Clicks on the bar, the left area and the right area are throttled and
 * forwarded to a TitleBarListener. FinishActivityListener is a ready-made listener that closes an
 * Activity on the left click.
 */
package com.beltetia.kuaidian.aitucao.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;


import java.util.concurrent.TimeUnit;

/**
 * 默认标题栏
 */

public class DefaultTitleBar extends BaseCustomView {

    /**
     * These fields are filled by DefaultTitleBar_ViewBinding from the layout returned by
     * getLayoutId; each id must exist there.
     */
    @BindView(R.id.title_bar_base_frame_left_wrap)
    View mTitleBarLeftWrap;
    @BindView(R.id.title_bar_base_frame_right_wrap)
    View mTitleRightWrap;
    @BindView(R.id.title_bar_base_frame_title_text)
    TextView mTitleTitleText;
    @BindView(R.id.title_bar_base_frame_title_icon_img)
    ImageView mTitleIconImage;
    @BindView(R.id.title_bar_base_frame_left_icon)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_bar_base_frame_right_icon)
    ImageView mTitleRightImage;
    @BindView(R.id.title_bar_base_frame_right_text)
    TextView mRightText;

    /**
     * Null until setTitleBarListener is called; clicks are dropped while it is null.
     */
    private TitleBarListener listener;
    /**
     * Null until setConfig is called. updateViews and the left and right click handlers read it
     * without a check, so it must be set before either runs.
     */
    private Config config;

    public DefaultTitleBar(Context context) {
        super(context);
    }

    public DefaultTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.title_bar_base_frame;
    }

    @Override
    protected void initListener() {
        // Each stream keeps only the first click in every 300 ms window, so a double tap fires
        // once, and delivers it on the main thread; each subscription is added to mDisposable.
        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(this).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(o -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        }));
        // Left and right clicks are also ignored while the config hides that side.
        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(mTitleBarLeftWrap).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(o -> {
            if (listener != null && config.isShowLeft()) {
                listener.onLeftClick(mTitleBarLeftWrap);
            }
        }));
        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(mTitleRightWrap).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(o -> {
            if (listener != null && config.isShowRight()) {
                listener.onRightClick(mTitleRightWrap);
            }
        }));
    }

    public void setConfig(Config config) {
        this.config = config;
        updateViews();
    }

    public void updateViews() {
        mTitleTitleText.setText(config.getTitle());
        int titleColor = config.getTitleColor();
        // A title color of 0 leaves the text view's current color unchanged.
        if (titleColor != 0) {
            mTitleTitleText.setTextColor(titleColor);
        }

        int iconRes = config.getTitleIconRes();
        // An icon resource of 0 means no icon: the image view is hidden rather than cleared.
        if (iconRes == 0) {
            mTitleIconImage.setVisibility(GONE);
        } else {
            mTitleIconImage.setImageResource(iconRes);
            mTitleIconImage.setVisibility(VISIBLE);
        }

        if (config.isShowLeft()) {
            mTitleBarLeftWrap.setVisibility(VISIBLE);
            // A left icon of 0 keeps whatever image the layout already shows.
            if (config.getLeftIcon() != 0) {
                mTitleLeftImage.setImageResource(config.getLeftIcon());
            }
        } else {
            mTitleBarLeftWrap.setVisibility(GONE);
        }

        if (config.isShowRight()) {
            mTitleRightWrap.setVisibility(VISIBLE);
            if (config.getRightIcon() != 0) {
                mTitleRightImage.setImageResource(config.getRightIcon());
            }

            // A string resource id takes precedence over the plain right text; the text is set
            // even when a right icon is shown too.
            if (config.getRightTextRes() != 0) {
                mRightText.setText(config.getRightTextRes());
            } else {
                mRightText.setText(config.getRightText());
            }
        } else {
            mTitleRightWrap.setVisibility(GONE);
        }
    }

    public Config getConfig() {
        return config;
    }

    public void setTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * Plain holder of display settings. The ints are resource ids or a color, with 0 meaning unset
     * for updateViews. Changing it after setConfig has no effect on the views until updateViews is
     * called again.
     */
    public static class Config {
        private boolean showLeft;
        private boolean showRight;
        private int leftIcon;
        private int rightIcon;
        private String rightText;
        private int rightTextRes;
        private int titleIconRes;
        private String title;
        private int titleColor;

        public void setLeftIcon(int leftIcon) {
            this.leftIcon = leftIcon;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }

        public void setShowLeft(boolean showLeft) {
            this.showLeft = showLeft;
        }

        public void setRightIcon(int rightIcon) {
            this.rightIcon = rightIcon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setShowRight(boolean showRight) {
            this.showRight = showRight;
        }

        @Override
        public String toString() {
            return "DefaultTitleBar.Config(showLeft=" + this.isShowLeft() + ", showRight=" + this.isShowRight() + ", leftIcon=" + this.getLeftIcon() + ", rightIcon=" + this.getRightIcon() + ", rightText=" + this.getRightText() + ", rightTextRes=" + this.getRightTextRes() + ", titleIconRes=" + this.getTitleIconRes() + ", title=" + this.getTitle() + ", titleColor=" + this.getTitleColor() + ")";
        }

        public Config() {

        }

        public boolean isShowLeft() {
            return this.showLeft;
        }

        public boolean isShowRight() {
            return this.showRight;
        }

        public int getLeftIcon() {
            return this.leftIcon;
        }

        public int getRightIcon() {
            return this.rightIcon;
        }

        public String getRightText() {
            return this.rightText;
        }

        public int getRightTextRes() {
            return this.rightTextRes;
        }

        public int getTitleIconRes() {
            return this.titleIconRes;
        }

        public String getTitle() {
            return this.title;
        }

        public int getTitleColor() {
            return this.titleColor;
        }

        /**
         * Leaves the right side hidden and every icon, color and right text unset.
         */
        public Config(String title, boolean showLeft) {
            this.title = title;
            this.showLeft = showLeft;
        }
    }

    public interface TitleBarListener {
        void onLeftClick(View view);

        void onRightClick(View view);

        void onTitleClick(View view);
    }

    /**
     * Listener that finishes the given Activity when the left area is clicked and ignores right
     * and title clicks.
     */
    public static class FinishActivityListener implements TitleBarListener {
        private Activity activity;

        public FinishActivityListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onLeftClick(View view) {
            activity.finish();
        }

        @Override
        public void onRightClick(View view) {

        }

        @Override
        public void onTitleClick(View view) {

        }
    }
}
