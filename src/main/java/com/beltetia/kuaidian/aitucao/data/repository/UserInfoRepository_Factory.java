/*
 * Builds UserInfoRepository for Dagger from a Context provider and creates a new instance on each
 * get call.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<Context> contextProvider;

  public UserInfoRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoRepository get() {
    // Every instance reads and writes the same preference keys, so instances built here share the
    // stored user data.
    return new UserInfoRepository(contextProvider.get());
  }

  public static UserInfoRepository_Factory create(Provider<Context> contextProvider) {
    return new UserInfoRepository_Factory(contextProvider);
  }
}
