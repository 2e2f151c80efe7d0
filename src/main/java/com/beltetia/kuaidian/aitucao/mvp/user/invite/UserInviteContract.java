/*
 * Declares the contract for the invite-code screen. The presenter takes the typed code through
 * submitInviteCode, and the view receives the server's reward and message through onReward.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.invite;

import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

/**
 * Entering a friend's invite code, which rewards both.
 */
public interface UserInviteContract {

    interface UserInviteView extends BaseView {

        void onReward(RewardResult result, String resultDesc);
    }

    interface UserInvitePresenter extends BasePresenter {

        void submitInviteCode(String code);
    }
}
