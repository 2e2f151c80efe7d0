/*
 * Drives the exposure form: each load sends one request through auth and request and hands its
 * answer unchanged to the view, except searchSelects, which maps server suggestions to BizSelect
 * choices. commit gathers the commit form and the template values into a BizExposureForm sent as
 * multipart text parts plus picture files. mBizService serves categories, shop search and shop
 * info; mExposureService serves platforms, templates, and the commit.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import com.alibaba.fastjson.JSON;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizCategory;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatformProps;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizSearchSuggest;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizSelect;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureForm;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureValueForm;
import com.beltetia.kuaidian.aitucao.data.form.BizShopSearchQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.ApiUtil;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.BizExposureService;
import com.beltetia.kuaidian.aitucao.data.http.service.BizService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.biz.model.BizExposureCommitForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BizExposurePresenter extends BasePresenterImpl<BizExposureContract.View2> implements BizExposureContract.Presenter {

    private BizService mBizService;
    private BizExposureService mExposureService;

    @Inject
    public BizExposurePresenter(UserInfoDataSource userInfoDs, BizService bizService, BizExposureService exposureService) {
        super(userInfoDs);
        mBizService = bizService;
        mExposureService = exposureService;
    }

    /**
     * The platforms the user exposed on lately come first.
     */
    @Override
    public void loadPlatforms() {
        // Only a success reaches the view; a failure is left to the default observer config, as in
        // the other loads.
        request(mExposureService.listExposurePlatform(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<List<BizPlatform>>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, List<BizPlatform> platforms) {
                        mView.onPlatformsLoaded(platforms);
                    }
                });
    }

    @Override
    public void loadCategories() {
        request(mBizService.listBizCategory(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<List<BizCategory>>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, List<BizCategory> categories) {
                        mView.showCategories(categories);
                    }
                });
    }

    @Override
    public void loadPlatformProps(long platformId) {
        // The platform id is sent as its own argument beside the empty auth form.
        request(mExposureService.listExposureTemplate(platformId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<List<BizPlatformProps>>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, List<BizPlatformProps> propsList) {
                        mView.showPropsList(propsList);
                    }
                });
    }

    /**
     * Shop names of the platform that contain the keyword, as choices for the shop row.
     */
    @Override
    public void searchSelects(long platformId, String keyword) {
        BizShopSearchQueryForm form = auth(new BizShopSearchQueryForm());
        form.setPlatformId(platformId);
        form.setShopName(keyword);
        request(mBizService.searchBizShopName(form))
                .subscribe(new HttpRespObserver<List<BizSearchSuggest>>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowErrorMessage(false)) {
                    @Override
                    public void onSuccess(int code, String message, List<BizSearchSuggest> suggests) {
                        // Each suggestion becomes a choice with refId as its id and value as its
                        // name; an empty answer still reaches the view as an empty list.
                        List<BizSelect> selects = new ArrayList<>();
                        for (BizSearchSuggest suggest : suggests) {
                            BizSelect select = new BizSelect();
                            select.setId(suggest.getRefId());
                            select.setName(suggest.getValue());
                            selects.add(select);
                        }
                        mView.showSelects(selects);
                    }
                });
    }

    @Override
    public void loadShop(Long shopId) {
        // The shop id is passed on as given, beside the empty auth form.
        request(mBizService.selectShopInfo(shopId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<BizShop>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, BizShop shop) {
                        mView.showShop(shop);
                    }
                });
    }

    /**
     * The form goes as text parts with the values as JSON, the pictures as files img1..imgN; a
     * shop id of 0 means a shop named in the template.
     */
    @Override
    public void commit(BizExposureCommitForm commitForm, List<BizExposureValueForm> valueForms) {
        // The form passes through auth before its fields are filled from the commit form.
        BizExposureForm form = auth(new BizExposureForm());
        form.setPlatformId(commitForm.getPlatformId());
        // A null or zero shop id leaves shopId unset; for example shopId 0 sends the platform,
        // category, name and content with no shop.
        if (commitForm.getShopId() != null && commitForm.getShopId() != 0) {
            form.setShopId(commitForm.getShopId());
        }
        form.setCategoryId(commitForm.getCateId());
        form.setPlatformName(commitForm.getPlatformName());
        form.setContent(commitForm.getContent());
        // The template values travel as one JSON string field made by fastjson, not as separate
        // parts.
        form.setPropsValueListJson(JSON.toJSONString(valueForms));
        // A null picture list becomes an empty one, so the file list helper never gets null.
        List<String> paths = commitForm.getImgList() == null ? new ArrayList<>() : commitForm.getImgList();
        // A loading indicator covers the upload; only a success calls onExposureApplied, and a
        // failure is left to the default config.
        request(mExposureService.applyExposure(form.toRequestBodyMap(), ApiUtil.createMultipartRequestFileList("img", paths)))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onExposureApplied(message);
                    }
                });
    }
}
