/*
 * Base screen for phone-number validation. Subclasses supply the code-request area, the
 * validation-image area, the phone number and the SMS code type, and this class connects taps in
 * those areas to the presenter. Tapping the code button sends the number, the image area's value
 * and the type to sendValidationCode. Tapping the image reloads it from the presenter's URL. When
 * the presenter calls showValidationImg, the hidden image area is shown and loads that URL.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.validation;

import android.view.View;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationCodeArea;
import com.beltetia.kuaidian.aitucao.widget.input.ValidationImgArea;

public abstract class ValidationFragment<T extends ValidationContract.ValidationPresenter> extends BaseFragment<T> implements ValidationContract.ValidationView{

    ValidationCodeArea codeArea;

    ValidationImgArea imgArea;

    /**
     * Fills the areas from the subclass factories, so it must run before initData registers
     * listeners that read codeArea and imgArea.
     */
    @Override
    protected View createContentView() {
        codeArea = createCodeArea();
        imgArea = createImgArea();
        return getView();
    }

    /**
     * The screens hand out their validation presenter under one of these names; the requests go
     * through presenter (createPresenter).
     */
    protected ValidationContract.ValidationPresenter getContractPresenter() {
        return presenter;
    }

    protected ValidationContract.ValidationPresenter createValidationPresenter() {
        return presenter;
    }

    protected ValidationContract.ValidationPresenter getFormPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {
        codeArea.setValidationCodeBtnClickListener((viewObject) -> {
            // The image area's value is read when the button is tapped, so whatever is entered at
            // that moment goes with the request.
            presenter.sendValidationCode(getPhoneNumber(), imgArea.getValue(), getSmsCodeType());
        });

        imgArea.setOnValidationImgClickListener((viewObject) -> {
            imgArea.loadImage(presenter.getValidationImgUrl(getPhoneNumber()));
        });
    }

    @Override
    public void showError(int code, String msg) {
        // The error code is dropped, and only the message reaches the user.
        showMessage(msg);
    }

    @Override
    public void showValidationImg(String url) {
        // Visibility is set here so the image area can stay hidden until the presenter asks for an
        // image.
        imgArea.setVisibility(View.VISIBLE);
        imgArea.loadImage(url);
    }

    protected abstract String getPhoneNumber();

    protected abstract int getSmsCodeType();

    protected abstract ValidationCodeArea createCodeArea();

    protected abstract ValidationImgArea createImgArea();
}
