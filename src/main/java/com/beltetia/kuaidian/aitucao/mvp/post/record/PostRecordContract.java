/*
 * Declares the two halves of the post record screen: the presenter fetches a page for a given mode
 * or deletes a post by id, and the view gets each page with the same mode and each deletion with
 * its id and a message.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.record;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The user's own posts, page by page; a post can be deleted.
 */
public interface PostRecordContract {

    interface PostCollectView extends BaseView {

        void showPosts(List<Post> posts, PageHandler.Mode mode);

        void onPostDeleted(long postId, String toast);
    }

    interface PostCollectPresenter extends BasePresenter {

        void updatePageNow(PageHandler.Mode mode);

        void deletePost(Long postId);
    }
}
