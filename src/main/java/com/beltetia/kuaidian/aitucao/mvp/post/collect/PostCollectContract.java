/*
 * Connects the collected-posts screen to its presenter. Pages of posts go to the view with their
 * paging mode, and a cancelled collection comes back as the removed post's id plus the server
 * message.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.collect;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The user's collected posts, page by page; a collection can be cancelled.
 */
public interface PostCollectContract {

    interface PostCollectView extends BaseView {

        void showPosts(List<Post> posts, PageHandler.Mode mode);

        void removePost(long postId, String message);
    }

    interface PostCollectPresenter extends BasePresenter {

        void requestPosts(PageHandler.Mode mode);

        void cancelCollect(Long postId);
    }
}
