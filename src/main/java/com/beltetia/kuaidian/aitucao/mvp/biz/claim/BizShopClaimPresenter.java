/*
 * Sends a shop claim: platform id, shop id and text go into an auth form sent as a multipart text
 * map, the licence and admin screenshot as two single file parts, and the server's message, on
 * success or failure alike, goes to the view's showError.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.claim;

import com.beltetia.kuaidian.aitucao.data.form.BizShopClaimForm;
import com.beltetia.kuaidian.aitucao.data.http.ApiUtil;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.BizService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class BizShopClaimPresenter extends BasePresenterImpl<AddressEditContract.AddressEditView> implements AddressEditContract.AddressEditPresenter {

    private BizService mBizService;

    @Inject
    public BizShopClaimPresenter(UserInfoDataSource userInfoDs, BizService bizService) {
        super(userInfoDs);
        mBizService = bizService;
    }

    /**
     * The form goes as text parts, the licence and the admin screenshot as files img1 and img2.
     * Either answer is shown by the view, which then closes.
     */
    @Override
    public void submitClaim(Long platformId, Long shopId, String content, String licensePath, String adminPath) {
        // The form passes through auth before its fields are set; toRequestBodyMap then turns it
        // into the text parts.
        BizShopClaimForm form = auth(new BizShopClaimForm());
        form.setPlatformId(platformId);
        form.setShopId(shopId);
        form.setContent(content);
        // The observer shows no error message itself, so the message reaches the user once,
        // through showError, and a loading indicator covers the upload.
        request(mBizService.claimShop(form.toRequestBodyMap(), ApiUtil.createMultipartRequestFile("img1", licensePath),
                ApiUtil.createMultipartRequestFile("img2", adminPath)))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView).setShowErrorMessage(false).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.showError(message);
                    }

                    // A refusal goes the same way as a success; the view tells them apart only by
                    // the message.
                    @Override
                    public void onFailed(int code, int errCode, String message) {
                        mView.showError(message);
                    }
                });
    }
}
