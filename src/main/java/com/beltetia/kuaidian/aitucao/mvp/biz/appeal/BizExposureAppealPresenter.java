/*
 * Sends an exposure appeal: the exposure id and text go into an auth form sent as a multipart text
 * map, the pictures as a file list, and the server's message, on success or failure alike, goes to
 * the view's showError.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.appeal;

import com.beltetia.kuaidian.aitucao.data.form.BizExposureAppealForm;
import com.beltetia.kuaidian.aitucao.data.http.ApiUtil;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.BizExposureService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class BizExposureAppealPresenter extends BasePresenterImpl<AddressEditContract.AddressEditView> implements AddressEditContract.AddressEditPresenter {

    private BizExposureService mExposureService;

    @Inject
    public BizExposureAppealPresenter(UserInfoDataSource userInfoDs, BizExposureService exposureService) {
        super(userInfoDs);
        mExposureService = exposureService;
    }

    /**
     * The form goes as text parts, the pictures as files img1..imgN. Either answer is shown by the
     * view, which then closes.
     */
    @Override
    public void submitAppeal(Long exposureId, String content, List<String> imagePaths) {
        // The form passes through auth before its fields are set, and is then turned into the text
        // part map.
        BizExposureAppealForm form = auth(new BizExposureAppealForm());
        form.setExposureId(exposureId);
        form.setContent(content);
        // The observer shows no error message itself, so both answers reach the user once, through
        // showError; a loading indicator covers the upload.
        request(mExposureService.applyExposureAppeal(form.toRequestBodyMap(), ApiUtil.createMultipartRequestFileList("img", imagePaths)))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView).setShowErrorMessage(false).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.showError(message);
                    }

                    @Override
                    public void onFailed(int code, int errCode, String message) {
                        mView.showError(message);
                    }
                });
    }
}
