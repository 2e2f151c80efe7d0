/*
 * Declares the view and presenter for another user's page. The presenter is handed that user's id
 * on each call. It answers the view with a page of posts, the current relationship, or the
 * server's message after each follow or blacklist change.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.active;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserRelationship;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * Someone's page: their posts, and whether I follow or blacklist them.
 */
public interface UserActiveContract {

    interface AddressEditView extends BaseView {

        void setRelationship(UserRelationship relationship);

        void onAttentionAdded(String message);

        void onAttentionRemoved(String message);

        void onBlackListAdded(String message);

        void onBlackListRemoved(String message);

        /**
         * mode comes back exactly as it was given to loadPosts, so the view can tell a refresh
         * from a further page.
         */
        void showPosts(List<Post> posts, PageHandler.Mode mode);
    }

    interface AddressEditPresenter extends BasePresenter {

        void loadPosts(Long userId, PageHandler.Mode mode);

        void loadRelationship(Long userId);

        void addAttention(Long userId);

        void removeAttention(Long userId);

        void addBlackList(Long userId);

        void removeBlackList(Long userId);
    }
}
