/*
 * Saves the profile page and renames the user. A profile save sends the form as a body map plus an
 * optional avatar file, then stores the returned profile in mUserInfoDs. A rename runs two
 * requests in order: checkNickName, then useNameChanger only if the check succeeds. useNameChanger
 * spends the rename card and patches the stored profile's nickname locally.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.info;

import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUseResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.form.UserInfoForm;
import com.beltetia.kuaidian.aitucao.data.form.UsePropsForm;
import com.beltetia.kuaidian.aitucao.data.http.ApiUtil;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PropsService;
import com.beltetia.kuaidian.aitucao.data.http.service.UserService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class UserInfoPresenter extends BasePresenterImpl<UserInfoContract.AddressEditView>
        implements UserInfoContract.AddressEditPresenter {

    private UserService mUserService;
    private PropsService mPropsService;

    @Inject
    public UserInfoPresenter(UserInfoDataSource userInfoDs, UserService userService, PropsService propsService) {
        super(userInfoDs);
        mUserService = userService;
        mPropsService = propsService;
    }

    /**
     * The profile goes up as text parts with the avatar file, if one was cropped; the answer is
     * the stored profile the other screens read.
     */
    @Override
    public void saveUserInfo(UserInfoForm form, String imagePath) {
        // A null imagePath sends no file part; otherwise the file is sent under the part name img.
        // auth is applied to the form the caller passed in.
        request(mUserService.updateUserInfo(auth(form).toRequestBodyMap(),
                imagePath == null ? null : ApiUtil.createMultipartRequestFile("img", imagePath)))
                .subscribe(new HttpRespObserver<UserInfo>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, UserInfo userInfo) {
                        // The server's copy replaces the stored profile, so later reads of
                        // mUserInfoDs see the saved avatar and fields.
                        mUserInfoDs.saveUserInfo(userInfo);
                        mView.showToast(message);
                    }
                });
    }

    /**
     * The name is checked first; a free name that the server then refuses to change means the user
     * has no rename card left.
     */
    @Override
    public void changeNickName(String nickName) {
        // No auth form goes with the name check; a failure here is handled by the default config,
        // and useNameChanger never runs.
        request(mUserService.checkNickName(nickName))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        useNameChanger(nickName);
                    }
                });
    }

    private void useNameChanger(String nickName) {
        UsePropsForm form = auth(new UsePropsForm());
        form.setExtraInfo(nickName);
        request(mPropsService.useNameChanger(form))
                .subscribe(new HttpRespObserver<PropsUseResult>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, PropsUseResult result) {
                        // The stored profile is edited rather than fetched again, so
                        // selectUserInfo must return a profile here; the view gets
                        // result.getMessage(), not the response message.
                        UserInfo userInfo = mUserInfoDs.selectUserInfo();
                        userInfo.setNickName(nickName);
                        mUserInfoDs.saveUserInfo(userInfo);
                        mView.onNickNameSaved(nickName, result.getMessage());
                    }

                    @Override
                    public void onFailed(int code, int errCode, String message) {
                        // Only errCode -1000 takes the default failure handling; every other
                        // errCode is read as a missing rename card and shown through
                        // onRenameCardRequired instead of the server's message.
                        if (errCode == -1000) {
                            super.onFailed(code, errCode, message);
                        } else {
                            mView.onRenameCardRequired();
                        }
                    }
                });
    }
}
