/*
 * Loads interact messages page by page and sends replies and ratings, reporting each success to
 * the view. Every request uses a form stamped by auth and runs through the base request with the
 * shared disposable, and failures are left to the observers' default configs. pageNow is the only
 * state. It moves only on a successful load, so a failed load-more asks for the same page next
 * time.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.interact;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageInteract;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.InteractMessageEvalForm;
import com.beltetia.kuaidian.aitucao.data.form.InteractMessageReplyForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.MessageService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class MessageInteractPresenter extends BasePresenterImpl<MessageInteractContract.View>
        implements MessageInteractContract.Presenter {

    /**
     * Ten messages per page.
     */
    static final int PAGE_SIZE = 10;

    private MessageService mMessageService;

    /**
     * The last page number that loaded successfully; 0 before the first load.
     */
    private int pageNow;

    @Inject
    public MessageInteractPresenter(UserInfoDataSource userInfoDs, MessageService messageService) {
        super(userInfoDs);
        mMessageService = messageService;
    }

    @Override
    public void loadMessages(PageHandler.Mode mode) {
        // Refresh restarts at page 1, and every other mode asks for the next page. Example: after
        // pages 1 and 2 have loaded, load-more asks for 3, and a refresh asks for 1 again.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mMessageService.listMessageInteract(form))
                .subscribe(new HttpListRespObserver<List<MessageInteract>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<MessageInteract> messages) {
                        // Set in onSuccess even when the page comes back empty.
                        pageNow = page;
                        mView.showMessages(messages, mode);
                    }
                });
    }

    /**
     * A comment is answered in its own thread; a reply is answered as a reply to that reply.
     */
    @Override
    public void replyMessage(MessageInteract interact, String content) {
        InteractMessageReplyForm form = auth(new InteractMessageReplyForm());
        // Every reply is attached to the top-level comment the message belongs to.
        form.setCommentId(interact.getTopRefId());
        // A post comment is answered directly under that comment. For any other type, superReplyId
        // also points at the reply being answered.
        if (interact.getType() != MessageInteract.TYPE_POST_COMMENT) {
            form.setSuperReplyId(interact.getRefId());
        }
        form.setContent(content);
        form.setMessageType(interact.getType());
        request(mMessageService.replyInteractMessage(form))
                .subscribe(new HttpRespObserver<PostCommentReply>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, PostCommentReply reply) {
                        mView.onMessageReplied(message);
                    }
                });
    }

    @Override
    public void evaluateMessage(MessageInteract interact, int status) {
        InteractMessageEvalForm form = auth(new InteractMessageEvalForm());
        form.setMessageId(interact.getMessageId());
        form.setStatus(status);
        request(mMessageService.evaluateInteractMessage(form))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // The view gets back the same item and status it sent, so it can update
                        // that row without a reload.
                        mView.onMessageEvaluated(interact, status);
                    }
                });
    }
}
