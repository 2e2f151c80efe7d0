/*
 * Backs the user-centre screen with four independent requests: the profile, today's check-in gift
 * package, a check-in that then opens that package, and a change to the zone's open status. Each
 * request builds its own authorised form and reports to the view only on success. The profile is
 * also written to mUserInfoDs, which UserInfoPresenter reads back when renaming.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.index;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserGiftPackage;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.GiftPackageService;
import com.beltetia.kuaidian.aitucao.data.http.service.MissionService;
import com.beltetia.kuaidian.aitucao.data.http.service.UserService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class UserPresenter extends BasePresenterImpl<UserContract.UserView> implements UserContract.UserPresenter {

    private UserService mUserService;
    private GiftPackageService mGiftPackageService;
    private MissionService mMissionService;

    @Inject
    public UserPresenter(UserInfoDataSource userInfoDs, UserService userService,
                         GiftPackageService giftPackageService, MissionService missionService) {
        super(userInfoDs);
        mUserService = userService;
        mGiftPackageService = giftPackageService;
        mMissionService = missionService;
    }

    @Override
    public void loadUserInfo() {
        request(mUserService.selectUserInfo(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<UserInfo>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, UserInfo userInfo) {
                        // Saved before the view is told, so the stored profile already matches
                        // what is shown; UserInfoPresenter.useNameChanger later edits this stored
                        // copy.
                        mUserInfoDs.saveUserInfo(userInfo);
                        mView.showUserInfo(userInfo);
                    }
                });
    }

    @Override
    public void loadGiftPackage() {
        request(mGiftPackageService.selectCheckInPackage(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<UserGiftPackage>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, UserGiftPackage ugp) {
                        // The package is only shown here; checkIn needs this object handed back to
                        // know which package to open.
                        mView.showGiftPackage(ugp);
                    }
                });
    }

    /**
     * Checks in for today, then opens the day's gift package.
     */
    @Override
    public void checkIn(UserGiftPackage ugp) {
        // flatMap starts openGiftPackage only after checkIn emits, so a failed check-in opens
        // nothing, and the observer sees the open's response rather than the check-in's. ugp must
        // be non-null, since its id is read inside the lambda. Each request gets its own auth(new
        // BaseForm()).
        request(mMissionService.checkIn(auth(new BaseForm()))
                .flatMap(checkIn -> mGiftPackageService.openGiftPackage(ugp.getGiftPackageId(), auth(new BaseForm()))))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.showCheckInGift(ugp, message);
                    }
                });
    }

    @Override
    public void changeOpenZone(Integer openZone) {
        request(mUserService.updateUserZoneOpenStatus(openZone, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // The view gets back the openZone it asked for, not a value from the
                        // server.
                        mView.onOpenZoneChanged(openZone, message);
                    }
                });
    }
}
