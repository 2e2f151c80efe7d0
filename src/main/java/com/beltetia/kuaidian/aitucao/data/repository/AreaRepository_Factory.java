/*
 * Creates AreaRepository in two steps: the no-argument constructor runs first, then ConfigService
 * is set by field injection through AreaRepository_MembersInjector.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import com.beltetia.kuaidian.aitucao.data.http.service.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaRepository_Factory implements Factory<AreaRepository> {
  private final Provider<ConfigService> mConfigServiceProvider;

  public AreaRepository_Factory(Provider<ConfigService> mConfigServiceProvider) {
    this.mConfigServiceProvider = mConfigServiceProvider;
  }

  @Override
  public AreaRepository get() {
    AreaRepository instance = newAreaRepository();
    // The service is set only after construction, so an instance made by newAreaRepository alone
    // keeps a null mConfigService until this call.
    AreaRepository_MembersInjector.injectMConfigService(instance, mConfigServiceProvider.get());
    return instance;
  }

  public static AreaRepository_Factory create(Provider<ConfigService> mConfigServiceProvider) {
    return new AreaRepository_Factory(mConfigServiceProvider);
  }

  public static AreaRepository newAreaRepository() {
    return new AreaRepository();
  }
}
