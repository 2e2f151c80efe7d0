/*
 * Stores the signed-in user's auth data (id, token, login type) as separate preference entries and
 * the full user profile as a fastjson string. selectUserAuth reads the current keys. When no user
 * id is stored, it falls back to the older "aitucao" preference file, moves any account found
 * there into the current keys and deletes the old entries. saveUserAuth writes both the auth keys
 * and the JSON profile. clearUserAuth removes only the auth keys and leaves the profile in place
 * until clearUserInfo is called.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.util.PreferenceUtils;
import com.beltetia.kuaidian.aitucao.util.StringUtils;

import javax.inject.Inject;

public class UserInfoRepository implements UserInfoDataSource {

    public static final String KEY_USER_INFO_JSON = "userInfoJson";
    public static final String KEY_USER_ID = "user.userId";
    public static final String KEY_USER_TOKEN = "user.token";
    public static final String KEY_LOGIN_TYPE = "user.loginType";

    private Context mContext;

    @Inject
    public UserInfoRepository(Context context) {
        this.mContext = context;
    }

    @Override
    public UserAuthInfo selectUserAuth() {
        UserAuthInfo userAuthInfo;

        Long userId = PreferenceUtils.getLong(mContext, KEY_USER_ID);
        // A user id of 0 means there is no current login, and that triggers the one-time migration
        // from the older storage.
        if (userId != 0) {
            userAuthInfo = new UserAuthInfo();
            String token = PreferenceUtils.getString(mContext, KEY_USER_TOKEN);
            Integer loginType = PreferenceUtils.getInteger(mContext, KEY_LOGIN_TYPE);
            userAuthInfo.setUserId(userId);
            userAuthInfo.setToken(token);
            userAuthInfo.setLoginType(loginType);
        } else {
            userAuthInfo = getPrevVersionAuthInfo();
        }

        return userAuthInfo;
    }

    @Override
    public void saveUserAuth(UserAuthInfo info) {
        PreferenceUtils.put(mContext, KEY_USER_ID, info.getUserId());
        PreferenceUtils.put(mContext, KEY_USER_TOKEN, info.getToken());
        PreferenceUtils.put(mContext, KEY_USER_TOKEN, info.getToken());
        PreferenceUtils.put(mContext, KEY_LOGIN_TYPE, info.getLoginType());

        // The auth object is also stored as the profile JSON, which compiles only because
        // UserAuthInfo can be passed as a UserInfo.
        saveUserInfo(info);
    }

    @Override
    public void clearUserAuth() {
        PreferenceUtils.remove(mContext, KEY_USER_ID);
        PreferenceUtils.remove(mContext, KEY_USER_TOKEN);
        PreferenceUtils.remove(mContext, KEY_LOGIN_TYPE);
    }

    @Override
    public UserInfo selectUserInfo() {
        String userInfoJson = PreferenceUtils.getString(mContext, KEY_USER_INFO_JSON);
        // An absent or empty string gives null without any parse.
        return !StringUtils.isEmpty(userInfoJson) ? JSON.parseObject(userInfoJson, UserInfo.class) : null;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        String json = JSON.toJSONString(userInfo);
        PreferenceUtils.put(mContext, KEY_USER_INFO_JSON, json);
    }

    @Override
    public void clearUserInfo() {
        PreferenceUtils.remove(mContext, KEY_USER_INFO_JSON);
    }

    private UserAuthInfo getPrevVersionAuthInfo() {
        final String PREFS_NAME = "aitucao";
        // This local constant shadows the class field of the same name, so inside this method the
        // key is "userId", not "user.userId".
        final String KEY_USER_ID = "userId";
        final String KEY_VERIFY_CODE = "verifyCode";

        SharedPreferences info = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        UserAuthInfo userAuth = null;
        String userId = info.getString(KEY_USER_ID, null);
        // The old file kept the id as a string, which must hold a decimal number or Long.parseLong
        // throws NumberFormatException.
        if (!StringUtils.isEmpty(userId)) {
            userAuth = new UserAuthInfo();

            String token = info.getString(KEY_VERIFY_CODE, null);
            userAuth.setUserId(Long.parseLong(userId));
            userAuth.setToken(token);

            // 清除从老版本存储的用户信息
            SharedPreferences.Editor editor = info.edit();
            editor.remove(KEY_USER_ID);
            editor.remove(KEY_VERIFY_CODE);
            // commit writes synchronously, so the old entries are gone before the migrated data is
            // saved below.
            editor.commit();
        }

        if (userAuth != null) {
            // Copies the migrated account into the current keys, so the next selectUserAuth finds
            // a non-zero id and skips this path.
            saveUserAuth(userAuth);
        }

        return userAuth;
    }
}
