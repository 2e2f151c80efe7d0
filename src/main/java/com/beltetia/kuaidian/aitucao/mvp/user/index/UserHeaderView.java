/*
 * Renders the header of the user's index screen from a UserInfo, or a reduced guest state, and
 * forwards taps on the check-in button, auth switch, avatar, fans area and active-day area to one
 * Listener. bindUserInfo and showGuestState switch the same rank, sex, active-day, switch and
 * exp-bar views between VISIBLE and GONE, so whichever runs last decides what shows.
 * setGiftPackage stores a package that picks the check-in icon. The same package, read at tap
 * time, decides which check-in callback fires. The click streams are built in initListener and
 * kept in mDisposable from BaseCustomView.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.index;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.RankInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserGiftPackage;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;


import java.util.concurrent.TimeUnit;

public class UserHeaderView extends BaseCustomView {

    @BindView(R.id.header_user_index_check_in_btn)
    ImageView mCheckInBtn;

    @BindView(R.id.header_user_index_auth_switch_btn)
    ImageView mAuthSwitchBtn;

    @BindView(R.id.header_user_index_user_img)
    ImageView mUserImg;

    @BindView(R.id.header_user_index_sex_img)
    ImageView mSexImg;

    @BindView(R.id.header_user_index_user_name_text)
    TextView mNickNameText;

    @BindView(R.id.header_user_index_user_rank_text)
    TextView mRankText;

    @BindView(R.id.header_user_index_user_rank_img)
    ImageView mRankImg;

    @BindView(R.id.header_user_index_user_rank_label_text)
    TextView mRankLabelText;

    @BindView(R.id.header_user_index_user_funs_num_wrap)
    View mFunsWrap;

    @BindView(R.id.header_user_index_user_funs_num_text)
    TextView mFunsText;

    @BindView(R.id.header_user_index_active_day_wrap)
    View mActiveDayWrap;

    @BindView(R.id.header_user_index_active_day_text)
    TextView mActiveDayText;

    @BindView(R.id.header_user_index_sign_name_text)
    TextView mSignText;

    @BindView(R.id.header_user_index_exp_wrap)
    View mExpWrap;

    @BindView(R.id.header_user_index_exp_img)
    ImageView mExpImg;
    /**
     * Receives every click callback; while it is null, taps still pass the throttle but are
     * dropped.
     */
    private Listener listener;

    /**
     * Null means a plain check-in; a non-null package routes the check-in tap to
     * onCheckInWithPackage with this object instead.
     */
    private UserGiftPackage giftPackage;

    @Override protected int getLayoutId() {
        return R.layout.header_user_index;
    }

    public UserHeaderView(Context context) {
        super(context);
    }

    public UserHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty: attrs are not read.
     */
    @Override protected void initView(@Nullable AttributeSet attrs) {

    }

    /**
     * Every stream uses throttleFirst(300 ms), so only the first tap in each 300 ms window passes.
     * Taps at 0 ms and 200 ms yield one callback, while a further tap at 350 ms yields a second.
     * Each subscription is added to mDisposable rather than kept in its own field.
     */
    @Override protected void initListener() {
        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(mCheckInBtn).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null) {
                        // giftPackage is read when the tap arrives, so a setGiftPackage call made
                        // after initListener still decides the next tap.
                        if (giftPackage == null) {
                            listener.onCheckInClick(mCheckInBtn);
                        } else {
                            listener.onCheckInWithPackage(mCheckInBtn, giftPackage);
                        }
                    }
                }));

        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(mAuthSwitchBtn).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onAuthSwitchClick(mAuthSwitchBtn);
                    }
                }));

        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(mUserImg).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onAvatarClick(mUserImg);
                    }
                }));

        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(mFunsWrap).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onFunsClick(mFunsWrap);
                    }
                }));

        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(mActiveDayWrap).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onActiveDayClick(mActiveDayWrap);
                    }
                }));

    }

    /**
     * Precondition: user, its rank info and its summary info must be non-null, because they are
     * dereferenced directly, and the rank colour must be a string Color.parseColor accepts. The
     * exp info and next-rank info are read only inside the posted block, where failures are
     * caught.
     */
    public void bindUserInfo(UserInfo user){
        ImageLoader.loadImage(getContext(), user.getImgPath(), 0, mUserImg);
        mNickNameText.setText(user.getNickName());
        RankInfo rank = user.getRankInfo();
        mRankText.setText(String.valueOf(rank.getRank()));
        mRankLabelText.setText(rank.getRankName());
        ImageLoader.loadImage(getContext(), rank.getImgPath(), 0, mRankImg);
        mRankText.setTextColor(Color.parseColor(rank.getColor()));
        mSignText.setText(user.getSignName());

        // Sex 0 picks the boy image; every other value picks the girl image.
        if (user.getSex() == 0) {
            mSexImg.setImageResource(R.mipmap.boy);
        } else {
            mSexImg.setImageResource(R.mipmap.girl);
        }

        // The lambda captures this call's user, so the bar reflects it even though the width is
        // set later; each call posts another runnable.
        mExpWrap.post(() -> {
        try {
            int parentWidth = mExpWrap.getWidth();
            // Keeps the height from the current layout params so only the width changes.
            int imgHeight = mExpImg.getLayoutParams().height;
            // The bar width is the wrap width scaled by current exp over next-rank exp. Example:
            // wrap 600 px, exp 30, next 120 gives 150 px. This runs after layout, because
            // getWidth() returns 0 before the first layout pass.
            float width = parentWidth * user.getExpInfo().getExp().floatValue()
                    / user.getNextRankInfo().getExp().floatValue();

            // The new params carry only width and height; no other field of the previous params is
            // copied over.
            mExpImg.setLayoutParams(new LinearLayout.LayoutParams((int) width, imgHeight));
        } catch (Exception e){
            e.printStackTrace();
        }
        });
        mFunsText.setText(String.valueOf(user.getSummaryInfo().getFunsAmount()));
        mActiveDayText.setText(String.valueOf(user.getSummaryInfo().getActiveDays()));
        // The zone counts as open only when getOpenZone() is exactly 1; any other value shows the
        // closed icon.
        updateAuthSwitch(user.getOpenZone() == 1);


        // Restores the views that showGuestState hides, so showing a guest and then a user brings
        // them back.
        mRankText.setVisibility(VISIBLE);
        mRankImg.setVisibility(VISIBLE);
        mRankLabelText.setVisibility(VISIBLE);
        mSexImg.setVisibility(VISIBLE);
        mActiveDayWrap.setVisibility(VISIBLE);
        mAuthSwitchBtn.setVisibility(VISIBLE);
        mExpImg.setVisibility(VISIBLE);
    }

    /**
     * The fans wrap stays visible and clickable with its text set to 0. The active-day text keeps
     * its last value but its wrap is hidden. The exp wrap stays; only the bar image is hidden.
     */
    public void showGuestState(){

        ImageLoader.loadImage(getContext(), "user/default.png",0, mUserImg);
        mNickNameText.setText("游客");

        mRankText.setVisibility(GONE);
        mRankImg.setVisibility(GONE);
        mRankLabelText.setVisibility(GONE);
        mSexImg.setVisibility(GONE);
        mActiveDayWrap.setVisibility(GONE);
        mAuthSwitchBtn.setVisibility(GONE);

        mFunsText.setText("0");
        mSignText.setText(null);
        mExpImg.setVisibility(GONE);
    }

    /**
     * Only swaps the icon and never touches visibility, so after showGuestState the switch stays
     * hidden until bindUserInfo runs.
     */
    public void updateAuthSwitch(boolean openZone){
        if (openZone) {
            mAuthSwitchBtn.setImageResource(R.drawable.gerenzhongxin_icon_open);
        } else {
            mAuthSwitchBtn.setImageResource(R.drawable.gerenzhongxin_icon_close);
        }
    }

    /**
     * Types 0, 1 and 2 each get their own icon; any other type falls through to the last icon, and
     * null restores the plain check-in icon.
     */
    public void setGiftPackage(UserGiftPackage pack) {
        this.giftPackage = pack;
        if (giftPackage == null) {
            mCheckInBtn.setImageResource(R.drawable.genrenzhongxin_icon_qiandao);
        } else {
            if (giftPackage.getType() == 0){
                mCheckInBtn.setImageResource(R.drawable.gerenzhongxin_icon_jindan);
            } else if (giftPackage.getType() == 1){
                mCheckInBtn.setImageResource(R.drawable.gerenzhongxin_icon_yindan);
            } else if (giftPackage.getType() == 2){
                mCheckInBtn.setImageResource(R.drawable.gerenzhongxin_icon_tongdan);
            } else {
                mCheckInBtn.setImageResource(R.drawable.gerenzhongxin_icon_lihe);
            }
        }
    }

    /**
     * Exposes the active-day area view to code outside the header.
     */
    public View getActiveDayWrap() {
        return mActiveDayWrap;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the tapped view and runs on the main thread after the 300 ms
     * throttle.
     */
    public interface Listener {
        void onCheckInClick(View view);

        void onCheckInWithPackage(View view, UserGiftPackage giftPackage);

        void onAuthSwitchClick(View view);

        void onAvatarClick(View view);

        void onFunsClick(View view);

        void onActiveDayClick(View view);
    }
}
