/*
 * Drives the check-in rank page: it fetches the rank for the view and spends a re-check-in card
 * through the props service. After a card is used, the rank is fetched again so the view receives
 * it after the change. A failed card use with any errCode other than -1000 opens the no-card
 * dialog instead of the default failure handling.
 */
package com.beltetia.kuaidian.aitucao.mvp.mission.checkin;

import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInRank;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUseResult;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.UsePropsForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.MissionService;
import com.beltetia.kuaidian.aitucao.data.http.service.PropsService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class CheckInRankPresenter extends BasePresenterImpl<CheckInRankContract.AddressEditView>
        implements CheckInRankContract.AddressEditPresenter {

    private MissionService mMissionService;
    private PropsService mPropsService;

    @Inject
    public CheckInRankPresenter(UserInfoDataSource userInfoDs, MissionService missionService, PropsService propsService) {
        super(userInfoDs);
        mMissionService = missionService;
        mPropsService = propsService;
    }

    @Override
    public void loadCheckInRank() {
        // The form passes through auth before the call. The rank object goes to the view
        // unchanged, and failures take the config's default handling.
        request(mMissionService.selectCheckInRank(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<CheckInRank>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, CheckInRank rank) {
                        mView.showRank(rank);
                    }
                });
    }

    /**
     * Uses one of the user's re-check-in cards on the latest forgotten day; a refusal means there
     * is no card to use.
     */
    @Override
    public void replenishCheckIn() {
        request(mPropsService.useReplenishCheckInCard(auth(new UsePropsForm())))
                .subscribe(new HttpRespObserver<PropsUseResult>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, PropsUseResult result) {
                        // The toast comes first and the rank is then requested again, so the
                        // result message shows while the new rank loads.
                        mView.showToast(result.getMessage());
                        loadCheckInRank();
                    }

                    @Override
                    public void onFailed(int code, int errCode, String message) {
                        // Only errCode -1000 keeps the default failure handling. Every other
                        // errCode is taken as no card left and opens the shop dialog instead.
                        if (errCode == -1000) {
                            super.onFailed(code, errCode, message);
                        } else {
                            mView.showNoReplenishCardDialog();
                        }
                    }
                });
    }
}
