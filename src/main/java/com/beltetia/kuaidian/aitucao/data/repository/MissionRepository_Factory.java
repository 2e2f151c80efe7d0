/*
 * Supplies MissionRepository to Dagger by pulling a Context and a UserInfoDataSource from their
 * providers and passing them to the constructor in that order.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionRepository_Factory implements Factory<MissionRepository> {
  private final Provider<Context> mContextProvider;

  private final Provider<UserInfoDataSource> userInfoDsProvider;

  public MissionRepository_Factory(Provider<Context> mContextProvider,
      Provider<UserInfoDataSource> userInfoDsProvider) {
    this.mContextProvider = mContextProvider;
    this.userInfoDsProvider = userInfoDsProvider;
  }

  @Override
  public MissionRepository get() {
    // Each call builds a new repository. The repository keeps its state only in preferences, so
    // separate instances see the same stored values.
    return new MissionRepository(mContextProvider.get(), userInfoDsProvider.get());
  }

  public static MissionRepository_Factory create(Provider<Context> mContextProvider,
      Provider<UserInfoDataSource> userInfoDsProvider) {
    return new MissionRepository_Factory(mContextProvider, userInfoDsProvider);
  }
}
