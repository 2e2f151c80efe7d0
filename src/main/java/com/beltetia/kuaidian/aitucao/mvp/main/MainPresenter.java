/*
 * Fetches the unread message count for the main screen and hands it to the view. It leans on
 * BasePresenterImpl for the login check, for stamping the form through auth, for wrapping the call
 * in request, and for the shared disposable and view. The constructor passes the user data source
 * up for those.
 */
package com.beltetia.kuaidian.aitucao.mvp.main;

import com.beltetia.kuaidian.aitucao.data.entity.message.MessageCount;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.MessageService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import javax.inject.Inject;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {

    private MessageService mMessageService;

    @Inject
    public MainPresenter(UserInfoDataSource userInfoDs, MessageService messageService) {
        super(userInfoDs);
        mMessageService = messageService;
    }

    /**
     * Only a logged-in user has messages; the count is asked for quietly.
     */
    @Override
    public void loadMessageCount() {
        // Without a login, the method returns before any request, and the view is not told
        // anything.
        if (!isLogin()) {
            return;
        }
        // The count is requested with an auth-stamped empty form; error messages are switched off
        // in the config, and the view hears only of a success.
        request(mMessageService.selectUnReadMessageCount(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<MessageCount>(HttpRespConfig.defaultConfig(mDisposable, mView)
                        .setShowErrorMessage(false)) {
                    @Override
                    public void onSuccess(int code, String message, MessageCount count) {
                        mView.showMessageCount(count);
                    }
                });
    }
}
