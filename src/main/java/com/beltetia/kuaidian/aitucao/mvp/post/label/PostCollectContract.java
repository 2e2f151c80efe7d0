package com.beltetia.kuaidian.aitucao.mvp.post.label;

import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelFilter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The label filter of the feed: which labels' posts the feed leaves out.
 */
public interface PostCollectContract {

    interface PostCollectView extends BaseView {

        void showFilters(List<PostLabelFilter> filters);

        /**
         * The filters were sent; msg is the server's answer.
         */
        void onFiltersSaved(String msg);
    }

    interface PostCollectPresenter extends BasePresenter {

        void loadFilters();

        /**
         * The ids of the labels to leave out.
         */
        void submitFilters(List<Long> labelIds);
    }
}
