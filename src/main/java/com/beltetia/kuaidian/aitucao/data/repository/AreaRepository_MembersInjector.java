/*
 * Sets the injected ConfigService field on an AreaRepository that already exists, either through
 * the Provider held by this injector or directly through the static helper that the factory also
 * uses.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import com.beltetia.kuaidian.aitucao.data.http.service.ConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaRepository_MembersInjector implements MembersInjector<AreaRepository> {
  private final Provider<ConfigService> mConfigServiceProvider;

  public AreaRepository_MembersInjector(Provider<ConfigService> mConfigServiceProvider) {
    this.mConfigServiceProvider = mConfigServiceProvider;
  }

  public static MembersInjector<AreaRepository> create(Provider<ConfigService> mConfigServiceProvider) {
    return new AreaRepository_MembersInjector(mConfigServiceProvider);
  }

  @Override
  public void injectMembers(AreaRepository instance) {
    injectMConfigService(instance, mConfigServiceProvider.get());
  }

  public static void injectMConfigService(AreaRepository instance, ConfigService mConfigService) {
    // The field can be written directly only because it is not private and this class shares its
    // package.
    instance.mConfigService = mConfigService;
  }
}
