/*
 * Shows a shop-claim form with the shop header, an explanation text area and two image slots, one
 * for the license and one for the admin screenshot. Tapping a slot asks for storage permission and
 * opens a single-image picker. The result is kept as a path and previewed, and the request code
 * tells the two slots apart. Submitting checks the text and both paths, then compresses the two
 * images off the main thread. Platform id, shop id, text and both compressed paths then go to the
 * presenter's submitClaim.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.claim;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.beltetia.kuaidian.aitucao.GlideApp;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.GlideImageEngine;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.mvp.biz.shop.BizShopInfoHeaderView;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormTextAreaItem;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import top.zibin.luban.Luban;

public class BizShopClaimFragment extends BaseFragment implements AddressEditContract.AddressEditView {
    /**
     * Set from the router arguments; the header shows it and its platform and shop ids are sent on
     * submit.
     */
    BizShop shop;

    @BindView(R.id.fragment_biz_shop_claim_title_bar)
    DefaultTitleBar mTitleBar;

    @BindView(R.id.fragment_biz_shop_claim_header_view)
    BizShopInfoHeaderView mHeaderView;

    @BindView(R.id.fragment_biz_shop_claim_license_upload_wrap)
    View mLicenseUploadView;
    @BindView(R.id.fragment_biz_shop_claim_license_upload_name_text)
    View mLicenseUploadText;
    @BindView(R.id.fragment_biz_shop_claim_license_upload_img)
    ImageView mLicenseUploadImg;

    @BindView(R.id.fragment_biz_shop_claim_admin_upload_wrap)
    View mAdminUploadView;
    @BindView(R.id.fragment_biz_shop_claim_admin_upload_name_text)
    View mAdminUploadText;
    @BindView(R.id.fragment_biz_shop_claim_admin_upload_img)
    ImageView mAdminUploadImg;

    @BindView(R.id.fragment_biz_shop_claim_text_area)
    FormTextAreaItem mContentTextArea;

    @Inject
    AddressEditContract.AddressEditPresenter presenter;

    @Override
    protected AddressEditContract.AddressEditPresenter createPresenter() {
        return presenter;
    }

    /**
     * Injectable constructor; the activity uses this instance only when no fragment was restored.
     */
    @Inject
    public BizShopClaimFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biz_shop_claim;
    }

    /**
     * Local paths of the picked images. Each is null until a pick returns RESULT_OK with exactly
     * one path, and each later pick replaces it.
     */
    private String licensePath;
    private String adminPath;

    @Override
    protected View createContentView() {
        bindClickViews(mContentTextArea.getEditText());
        return getView();
    }
    
    @Override
    protected void initView() {
        DefaultTitleBar.Config titleBarConfig = new DefaultTitleBar.Config();
        titleBarConfig.setTitle("商家认领");
        titleBarConfig.setShowLeft(true);
        titleBarConfig.setShowRight(true);
        titleBarConfig.setRightText("提交");
        mTitleBar.setConfig(titleBarConfig);
        // Extends FinishActivityListener, so only the right button is overridden; submitClaim does
        // all validation.
        mTitleBar.setTitleBarListener(new DefaultTitleBar.FinishActivityListener(activity) {
            @Override
            public void onRightClick(View view) {
                submitClaim();
            }
        });
    }

    /**
     * throttleFirst lets the first click through and drops the rest for 300 ms. For example,
     * clicks at 0, 100 and 350 ms open the picker only at 0 and 350.
     */
    @Override
    protected void initData() {
        // 点击事件
        com.jakewharton.rxbinding2.view.RxView
                .clicks(mLicenseUploadView)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    // This code marks the license slot; onActivityResult matches it to fill
                    // licensePath.
                    openImagePicker(4113);
                });

        com.jakewharton.rxbinding2.view.RxView
                .clicks(mAdminUploadView)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    // This code marks the admin slot and leads to adminPath.
                    openImagePicker(4112);
                });
    }

    /**
     * Requests storage write permission through RxPermissions and starts the picker only when it
     * is granted. A denial does nothing and shows no message.
     */
    private void openImagePicker(int requestCode) {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // At most one image, with camera capture enabled; captured photos go
                        // through the app's FileProvider authority.
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .maxSelectable(1)
                                .capture(true)
                                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.beltetia.kuaidian.aitucao.fileprovider"))
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(1)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideImageEngine())
                                .forResult(requestCode);
                    }
                });
    }

    @Override
    protected void initListener() {
        // shop must already be set here, because the header is bound from it.
        mHeaderView.bindShop(shop);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch keeps the pick only for RESULT_OK with a single path; a cancelled pick
        // leaves the previous path and preview as they were.
        if (requestCode == 4113) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> pathList = Matisse.obtainPathResult(data);
                if (pathList.size() == 1) {
                    licensePath = pathList.get(0);
                    // The preview is a bitmap sized to 300 pixels, while the full-size path is
                    // kept for upload.
                    GlideApp.with(this)
                            .asBitmap()
                            .load(licensePath)
                            .override(300)
                            .into(mLicenseUploadImg);

                }
            }
        } else if (requestCode == 4112) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> pathList = Matisse.obtainPathResult(data);
                if (pathList.size() == 1) {
                    adminPath = pathList.get(0);
                    GlideApp.with(this)
                            .asBitmap()
                            .load(adminPath)
                            .override(300)
                            .into(mAdminUploadImg);
                }
            }
        }
    }

    @Override
    protected boolean hasRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void showError(String errorMsg) {
        // The error is shown, and then the activity closes.
        showMessage(errorMsg);
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void submitClaim() {
        String content = mContentTextArea.getValue().getValue();
        // Checks run in order: text, then license, then admin image. Only the first missing item
        // is reported.
        if (StringUtils.isEmpty(content)) {
            showMessage("请填写申请说明");
        } else if (StringUtils.isEmpty(licensePath)) {
            showMessage("请选择营业执照图片");
        } else if (StringUtils.isEmpty(adminPath)) {
            showMessage("请上传后台登录截图");
        } else {
            // The paths go in as license then admin. The subscriber reads index 0 as the license
            // and index 1 as the admin image.
            Observable
                    .just(Arrays.asList(licensePath, adminPath))
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(list -> Luban
                            .with(activity)
                            .load(list)
                            .get()
                    )
                    .map(list -> {
                        List<String> paths = new ArrayList<>();
                        for (File file : list) paths.add(file.getPath());
                        return paths;
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        // Anything other than two compressed files counts as a failure, and
                        // nothing is sent.
                        if (list.size() != 2) {
                            showMessage("图片上传失败");
                        } else {
                            // content was read before compression began, so later edits to the
                            // text area are not sent.
                            presenter.submitClaim(shop.getPlatformId(), shop.getShopId(), content, list.get(0), list.get(1));
                        }
                    }, throwable -> showMessage("图片上传失败"));
        }
    }

}
