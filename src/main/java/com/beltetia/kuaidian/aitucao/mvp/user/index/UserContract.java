package com.beltetia.kuaidian.aitucao.mvp.user.index;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserGiftPackage;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * The user centre tab: the logged-in user's profile, today's check-in gift package and whether
 * the zone is open to others.
 */
public interface UserContract {

    interface UserView extends BaseView {

        void showUserInfo(UserInfo userInfo);

        void onOpenZoneChanged(int openZone, String msg);

        void showGiftPackage(UserGiftPackage ugp);

        void showCheckInGift(UserGiftPackage ugp, String message);
    }

    interface UserPresenter extends BasePresenter {

        boolean isLogin();

        void loadUserInfo();

        void loadGiftPackage();

        void checkIn(UserGiftPackage ugp);

        void changeOpenZone(Integer openZone);
    }
}
