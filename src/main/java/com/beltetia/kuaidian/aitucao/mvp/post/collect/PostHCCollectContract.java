/*
 * Connects the screen of collected happy-channel articles to its presenter. Pages of PostHC items
 * go to the view with their paging mode, and a cancelled collection returns the article's id plus
 * the server message.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.collect;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The user's collected happy-channel articles, page by page; a collection can be cancelled.
 */
public interface PostHCCollectContract {

    interface PostHCCollectView extends BaseView {

        void showPosts(List<PostHC> posts, PageHandler.Mode mode);

        void removePost(long postId, String message);
    }

    interface PostHCCollectPresenter extends BasePresenter {

        void requestPosts(PageHandler.Mode mode);

        void cancelCollect(Long postId);
    }
}
