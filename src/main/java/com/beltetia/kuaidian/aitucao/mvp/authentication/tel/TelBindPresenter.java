package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.form.BindTelephoneForm;
import com.beltetia.kuaidian.aitucao.data.form.ChangeTelephoneForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AuthenticationService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.authentication.validation.ValidationPresenterImpl;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * A bound phone is kept in the stored user info too, so the screens that read it follow; the view
 * then ends the screen with the server's message (onSubmitSuccess). A refused form only shows its
 * message, and the user may correct it.
 */
public class TelBindPresenter extends ValidationPresenterImpl<TelBindContract.TelBindView>
        implements TelBindContract.TelBindPresenter {

    @Inject
    public TelBindPresenter(UserInfoDataSource userInfoDs, AuthenticationService authService) {
        super(userInfoDs, authService);
    }

    @Override
    public void submit(BindTelephoneForm form) {
        bound(mAuthService.bindTelephone(auth(form)), form.getTelephone());
    }

    @Override
    public void submit(ChangeTelephoneForm form) {
        bound(mAuthService.changeBindTelephone(auth(form)), form.getNewTelephone());
    }

    private void bound(Observable<BaseResult> call, String telephone) {
        request(call).subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
            @Override
            public void onSuccess(int code, String message, Object data) {
                UserInfo userInfo = mUserInfoDs.selectUserInfo();
                userInfo.setTelephone(telephone);
                mUserInfoDs.saveUserInfo(userInfo);
                mView.onSubmitSuccess(message);
            }
        });
    }
}
