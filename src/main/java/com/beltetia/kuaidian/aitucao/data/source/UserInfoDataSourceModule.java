/*
 * Dagger module that binds UserInfoRepository as the singleton UserInfoDataSource and exposes its
 * current UserInfo and UserAuthInfo as injectable values. The two value providers are unscoped, so
 * every injection reads the data source again instead of reusing an earlier result.
 */
package com.beltetia.kuaidian.aitucao.data.source;

import android.support.annotation.Nullable;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserInfo;
import com.beltetia.kuaidian.aitucao.data.repository.UserInfoRepository;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public abstract class UserInfoDataSourceModule {

    @Binds
    @Singleton
    abstract UserInfoDataSource provideUserInfoDataSource(UserInfoRepository userInfoRepository);

    @Provides
    static UserInfo userInfo(UserInfoDataSource dataSource) {
        return dataSource.selectUserInfo();
    }

    @Provides
    @Nullable
    static UserAuthInfo userAuthInfo(UserInfoDataSource dataSource) {
        return dataSource.selectUserAuth();
    }
}
