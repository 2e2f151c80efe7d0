/*
 * Backs the compose screen. loadData fetches today's post count and the label board, drafts are
 * stored through PostDataSource, and addPost uploads the form with its pictures as a multipart
 * request. A successful post clears the stored draft and hands the server message and reward to
 * the view; a failed one leaves the draft in place.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.add;

import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostDailyNum;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelUser;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.PostForm;
import com.beltetia.kuaidian.aitucao.data.http.ApiUtil;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PostLabelService;
import com.beltetia.kuaidian.aitucao.data.http.service.PostService;
import com.beltetia.kuaidian.aitucao.data.source.PostDataSource;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostAddPresenter extends BasePresenterImpl<AddressEditView> implements AddressEditPresenter {

    private PostService mPostService;
    private PostLabelService mLabelService;
    private PostDataSource mPostDs;

    @Inject
    public PostAddPresenter(UserInfoDataSource userInfoDs, PostService postService,
                            PostLabelService labelService, PostDataSource postDs) {
        super(userInfoDs);
        mPostService = postService;
        mLabelService = labelService;
        mPostDs = postDs;
    }

    @Override
    public void loadData() {
        request(mPostService.selectPostDailyNum(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<PostDailyNum>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, PostDailyNum dailyNum) {
                        mView.showDailyNum(dailyNum);
                    }
                });
        // The label request starts right after the quota request is subscribed, without waiting
        // for it. Nothing here fixes the order in which the two results reach the view.
        refreshLabels();
    }

    @Override
    public void refreshLabels() {
        request(mLabelService.listPostLabelBoard(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<List<PostLabelUser>>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, List<PostLabelUser> labels) {
                        mView.showLabels(labels);
                    }
                });
    }

    @Override
    public void saveDraft(String content) {
        // Goes to PostDataSource only; no request is made.
        mPostDs.savePostContent(content);
    }

    @Override
    public String getDraft() {
        return mPostDs.getPostContent();
    }

    /**
     * The form goes as text parts, the pictures as files img1..imgN; a sent post clears the draft.
     */
    @Override
    public void addPost(PostForm form, List<String> imagePaths) {
        auth(form);
        // A null list becomes an empty one, so the multipart helper always receives a list.
        List<String> paths = imagePaths == null ? new ArrayList<>() : imagePaths;
        // auth is applied to the form before toRequestBodyMap runs, so the map is built from the
        // form after that step.
        request(mPostService.addPost(form.toRequestBodyMap(), ApiUtil.createMultipartRequestFileList("img", paths)))
                .subscribe(new HttpRespObserver<RewardResult>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, RewardResult result) {
                        // The draft is cleared before the result is shown. The view gets the
                        // server message as the description, not text taken from the result.
                        mPostDs.clearPostContent();
                        mView.showRewardResult(message, result);
                    }
                });
    }
}
