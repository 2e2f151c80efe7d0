/*
 * Shows one exposure in detail: the shop header, the poster's avatar, rank and sex, the text, the
 * category tag and the image grid. The exposure arrives in mExposure from the route arguments. The
 * view methods read it, so it must be set before they run. Tapping the shop header opens the shop
 * page for that exposure's shop.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopInfoHeaderView;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.util.ImageListParser;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.imagebox.ImageBoxLayout;
import com.beltetia.kuaidian.aitucao.widget.imagebox.display.DefaultBoxDisplay;
import com.beltetia.kuaidian.aitucao.widget.roundview.RoundedTextView;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BizExposureInfoFragment extends BaseFragment implements BizExposureInfoContract.InfoView {
    @BindView(R.id.fragment_biz_exposure_info_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_biz_exposure_info_header_view)
    BizShopInfoHeaderView mHeaderView;
    @BindView(R.id.recycler_item_biz_exposure_user_img)
    ImageView mUserImg;
    @BindView(R.id.recycler_item_biz_exposure_user_rank_text)
    TextView mUserRankText;
    @BindView(R.id.recycler_item_biz_exposure_user_sex_img)
    ImageView mUserSexImg;
    @BindView(R.id.recycler_item_biz_exposure_content_text)
    TextView mExposureContentText;
    @BindView(R.id.recycler_item_biz_exposure_cate_text)
    RoundedTextView mCateText;
    @BindView(R.id.recycler_item_biz_exposure_image_box)
    ImageBoxLayout mImageBox;

    /**
     * Package-private so the ARouter injector can write it. It is null until that has run.
     */
    BizExposure mExposure;

    /**
     * The presenter comes from the injected field, so injection must happen before the base class
     * asks for it.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Inject
    BizExposureInfoContract.Presenter presenter;

    @Inject
    public BizExposureInfoFragment() {
    }

    protected BizExposureInfoContract.Presenter getPresenter() {
        return presenter;
    }

    /**
     * Uses the fragment's own root view from getView() as the content view.
     */
    @Override
    protected View createContentView() {
        return getView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_exposure_info;
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("曝光详情", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void initData() {
        // throttleFirst passes the first click and drops the rest for 300 ms. Clicks at 0, 100 and
        // 350 ms open the shop page twice, at 0 and at 350 ms. The subscription goes into
        // disposables with the fragment's other subscriptions.
        disposables.add(RxView.clicks(mHeaderView)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> ARouter.getInstance().build("/biz/shop")
                        .withLong("shopId", mExposure.getShopId().longValue())
                        .navigation()));
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    protected void initListener() {
        // Fills the header with the shop, then binds the rest of the page from the same exposure.
        mHeaderView.bindShop(mExposure.getShopInfo());
        bindExposure();
    }

    private void bindExposure() {
        ImageLoader.load(activity, mExposure.getUserInfo().getImgPath(), 0, mUserImg);
        // Formats the poster's rank into the user_rank string resource.
        mUserRankText.setText(getResources().getString(R.string.user_rank, mExposure.getUserInfo().getRankInfo().getRank()));
        // Any value other than SEX_BOY shows the girl icon.
        if (mExposure.getUserInfo().getSex() == UserPublicInfo.SEX_BOY) {
            mUserSexImg.setImageResource(R.mipmap.boy);
        } else {
            mUserSexImg.setImageResource(R.mipmap.girl);
        }

        mExposureContentText.setText(mExposure.getContent());

        mImageBox.setShowPicDetail(true);
        mImageBox.setBoxDisplay(new DefaultBoxDisplay(9, 3));
        // ImageListParser splits the exposure's image path string into the list the grid shows.
        mImageBox.setImageList(ImageListParser.parse(mExposure.getImgPath()));

        mCateText.setText(mExposure.getCateInfo().getName());
        // The category colour is a string read by Color.parseColor, for example "#FF5722"; a
        // string it cannot read throws IllegalArgumentException. The one colour is used for both
        // the border and the text.
        int color = Color.parseColor(mExposure.getCateInfo().getColor());
        mCateText.setBorderColor(color);
        mCateText.setTextColor(color);
    }
}
