/*
 * Sends a typed invite code to the server and passes the reward back to the view. submitInviteCode
 * builds a form through auth, runs the call through the base class's request, and on success hands
 * the result and the server's message to onReward. Any outcome other than success is left to the
 * observer's default configuration.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.invite;

import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.data.form.PostShareCodeForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.UserService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class UserInvitePresenter extends BasePresenterImpl<UserInviteContract.UserInviteView>
        implements UserInviteContract.UserInvitePresenter {

    private UserService mUserService;

    @Inject
    public UserInvitePresenter(UserInfoDataSource userInfoDs, UserService userService) {
        super(userInfoDs);
        mUserService = userService;
    }

    @Override
    public void submitInviteCode(String code) {
        // auth is applied to a fresh form, and the code is then set on the form it returns.
        PostShareCodeForm form = auth(new PostShareCodeForm());
        form.setShareCode(code);
        request(mUserService.postShareCode(form))
                .subscribe(new HttpRespObserver<RewardResult>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, RewardResult result) {
                        // The code parameter of onSuccess hides the method's invite code. message
                        // is the server's response text, passed on as the reward description.
                        mView.onReward(result, message);
                    }
                });
    }
}
