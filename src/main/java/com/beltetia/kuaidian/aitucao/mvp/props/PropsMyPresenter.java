/*
 * Lists the user's props and uses two kinds of them. getPropsList picks the overview request for a
 * null category and a paged request otherwise, then hands the list to the view. Both use methods
 * build a UsePropsForm and share use(), which reports success or failure to the view itself in
 * place of the default error message. pageNow holds the last page that loaded.
 */
package com.beltetia.kuaidian.aitucao.mvp.props;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUseResult;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUser;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.UsePropsForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PropsService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class PropsMyPresenter extends BasePresenterImpl<PropsMyContract.PropsMyView> implements PropsMyContract.PropsMyPresenter {

    /**
     * Twelve props per page, sent only with the paged per-category request.
     */
    static final int PAGE_SIZE = 12;

    private PropsService mPropsService;

    private int pageNow;

    @Inject
    public PropsMyPresenter(UserInfoDataSource userInfoDs, PropsService propsService) {
        super(userInfoDs);
        mPropsService = propsService;
    }

    /**
     * A refresh asks for the first page again; loading more asks for the page after the last.
     */
    @Override
    public void getPropsList(Long propsCateId, PageHandler.Mode mode) {
        // The page is worked out even for a null category; the overview request sends no page, yet
        // pageNow is still set from it on success.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        Observable<BaseResult<List<PropsUser>>> props;
        if (propsCateId == null) {
            props = mPropsService.listPropsUserIndexData(auth(new BaseForm()));
        } else {
            BaseQueryForm form = auth(new BaseQueryForm());
            form.setPageNow(page);
            form.setPageSize(PAGE_SIZE);
            props = mPropsService.listPropsUser(propsCateId, form);
        }
        // Both branches share this observer, so the list config and the mode apply alike to the
        // overview and the paged list.
        request(props).subscribe(new HttpListRespObserver<List<PropsUser>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
            @Override
            public void onSuccess(int code, String message, List<PropsUser> data) {
                pageNow = page;
                mView.showPropsList(data, mode);
            }
        });
    }

    @Override
    public void useNicknameProps(Long userPropsId, String nickName) {
        UsePropsForm form = auth(new UsePropsForm());
        form.setUserPropsId(userPropsId);
        // The new nickname travels as the form's extra info.
        form.setExtraInfo(nickName);
        use(mPropsService.useNameChanger(form));
    }

    @Override
    public void useSignInProps(Long userPropsId) {
        UsePropsForm form = auth(new UsePropsForm());
        form.setUserPropsId(userPropsId);
        use(mPropsService.useReplenishCheckInCard(form));
    }

    private void use(Observable<BaseResult<PropsUseResult>> use) {
        // setShowErrorMessage(false) turns off the config's error display, since onFailed passes
        // the message to the view itself.
        request(use).subscribe(new HttpRespObserver<PropsUseResult>(HttpRespConfig.defaultConfig(mDisposable, mView).setShowErrorMessage(false)) {
            @Override
            public void onSuccess(int code, String message, PropsUseResult result) {
                // The text shown comes from the use result's own message, not from the response
                // message.
                mView.onPropsUseSuccess(result, result.getMessage());
            }

            @Override
            public void onFailed(int code, int errCode, String message) {
                mView.onPropsUseFailure(null, message);
            }
        });
    }
}
