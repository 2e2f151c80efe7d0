package com.beltetia.kuaidian.aitucao.mvp.user.info;

import com.beltetia.kuaidian.aitucao.data.form.UserInfoForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The profile page: avatar, sex, area and signature are saved together; a new nickname uses a
 * rename card.
 */
public interface UserInfoContract {

    interface AddressEditView extends BaseView {

        void onNickNameSaved(String nickName, String message);

        /**
         * The user holds no rename card.
         */
        void onRenameCardRequired();
    }

    interface AddressEditPresenter extends BasePresenter {

        /**
         * imagePath is the cropped avatar, or null to keep the current one.
         */
        void saveUserInfo(UserInfoForm form, String imagePath);

        void changeNickName(String nickName);
    }
}
