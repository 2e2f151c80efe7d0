/*
 * Dagger factory for UserInfo. Each get resolves the data source from its provider and returns the
 * module's current profile. The static proxy adds a not-null check because the module method is
 * not @Nullable, and create builds the factory from a provider.
 */
package com.beltetia.kuaidian.aitucao.data.source;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoDataSourceModule_UserInfoFactory implements Factory<UserInfo> {
    private final Provider<UserInfoDataSource> dsProvider;

    public UserInfoDataSourceModule_UserInfoFactory(Provider<UserInfoDataSource> dsProvider) {
        this.dsProvider = dsProvider;
    }

    @Override
    public UserInfo get() {
        return proxyUserInfo(dsProvider.get());
    }

    public static UserInfoDataSourceModule_UserInfoFactory create(Provider<UserInfoDataSource> dsProvider) {
        return new UserInfoDataSourceModule_UserInfoFactory(dsProvider);
    }
    
    /**
     * Throws NullPointerException with this message whenever selectUserInfo returns null, so a
     * missing profile fails at injection time rather than later.
     */
    public static UserInfo proxyUserInfo(UserInfoDataSource ds) {
        return Preconditions.checkNotNull(UserInfoDataSourceModule.userInfo(ds), "Cannot return null from a non-@Nullable @Provides method");
    }
}
