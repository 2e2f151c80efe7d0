/*
 * Pages through a letter conversation with one user, sends letters, and marks which letters show a
 * time header. loadLetters fetches page 1 for every mode except by-last, which fetches the next
 * older page. pageNow records the last page that returned letters. updateLetters walks the list in
 * the order the caller passes, comparing each letter with the last one that showed its time.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.letter;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterContent;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.MessageLetterForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.LetterService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ChatPresenter extends BasePresenterImpl<ChatContract.AddressEditView>
        implements ChatContract.AddressEditPresenter {

    /**
     * Twenty letters per page.
     */
    static final int PAGE_SIZE = 20;
    /** Letters written closer together than this share the time shown above the first. */
    static final long TIME_GAP = 5 * 60 * 1000;

    private LetterService mLetterService;

    private int pageNow;

    @Inject
    public ChatPresenter(UserInfoDataSource userInfoDs, LetterService letterService) {
        super(userInfoDs);
        mLetterService = letterService;
    }

    @Override
    public void loadLetters(Long receiveUserId, PageHandler.Mode mode) {
        // Refresh and by-first both ask for page 1, and only by-last moves on. Example: with
        // pageNow at 2, by-last asks for page 3.
        int page = mode == PageHandler.Mode.MODE_LIST_LOAD_MORE_BY_LAST ? pageNow + 1 : 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mLetterService.listLetter(receiveUserId, form))
                .subscribe(new HttpListRespObserver<List<MessageLetterContent>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<MessageLetterContent> letters) {
                        // A by-first poll reloads page 1 without resetting pageNow. An empty page
                        // leaves pageNow unchanged, so the next by-last asks for that page again.
                        if (mode != PageHandler.Mode.MODE_LIST_LOAD_MORE_BY_FIRST && !letters.isEmpty()) {
                            pageNow = page;
                        }
                        mView.showListData(letters, mode);
                    }
                });
    }

    @Override
    public void sendLetter(Long receiveUserId, String content) {
        MessageLetterForm form = auth(new MessageLetterForm());
        form.setReceiveUserId(receiveUserId);
        form.setContent(content);
        request(mLetterService.sendLetter(form))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onLetterSent(message);
                    }
                });
    }

    @Override
    public void updateLetters(List<MessageLetterContent> letters) {
        // Time of the last letter that showed its time; null until one has a time.
        Date shown = null;
        for (MessageLetterContent letter : letters) {
            Date time = letter.getAddTime();
            // A letter shows its time while shown is null, or when it is more than TIME_GAP after
            // shown; a letter with no time is hidden once shown is set. Example: 10:00, 10:03 and
            // 10:06 give shown, hidden (3 minutes), and shown (6 minutes after 10:00).
            letter.setShowTime(shown == null || time != null && time.getTime() - shown.getTime() > TIME_GAP);
            if (letter.isShowTime()) {
                shown = time;
            }
        }
    }
}
