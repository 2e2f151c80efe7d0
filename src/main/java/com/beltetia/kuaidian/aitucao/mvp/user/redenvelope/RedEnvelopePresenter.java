/*
 * Pages through the user's red envelopes and opens one of them. loadRedEnvelopes pages the same
 * way as the point record: ten to a page, with pageNow changed only when a page arrives.
 * receiveRedEnvelope sends the id with an authenticated form and, on success, hands the same id
 * back to the view with the server's message.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.redenvelope;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRedEnvelope;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.RedEnvelopeService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class RedEnvelopePresenter extends BasePresenterImpl<RedEnvelopeContract.View> implements RedEnvelopeContract.Presenter {

    static final int PAGE_SIZE = 10;

    private RedEnvelopeService mRedEnvelopeService;

    private int pageNow;

    @Inject
    public RedEnvelopePresenter(UserInfoDataSource userInfoDs, RedEnvelopeService redEnvelopeService) {
        super(userInfoDs);
        mRedEnvelopeService = redEnvelopeService;
    }

    @Override
    public void loadRedEnvelopes(PageHandler.Mode mode) {
        // A refresh asks for page 1 and any other mode asks for pageNow + 1. After pages 1 and 2
        // have arrived, a load-more asks for page 3.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mRedEnvelopeService.listRedEnvelope(form))
                .subscribe(new HttpListRespObserver<List<UserRedEnvelope>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<UserRedEnvelope> redEnvelopes) {
                        // pageNow is set on success only, so a failed request leaves it where it
                        // was and the same page is asked for next time.
                        pageNow = page;
                        mView.showRedEnvelopes(redEnvelopes, mode);
                    }
                });
    }

    @Override
    public void receiveRedEnvelope(Long redEnvelopeId) {
        // The response body is not used; only the message reaches the view.
        request(mRedEnvelopeService.openRedEnvelope(redEnvelopeId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // redEnvelopeId is captured from the method call, so each response reports
                        // the envelope it was sent for, even when several openings overlap.
                        mView.onRedEnvelopeReceived(redEnvelopeId, message);
                    }
                });
    }
}
