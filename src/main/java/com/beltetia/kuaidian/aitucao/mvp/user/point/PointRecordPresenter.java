/*
 * Loads the user's point balance and pages through the point record, ten entries a page. loadData
 * and updatePageNow each send an authenticated request and hand the result to the view. pageNow is
 * the only state, and it changes only after a page arrives, so a failed request leaves the next
 * one asking for the same page.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.point;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPoint;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPointRecord;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.UserService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class PointRecordPresenter extends BasePresenterImpl<PointRecordContract.View> implements PointRecordContract.Presenter {

    static final int PAGE_SIZE = 10;

    private UserService mUserService;

    /**
     * The last page shown.
     */
    private int pageNow;

    @Inject
    public PointRecordPresenter(UserInfoDataSource userInfoDs, UserService userService) {
        super(userInfoDs);
        mUserService = userService;
    }

    @Override
    public void loadData() {
        request(mUserService.selectUserPoint(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<UserPoint>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, UserPoint point) {
                        mView.showPoint(point);
                    }
                });
    }

    @Override
    public void updatePageNow(PageHandler.Mode mode) {
        // A refresh restarts at page 1, and any other mode asks for the page after the last one
        // shown; for example, a pageNow of 3 gives 4. pageNow starts at 0, so a first load-more
        // also asks for page 1.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        BaseQueryForm form = auth(new BaseQueryForm());
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mUserService.listPointRecord(form))
                .subscribe(new HttpListRespObserver<List<UserPointRecord>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<UserPointRecord> records) {
                        // pageNow is set in the callback and not before the request, so a failed
                        // load-more is retried with the same page number.
                        pageNow = page;
                        // mode goes to the view along with the records, as well as to the list
                        // config the observer was built with.
                        mView.showRecords(records, mode);
                    }
                });
    }
}
