/*
 * Renders a shop as a list header: the platform image, the title label and value, and a subtitle.
 * The subtitle is shown either as an icon plus its value or as its name plus its value. The header
 * also shows an exposure count, a claimed marker and a claim block. bindShop fills all of these
 * from a BizShop and can run again on each reload. Clicks on the claim and exposure buttons are
 * throttled and forwarded to a Listener set by the host. showClaimWrap is read only in bindShop,
 * so setShowClaimWrap has to come before binding to take effect.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class BizShopInfoHeaderView extends BaseCustomView {

    /**
     * Callbacks for the two header buttons; each one receives the button that was tapped.
     */
    public interface Listener {
        void onClaimClick(View view);
        void onExposureClick(View view);
    }

    @BindView(R.id.view_biz_shop_info_platform_img)
    ImageView mPlatformImg;
    @BindView(R.id.view_biz_shop_info_title_label)
    TextView mShopTitleLabelText;
    @BindView(R.id.view_biz_shop_info_title_text)
    TextView mShopTitleText;

    @BindView(R.id.view_biz_shop_info_sub_title_img)
    ImageView mSubTitleImg;
    @BindView(R.id.view_biz_shop_info_sub_title_text)
    TextView mSubTitleText;

    @BindView(R.id.view_biz_shop_info_claim_text)
    View mClaimView;
    @BindView(R.id.view_biz_shop_info_exposure_num_text)
    TextView mExposureNumText;

    @BindView(R.id.header_biz_shop_claim_wrap)
    View mClaimWrap;

    @BindView(R.id.header_biz_shop_exposure_btn)
    View mExposureBtn;

    @BindView(R.id.header_biz_shop_claim_btn)
    View mClaimBtn;

    /**
     * May be null, and clicks are then dropped.
     */
    private Listener listener;
    /**
     * False by default, which keeps the claim block hidden for every shop.
     */
    private boolean showClaimWrap;

    public BizShopInfoHeaderView(Context context) {
        super(context);
    }

    public BizShopInfoHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BizShopInfoHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_biz_shop;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    protected void initListener() {
        // Only the first click in each 300 ms window gets through, so a double tap fires once; the
        // subscriptions are held in the base class's mDisposable.
        mDisposable.add(RxView.clicks(mClaimBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onClaimClick(mClaimBtn);
                    }
                }));

        mDisposable.add(RxView.clicks(mExposureBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onExposureClick(mExposureBtn);
                    }
                }));
    }

    public void bindShop(BizShop shop) {
        Context context = getContext();

        ImageLoader.loadImage(context, shop.getPlatformImgPath(), 0, mPlatformImg);

        // Assumes the title and subtitle values and their props info are non-null; only the
        // subtitle image path is checked.
        mShopTitleLabelText.setText(shop.getTitleValue().getPropsInfo().getName());
        mShopTitleText.setText(shop.getTitleValue().getPropsValue());

        String imgPath = shop.getSubTitleValue().getPropsInfo().getImgPath();
        // With an icon, the icon replaces the name, so only the value is shown; without one, name
        // "A" and value "B" become the text "A B".
        boolean hasImg = (imgPath != null);
        mSubTitleImg.setVisibility(hasImg ? View.VISIBLE : View.GONE);
        if (hasImg) {
            ImageLoader.loadImage(getContext(), imgPath, 0, mSubTitleImg);
            mSubTitleText.setText(shop.getSubTitleValue().getPropsValue());
        } else {
            mSubTitleText.setText(shop.getSubTitleValue().getPropsInfo().getName()
                    + " " + shop.getSubTitleValue().getPropsValue());
        }

        // The exposure count is formatted into the summary string resource.
        mExposureNumText.setText(getContext().getString(R.string.biz_search_exposure_summary, shop.getExposureNum()));

        mClaimView.setVisibility(shop.isClaim() ? View.VISIBLE : View.GONE);
        // The claim block shows only for an unclaimed shop when showClaimWrap is true; an
        // unclaimed shop with showClaimWrap false gets GONE.
        mClaimWrap.setVisibility(shop.isClaim() || !showClaimWrap ? View.GONE : View.VISIBLE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Has no effect on a header that is already bound until bindShop runs again.
     */
    public void setShowClaimWrap(boolean showClaimWrap) {
        this.showClaimWrap = showClaimWrap;
    }
}
