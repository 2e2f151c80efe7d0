/*
 * Shows one gift's details and lets the user buy or recommend one. The screen has a header with
 * name, points and exchange count, an auto-playing image banner, a horizontal owner list, and
 * either HTML content or a plain description. A Goods passed in the arguments is rendered at once;
 * in every case the presenter is asked for the full info and the owners by id, and showGoodsInfo
 * and showOwners render what comes back. createContentView must run before initData, initListener
 * and onResume, since they use the adapters, lists and banner helper it creates.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.info;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.ad.AdBanner;
import com.beltetia.kuaidian.aitucao.data.entity.goods.Goods;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.adapter.BannerAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.goods.adapter.GoodsOwnerAdapter;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.GoodsPayInfoBean;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.util.ImageListParser;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.HtmlContentWebView;
import com.beltetia.kuaidian.aitucao.widget.dialog.PopupEditDialog;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GoodsInfoFragment extends BaseFragment implements GoodsInfoContract.AddressEditView {
    /**
     * Set from the arguments or, if that left it null, from the first showGoodsInfo call; purchase
     * and payment read the id and points from it.
     */
    Goods mGoods;

    /**
     * Only consulted by initListener when mGoods is null.
     */
    Long goodsId;


    @BindView(R.id.fragment_goods_info_title_bar)
    DefaultTitleBar mTitleBar;
    @BindView(R.id.fragment_goods_info_name_text)
    TextView mNameText;
    @BindView(R.id.fragment_goods_info_point_text)
    TextView mPointText;
    @BindView(R.id.fragment_goods_info_sale_num_text)
    TextView mSaleNumText;
    @BindView(R.id.fragment_goods_info_purchase_btn)
    View mPurchaseBtn;

    @BindView(R.id.fragment_goods_info_owner_wrap)
    View mOwnerWrap;
    @BindView(R.id.fragment_goods_info_owner_recycler_view)
    RecyclerView mOwnerRecyclerView;
    /**
     * Same list instance the owner adapter displays; it is refreshed in place and never reassigned
     * after createContentView.
     */
    private List<UserPublicInfo> ownerList;
    private GoodsOwnerAdapter ownerAdapter;

    @BindView(R.id.header_goods_info_banner_pager)
    ViewPager mBannerViewPager;
    @BindView(R.id.header_goods_info_banner_indicator)
    com.shizhefei.view.indicator.FixedIndicatorView mBannerIndicator;
    private BannerAdapter bannerAdapter;
    private com.shizhefei.view.indicator.BannerComponent bannerIndicatorHelper;
    /**
     * Backing list of the banner adapter; showBanners appends to it.
     */
    private List<AdBanner> bannerList;


    @BindView(R.id.fragment_goods_info_web_view)
    HtmlContentWebView mWebView;
    @BindView(R.id.fragment_goods_info_description_text)
    TextView mDescriptionText;

    @BindView(R.id.fragment_goods_info_recommend_btn)
    View mRecommendBtn;

    @Inject
    GoodsInfoContract.Presenter goodsInfoPresenter;

    @Inject
    public GoodsInfoFragment() {
    }

    protected GoodsInfoContract.Presenter getPresenter() {
        return goodsInfoPresenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected View createContentView() {
        mOwnerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ownerList = new ArrayList<>();
        ownerAdapter = new GoodsOwnerAdapter(ownerList);
        // Owners come from the single loadOwners call in initListener, so paging is switched off.
        ownerAdapter.setEnableLoadMore(false);
        mOwnerRecyclerView.setAdapter(ownerAdapter);


        // Keeps two banner pages on each side of the current one alive, so swiping to a neighbour
        // does not rebuild it.
        mBannerViewPager.setOffscreenPageLimit(2);
        bannerList = new ArrayList<>();
        bannerAdapter = new BannerAdapter(bannerList, null);
        bannerIndicatorHelper = new com.shizhefei.view.indicator.BannerComponent(mBannerIndicator, mBannerViewPager, false);
        bannerIndicatorHelper.setAdapter(bannerAdapter);
        // The banner advances every 2500 ms once startAutoPlay runs in onResume.
        bannerIndicatorHelper.setAutoPlayTime(2500L);
        return getView();
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    public void onResume() {
        // Autoplay runs only between onResume and onPause, so the banner stops turning while the
        // page is not in the foreground.
        bannerIndicatorHelper.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onPause() {
        bannerIndicatorHelper.stopAutoPlay();
        super.onPause();
    }

    @Override
    protected void initView() {
        mTitleBar.setConfig(new DefaultTitleBar.Config("礼物详情", true));
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity));
    }

    @Override
    protected void onRefresh() {

    }

    /**
     * Both buttons pass only the first click in each 300 ms window: taps at 0 and 200 ms trigger
     * once, while a tap at 350 ms opens a new window and triggers again. The handlers run on the
     * main thread.
     */
    @Override
    protected void initData() {
        //点击购买按钮
        com.jakewharton.rxbinding2.view.RxView.clicks(mPurchaseBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Buying needs a bound phone number; without one the user is prompted and sent
                    // to the phone-binding route, and no purchase request is made.
                    if (goodsInfoPresenter.getUserInfo().getTelephone() == null) {
                        showMessage("绑定手机吐个畅快吧");
                        RouterUtils.navigate("/user/tel_bind");
                    } else {
                        goodsInfoPresenter.purchaseGoods(mGoods.getGoodsId());
                    }
                });

        //礼物的所有者点击
        ownerAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // position indexes ownerList directly because it is the very list the adapter shows.
            UserPublicInfo userPublicInfo = ownerList.get(position);
            RouterUtils.navigate("/user/active", userPublicInfo);
        }));

        //推荐按钮点击
        com.jakewharton.rxbinding2.view.RxView.clicks(mRecommendBtn)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Whatever text is in the dialog when OK is pressed goes to the presenter as
                    // the recommendation, and then the dialog closes.
                    getEditDialog().setEditConfig(new PopupEditDialog.EditConfig("请输入礼物链接", 3, 0)).setCancelVisible(true).setOkVisible(true).setOkListener((dialog, view) -> {
                        goodsInfoPresenter.recommendGoods(dialog.getContent());
                        dialog.dismiss();
                    }).show(contentView);
                });
    }

    @Override
    protected void initListener() {
        // The local goodsId shadows the field. When a Goods was passed in, its header and banner
        // show before any request and its own id is used; otherwise the field's id is used.
        long goodsId;
        //没有礼物对象时按goodsId加载
        if (mGoods != null) {
            showGoodsHeader();
            showBanners();
            goodsId = mGoods.getGoodsId();
        } else {
            goodsId = this.goodsId;
        }

        // Both requests use the same id, whichever branch chose it.
        goodsInfoPresenter.loadGoodsInfo(goodsId);
        goodsInfoPresenter.loadOwners(goodsId);
    }

    private void showBanners() {
        //轮播图
        List<String> images = ImageListParser.parse(mGoods.getImgPath());
        // Each image path from ImageListParser becomes one AdBanner. The list is appended to, not
        // cleared, and the mGoods null check in showGoodsInfo keeps it from being filled a second
        // time after initListener has filled it.
        for (String image : images) {
            AdBanner adBanner = new AdBanner();
            adBanner.setImgPath(image);
            bannerList.add(adBanner);
        }
        bannerAdapter.notifyDataSetChanged();
    }

    private void showGoodsHeader() {
        mNameText.setText(mGoods.getName());
        mPointText.setText(String.valueOf(mGoods.getPoint()));
        mSaleNumText.setText(String.valueOf(mGoods.getExchangeNum()));
    }

    @Override
    public void showOwners(List<UserPublicInfo> list) {
        refreshListData(ownerList, list, ownerAdapter, PageHandler.Mode.MODE_LIST_REFRESH);
        // An empty result hides the whole owner section; one or more owners shows it.
        boolean hasOwner = list.size() > 0;
        mOwnerWrap.setVisibility(hasOwner ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGoodsInfo(GoodsInfo goodsInfo) {
        // Adopts the loaded info as mGoods only when nothing was passed in, and only then renders
        // the header and banner, since otherwise initListener already did. Later calls leave
        // mGoods alone.
        if (mGoods == null) {

            mGoods = goodsInfo;
            showGoodsHeader();
            showBanners();
        }
        String info = goodsInfo.getInfo();
        // Exactly one of the web view and the description text is visible: non-empty info is
        // rendered as HTML content, otherwise the plain description is shown.
        boolean hasWebPage = !StringUtils.isEmpty(info);
        mWebView.setVisibility(hasWebPage ? View.VISIBLE : View.GONE);
        mDescriptionText.setVisibility(!hasWebPage ? View.VISIBLE : View.GONE);
        if (hasWebPage) {
            mWebView.setContent(info);
        } else {
            mDescriptionText.setText(goodsInfo.getDescription());
        }
    }

    @Override
    public void onGoodsRecommended(String message) {
        showMessage(message);
    }

    @Override
    public void goToPay(long goodsId) {
        GoodsPayInfoBean bean = new GoodsPayInfoBean();
        // The id and points are read from mGoods. The points become a BigDecimal, so a point value
        // of 120 is sent as 120.
        bean.setGoodsId(mGoods.getGoodsId());
        bean.setNeedPayPoint(new BigDecimal(mGoods.getPoint()));
        RouterUtils.navigate("/transaction/pay_goods", bean);
    }
}
