/*
 * Declares the contract for the red envelope screen. The presenter loads pages of envelopes and
 * opens one by its id. The view gets each page with its mode, and after an opening it gets that id
 * and the server's message.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.redenvelope;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRedEnvelope;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * My red envelopes; opening one adds its points.
 */
public interface RedEnvelopeContract {

    interface View extends BaseView {

        void showRedEnvelopes(List<UserRedEnvelope> redEnvelopes, PageHandler.Mode mode);

        void onRedEnvelopeReceived(long redEnvelopeId, String message);
    }

    interface Presenter extends BasePresenter {

        void loadRedEnvelopes(PageHandler.Mode mode);

        void receiveRedEnvelope(Long redEnvelopeId);
    }
}
