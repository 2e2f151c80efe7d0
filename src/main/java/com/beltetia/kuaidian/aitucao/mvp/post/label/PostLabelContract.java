package com.beltetia.kuaidian.aitucao.mvp.post.label;

import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelUser;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The label board: the labels shown on the compose screen and the user's other labels.
 */
public interface PostLabelContract {

    interface AddressEditView extends BaseView {

        void showLabels(List<PostLabelUser> showLabels, List<PostLabelUser> myLabels);

        void onSaveSuccess(String msg);
    }

    interface AddressEditPresenter extends BasePresenter {

        void loadLabels();

        /**
         * The ids of the shown labels, in their order.
         */
        void saveLabels(List<Long> userLabelIds);
    }
}
