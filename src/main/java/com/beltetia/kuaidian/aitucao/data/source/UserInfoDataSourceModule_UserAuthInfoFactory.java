/*
 * Dagger factory for the nullable UserAuthInfo. Each get resolves the data source from its
 * provider and asks the module for the current auth record, passing a null straight through.
 * create builds the factory from a provider, and the static proxy calls the module method directly
 * with a given data source.
 */
package com.beltetia.kuaidian.aitucao.data.source;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoDataSourceModule_UserAuthInfoFactory implements Factory<UserAuthInfo> {
    private final Provider<UserInfoDataSource> dsProvider;

    public UserInfoDataSourceModule_UserAuthInfoFactory(Provider<UserInfoDataSource> dsProvider) {
        this.dsProvider = dsProvider;
    }

    @Override
    public UserAuthInfo get() {
        return proxyUserAuthInfo(dsProvider.get());
    }

    public static UserInfoDataSourceModule_UserAuthInfoFactory create(Provider<UserInfoDataSource> dsProvider) {
        return new UserInfoDataSourceModule_UserAuthInfoFactory(dsProvider);
    }
    
    public static UserAuthInfo proxyUserAuthInfo(UserInfoDataSource ds) {
        return UserInfoDataSourceModule.userAuthInfo(ds);
    }
}
