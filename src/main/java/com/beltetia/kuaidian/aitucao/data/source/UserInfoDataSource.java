/*
 * Stores the user's profile and the authentication record as two separate entries, each with its
 * own save, select and clear call.
 */
package com.beltetia.kuaidian.aitucao.data.source;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;

public interface UserInfoDataSource {
    void clearUserInfo();
    void saveUserInfo(UserInfo userInfo);
    UserInfo selectUserInfo();

    void clearUserAuth();
    void saveUserAuth(UserAuthInfo authInfo);
    UserAuthInfo selectUserAuth();
}
