package com.beltetia.kuaidian.aitucao.mvp.biz.appeal;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * Appealing an exposure with pictures. The view shows the answer and closes.
 */
public interface AddressEditContract {

    interface AddressEditView extends BaseView {

        void showError(String errorMsg);
    }

    interface AddressEditPresenter extends BasePresenter {

        void submitAppeal(Long exposureId, String content, List<String> imagePaths);
    }
}
