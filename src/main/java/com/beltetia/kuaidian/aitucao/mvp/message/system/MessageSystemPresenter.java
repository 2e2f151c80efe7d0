/*
 * Fetches system messages of one type ten at a time and hands each page to the view. The type goes
 * to the service alongside the paging form, while a single page counter serves every type.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.system;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageSystem;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.service.MessageService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Reading a page of system messages marks them read on the server.
 */
public class MessageSystemPresenter extends BasePresenterImpl<MessageSystemContract.BizIndexView>
        implements MessageSystemContract.BizIndexPresenter {

    static final int PAGE_SIZE = 10;

    private MessageService mMessageService;

    /**
     * Last page received; it is set only on success, so a failed load-more retries the same page.
     */
    private int pageNow;

    @Inject
    public MessageSystemPresenter(UserInfoDataSource userInfoDs, MessageService messageService) {
        super(userInfoDs);
        mMessageService = messageService;
    }

    @Override
    public void loadMessageList(int type, PageHandler.Mode mode) {
        // Page 1 for refresh, otherwise the next page; for example, pageNow 4 gives page 5 on
        // load-more. The counter ignores type, so a load-more after a type change continues from
        // the previous type's page number.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mMessageService.listSystemMessage(type, form))
                .subscribe(new HttpListRespObserver<List<MessageSystem>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<MessageSystem> messages) {
                        pageNow = page;
                        mView.showList(messages, mode);
                    }
                });
    }
}
