/*
 * Title bar for the user activity screen, with a return area, an option area and a sex icon.
 * initListener watches clicks on both areas through RxBinding, throttles them and forwards them to
 * listeners that the host sets through the two setters. Each click reads the listener field at
 * that moment, so a setter works whether it is called before or after initListener, and a null
 * listener simply drops the click. Both subscriptions are added to mDisposable, which holds them
 * for disposal.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.active;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;


import java.util.concurrent.TimeUnit;

public class UserActiveTitleBar extends BaseCustomView {

    @BindView(R.id.title_bar_user_active_left_wrap)
    View mReturnWrap;

    @BindView(R.id.title_bar_user_active_title_icon_img)
    ImageView mTitleIconImg;

    @BindView(R.id.title_bar_user_active_right_wrap)
    View mOptionWrap;

    private View.OnClickListener returnClickListener;
    private View.OnClickListener optionClickListener;

    public UserActiveTitleBar(Context context) {
        super(context);
    }

    public UserActiveTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserActiveTitleBar(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.title_bar_user_active;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    protected void initListener() {

        // throttleFirst lets only the first click in each 300 ms window through: taps at 0, 100
        // and 350 ms deliver two clicks, at 0 and 350. observeOn then runs the listener on the
        // main thread.
        mDisposable.add(
                com.jakewharton.rxbinding2.view.RxView.clicks(mReturnWrap)
                        .throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            if (returnClickListener != null){
                                returnClickListener.onClick(mReturnWrap);
                            }
                        })
        );

        // The option area uses the same 300 ms throttle and main-thread delivery, independently of
        // the return area.
        mDisposable.add(
                com.jakewharton.rxbinding2.view.RxView.clicks(mOptionWrap)
                        .throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            if (optionClickListener != null){
                                optionClickListener.onClick(mOptionWrap);
                            }
                        })
        );
    }

    public void setSex(int sex) {
        // A sex of 0 shows the boy icon; every other value, unknown ones included, shows the girl
        // icon.
        if (sex == 0) {
            mTitleIconImg.setImageResource(R.drawable.nav_icon_boy);
        } else{
            mTitleIconImg.setImageResource(R.drawable.nav_icon_girl);
        }
    }

    public void setOnOptionBtnClickListener(View.OnClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    public void setOnReturnBtnClickListener(View.OnClickListener returnClickListener) {
        this.returnClickListener = returnClickListener;
    }

    /**
     * Returns the option area itself so a caller can anchor a popup to it.
     */
    public View getOptionBtn() {
        return mOptionWrap;
    }
}
