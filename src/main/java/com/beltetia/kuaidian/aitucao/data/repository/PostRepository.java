/*
 * Auto-saves one draft post text per user in preferences, keyed by the base key plus the id of the
 * current signed-in user from UserInfoDataSource. Save, read and clear each look up the user
 * again, so switching accounts switches drafts. With no user, save and clear do nothing and the
 * read returns null.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.source.PostDataSource;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.util.PreferenceUtils;

import javax.inject.Inject;

public class PostRepository implements PostDataSource {

    private UserInfoDataSource mUserInfoDs;
    private Context mContext;

    /**
     * For user id 7 the draft is stored under "post.autoSaveContent7".
     */
    public static final String KEY_POST_CONTENT = "post.autoSaveContent";

    @Inject
    public PostRepository(Context context, UserInfoDataSource userInfoDs) {
        this.mContext = context;
        this.mUserInfoDs = userInfoDs;
    }

    @Override
    public void savePostContent(String content) {
        UserAuthInfo userAuthInfo = mUserInfoDs.selectUserAuth();
        if (userAuthInfo == null) {
            return;
        }

        String key = KEY_POST_CONTENT + userAuthInfo.getUserId();
        PreferenceUtils.put(mContext, key, content);
    }

    @Override
    public void clearPostContent() {
        UserAuthInfo userAuthInfo = mUserInfoDs.selectUserAuth();
        if (userAuthInfo == null) {
            return;
        }

        // Removes only the current user's draft, and drafts of other users stay stored.
        PreferenceUtils.remove(mContext, KEY_POST_CONTENT + userAuthInfo.getUserId());
    }

    @Override
    public String getPostContent() {
        UserAuthInfo userAuthInfo = mUserInfoDs.selectUserAuth();
        if (userAuthInfo == null) {
            return null;
        }

        String key = KEY_POST_CONTENT + userAuthInfo.getUserId();
        return PreferenceUtils.getString(mContext, key);
    }
}
