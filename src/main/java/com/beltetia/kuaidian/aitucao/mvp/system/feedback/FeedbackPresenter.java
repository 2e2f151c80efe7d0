/*
 * Sends the user's feedback as a multipart request and hands the server's reward result to the
 * view. The form is turned into a map of request bodies and the pictures into a file part list
 * named from the img prefix, and both go to the user service in one call.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.feedback;

import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.data.form.FeedbackForm;
import com.beltetia.kuaidian.aitucao.data.http.ApiUtil;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.UserService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenterImpl<FeedbackContract.View>
        implements FeedbackContract.Presenter {

    private UserService mUserService;

    @Inject
    public FeedbackPresenter(UserInfoDataSource userInfoDs, UserService userService) {
        super(userInfoDs);
        mUserService = userService;
    }

    /**
     * The form goes as text parts, the pictures as files img1..imgN.
     */
    @Override
    public void submitFeedback(String content, List<String> imagePaths) {
        FeedbackForm form = auth(new FeedbackForm());
        form.setContent(content);
        // Null becomes an empty list, so the file part builder is always given a list.
        List<String> paths = imagePaths == null ? new ArrayList<>() : imagePaths;
        request(mUserService.feedback(form.toRequestBodyMap(), ApiUtil.createMultipartRequestFileList("img", paths)))
                .subscribe(new HttpRespObserver<RewardResult>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, RewardResult result) {
                        mView.onFeedbackSubmitted(result, message);
                    }
                });
    }
}
