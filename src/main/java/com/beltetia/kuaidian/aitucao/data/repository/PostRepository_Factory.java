/*
 * Supplies PostRepository to Dagger from a Context provider and a UserInfoDataSource provider,
 * keeping both and reading them on each get.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRepository_Factory implements Factory<PostRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserInfoDataSource> userInfoDsProvider;

  public PostRepository_Factory(
      Provider<Context> contextProvider, Provider<UserInfoDataSource> userInfoDsProvider) {
    this.contextProvider = contextProvider;
    this.userInfoDsProvider = userInfoDsProvider;
  }

  @Override
  public PostRepository get() {
    // A new repository is built on each call. Drafts still carry over between instances because
    // they are stored in preferences, not in the object.
    return new PostRepository(contextProvider.get(), userInfoDsProvider.get());
  }

  public static PostRepository_Factory create(
      Provider<Context> contextProvider, Provider<UserInfoDataSource> userInfoDsProvider) {
    return new PostRepository_Factory(contextProvider, userInfoDsProvider);
  }
}
