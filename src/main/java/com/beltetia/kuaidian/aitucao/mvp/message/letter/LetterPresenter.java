/*
 * Loads the user's letter indexes ten per page and passes each page to the view. pageNow remembers
 * the last page that arrived, so refresh and load-more share one counter.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.letter;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterIndex;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.service.LetterService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class LetterPresenter extends BasePresenterImpl<LetterContract.AddressManageView>
        implements LetterContract.AddressManagePresenter {

    static final int PAGE_SIZE = 10;

    private LetterService mLetterService;

    /**
     * Last page the server returned; it starts at 0 and changes only in onSuccess.
     */
    private int pageNow;

    @Inject
    public LetterPresenter(UserInfoDataSource userInfoDs, LetterService letterService) {
        super(userInfoDs);
        mLetterService = letterService;
    }

    @Override
    public void loadLetterIndexes(PageHandler.Mode mode) {
        // Refresh always asks for page 1; any other mode asks for the page after the last one
        // received. Example: after pages 1 and 2 have loaded, pageNow is 2 and load-more asks for
        // 3. If that call fails, pageNow stays 2, so the next load-more asks for 3 again.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mLetterService.listLetterIndex(form))
                .subscribe(new HttpListRespObserver<List<MessageLetterIndex>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<MessageLetterIndex> indexes) {
                        pageNow = page;
                        mView.showListData(indexes, mode);
                    }
                });
    }
}
