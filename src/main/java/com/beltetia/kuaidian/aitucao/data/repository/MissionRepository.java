/*
 * Keeps per-user flags for the welcome questionnaire in preferences: when the user last skipped it
 * and whether they completed it. Each key is the base key with the current user id appended, and
 * that id comes from UserInfoDataSource.selectUserAuth on every call. With no signed-in user,
 * writes do nothing and reads return null or false.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.source.MissionDataSource;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.util.PreferenceUtils;

import java.util.Date;

import javax.inject.Inject;

public class MissionRepository implements MissionDataSource {

    /**
     * Example key: for user id 42 the skip time is stored under "welcomeQues.skipTime42".
     */
    public static final String KEY_WELCOME_QUES_SKIP_TIME = "welcomeQues.skipTime";
    public static final String KEY_WELCOME_QUES_COMPLETED = "welcomeQues.completed";

    private UserInfoDataSource mUserInfoDs;
    private Context mContext;

    @Inject
    public MissionRepository(Context context, UserInfoDataSource userInfoDs) {
        mContext = context;
        mUserInfoDs = userInfoDs;
    }

    @Override
    public void updateWelcomeQuesSkipTime() {
        UserAuthInfo userAuthInfo = mUserInfoDs.selectUserAuth();
        if (userAuthInfo == null) {
            return;
        }
        // Saves the moment of skipping as epoch milliseconds, and a later call overwrites it.
        PreferenceUtils.put(
                mContext, KEY_WELCOME_QUES_SKIP_TIME + userAuthInfo.getUserId(), (new Date()).getTime());
    }

    @Override
    public Date selectWelcomeQuesSkipTime() {
        UserAuthInfo userAuthInfo = mUserInfoDs.selectUserAuth();
        if (userAuthInfo == null) {
            return null;
        }
        Long skipTime = PreferenceUtils.getLong(mContext,
                KEY_WELCOME_QUES_SKIP_TIME + userAuthInfo.getUserId());

        // A stored 0 counts as never skipped and is reported as null rather than as the 1970
        // epoch.
        if (skipTime == 0)
            return null;

        return new Date(skipTime);
    }

    @Override
    public boolean isCompleteWelcomeQues() {
        UserAuthInfo userAuthInfo = mUserInfoDs.selectUserAuth();
        if (userAuthInfo == null) {
            return false;
        }

        return PreferenceUtils.getBoolean(mContext,
                KEY_WELCOME_QUES_COMPLETED + userAuthInfo.getUserId());
    }

    @Override
    public void updateWelcomeQuesCompleted() {
        UserAuthInfo userAuthInfo = mUserInfoDs.selectUserAuth();
        if (userAuthInfo == null) {
            return;
        }

        // This flag is only ever set to true, and nothing in this class clears it.
        PreferenceUtils.put(mContext, KEY_WELCOME_QUES_COMPLETED + userAuthInfo.getUserId(), true);
    }
}
