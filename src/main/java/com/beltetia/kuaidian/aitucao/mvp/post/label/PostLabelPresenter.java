/*
 * Loads and saves the user's post label board. loadLabels fires the board request and the
 * all-labels request together and zips their results through split into one two-list result, which
 * goes to the view as the board and the user's spare labels. saveLabels sends a list of label ids
 * back. Both requests go through the base class's request and report through HttpRespObserver,
 * tied to the view and the shared disposable.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.label;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelUser;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.IdListForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.PostLabelService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostLabelPresenter extends BasePresenterImpl<PostLabelContract.AddressEditView>
        implements PostLabelContract.AddressEditPresenter {

    private PostLabelService mLabelService;

    @Inject
    public PostLabelPresenter(UserInfoDataSource userInfoDs, PostLabelService labelService) {
        super(userInfoDs);
        mLabelService = labelService;
    }

    /**
     * The board in its order; the user's other labels (sort 0) follow under "我的标签".
     */
    @Override
    public void loadLabels() {
        // zip emits only once both responses have arrived, so the view is filled in one step with
        // both lists.
        request(Observable.zip(mLabelService.listPostLabelBoard(auth(new BaseForm())),
                mLabelService.listAllLabel(auth(new BaseForm())), this::split))
                .subscribe(new HttpRespObserver<List<List<PostLabelUser>>>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, List<List<PostLabelUser>> lists) {
                        // Index 0 is the board and index 1 the sort-0 labels, the order in which
                        // split builds them.
                        mView.showLabels(lists.get(0), lists.get(1));
                    }
                });
    }

    /**
     * Failures never get here: the converter turns them into errors.
     */
    private BaseResult<List<List<PostLabelUser>>> split(BaseResult<List<PostLabelUser>> board,
                                                         BaseResult<List<PostLabelUser>> all) {
        List<PostLabelUser> mine = new ArrayList<>();
        // Keeps only labels whose sort is 0; for sorts 0, 2, 0 the first and third labels go to
        // mine, in their order in the all-labels list.
        for (PostLabelUser label : all.getData()) {
            if (label.getSort() == 0) {
                mine.add(label);
            }
        }
        List<List<PostLabelUser>> lists = new ArrayList<>();
        lists.add(board.getData());
        lists.add(mine);
        BaseResult<List<List<PostLabelUser>>> result = new BaseResult<>();
        // The combined result carries the board response's code and message; those of the
        // all-labels response are dropped.
        result.setCode(board.getCode());
        result.setMessage(board.getMessage());
        result.setData(lists);
        return result;
    }

    @Override
    public void saveLabels(List<Long> userLabelIds) {
        IdListForm form = auth(new IdListForm());
        form.setIdList(userLabelIds);
        request(mLabelService.updatePostLabelBoard(form))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView).setShowLoading(true)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        mView.onSaveSuccess(message);
                    }
                });
    }
}
