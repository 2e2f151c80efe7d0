/*
 * Builds AppConfigRepository instances for Dagger by pulling a Context from the given provider and
 * passing it to the constructor.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigRepository_Factory implements Factory<AppConfigRepository> {
  private final Provider<Context> contextProvider;

  public AppConfigRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigRepository get() {
    // Each call asks the provider again and constructs a new repository, since this class does no
    // caching itself.
    return new AppConfigRepository(contextProvider.get());
  }

  public static AppConfigRepository_Factory create(Provider<Context> contextProvider) {
    return new AppConfigRepository_Factory(contextProvider);
  }
}
