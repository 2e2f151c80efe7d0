package com.beltetia.kuaidian.aitucao.mvp.authentication.validation;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The screens that send an SMS code (and an image code where the image is shown) before their form.
 */
public interface ValidationContract {

    interface ValidationView extends BaseView {

        void showError(int code, String msg);

        /** Shows the image code area with that image; the next code request must carry its code. */
        void showValidationImg(String url);
    }

    interface ValidationPresenter extends BasePresenter {

        /** type: one of SendSmsCodeForm.TYPE_*. */
        void sendValidationCode(String phone, String imgCode, int type);

        String getValidationImgUrl(String phone);
    }
}
