/*
 * Declares a view that takes search results as MultiItemEntity rows with a paging mode, and a
 * presenter with one search method per channel, each taking a keyword and that mode.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * One channel of the post search: posts or the happy channel's articles.
 */
public interface PostSearchContract {

    interface View extends BaseView {

        void showResult(List<MultiItemEntity> entities, PageHandler.Mode mode);
    }

    interface Presenter extends BasePresenter {

        void searchBeltetiaPosts(String keyword, PageHandler.Mode mode);

        void searchHappyChannelPosts(String keyword, PageHandler.Mode mode);
    }
}
