/*
 * Shared base of the phone screens. It picks the SMS endpoint by type and sends a form built from
 * the phone and image code. On a refusal it shows the error and, for most error codes, an image
 * code URL built from the server address and the phone. Subclasses reuse mAuthService, auth and
 * request for their own submits.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.validation;

import com.beltetia.kuaidian.aitucao.application.AitucaoApplication;
import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.form.SendSmsCodeForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.AuthenticationService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import io.reactivex.Observable;

/**
 * Sends the SMS code of the screen's purpose. A refused request shows the server's message and the
 * image code, which the next request then carries.
 */
public abstract class ValidationPresenterImpl<V extends ValidationContract.ValidationView>
        extends BasePresenterImpl<V> implements ValidationContract.ValidationPresenter {

    /**
     * Set once in the constructor; subclasses send their own forms through it.
     */
    protected AuthenticationService mAuthService;

    protected ValidationPresenterImpl(UserInfoDataSource userInfoDs, AuthenticationService authService) {
        super(userInfoDs);
        mAuthService = authService;
    }

    @Override
    public void sendValidationCode(String phone, String imgCode, int type) {
        SendSmsCodeForm form = auth(SendSmsCodeForm.create(phone, imgCode));
        Observable<BaseResult> send;
        // Each known type has its own endpoint; for example TYPE_BIND_TEL goes to
        // sendBindTelSmsCode, and any type not matched here falls to the last branch.
        if (type == SendSmsCodeForm.TYPE_REGISTER) {
            send = mAuthService.sendRegisterSmsCode(form);
        } else if (type == SendSmsCodeForm.TYPE_BIND_TEL) {
            send = mAuthService.sendBindTelSmsCode(form);
        } else if (type == SendSmsCodeForm.TYPE_CHANGE_BIND) {
            send = mAuthService.sendChangeTelSmsCode(form);
        } else {
            // Resetting and editing the password both text the registered phone.
            send = mAuthService.sendResetPwdSmsCode(form);
        }
        request(send).subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
            @Override
            public void onSuccess(int code, String message, Object data) {
                mView.showToast("验证码已发送");
            }

            @Override
            public void onFailed(int code, int errCode, String message) {
                mView.showError(code, message);
                // Only errCode -1000 leaves the image code hidden; any other refusal shows it, so
                // the next send can carry the image code.
                if (errCode != -1000) {
                    mView.showValidationImg(getValidationImgUrl(phone));
                }
            }
        });
    }

    @Override
    public String getValidationImgUrl(String phone) {
        // The base is the system property SERVER_PROPERTY, or DEFAULT_SERVER when that is unset,
        // and the path is appended with no separator, so the base must end with a slash; phone 123
        // gives the base followed by image/captcha/123.png.
        return System.getProperty(AitucaoApplication.SERVER_PROPERTY, AitucaoApplication.DEFAULT_SERVER)
                + "image/captcha/" + phone + ".png";
    }
}
