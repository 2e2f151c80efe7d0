/*
 * Builds TemplateRepository by reading the remote and local TemplateDataSource providers and
 * handing both to the package-private constructor through newTemplateRepository.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import com.beltetia.kuaidian.aitucao.data.source.TemplateDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateRepository_Factory implements Factory<TemplateRepository> {
  /**
   * Both providers have the same type, so only the argument position tells remote from local.
   * Swapping the arguments would still compile and would silently swap the sources.
   */
  private final Provider<TemplateDataSource> templateRemoteDataSourceProvider;

  private final Provider<TemplateDataSource> templateLocalDataSourceProvider;

  public TemplateRepository_Factory(
      Provider<TemplateDataSource> templateRemoteDataSourceProvider,
      Provider<TemplateDataSource> templateLocalDataSourceProvider) {
    this.templateRemoteDataSourceProvider = templateRemoteDataSourceProvider;
    this.templateLocalDataSourceProvider = templateLocalDataSourceProvider;
  }

  @Override
  public TemplateRepository get() {
    return newTemplateRepository(templateRemoteDataSourceProvider.get(), templateLocalDataSourceProvider.get());
  }

  public static TemplateRepository_Factory create(
      Provider<TemplateDataSource> templateRemoteDataSourceProvider,
      Provider<TemplateDataSource> templateLocalDataSourceProvider) {
    return new TemplateRepository_Factory(templateRemoteDataSourceProvider, templateLocalDataSourceProvider);
  }

  /**
   * This static helper lets callers in this package construct the repository without going through
   * a Provider, passing the remote source first and the local source second.
   */
  public static TemplateRepository newTemplateRepository(
      TemplateDataSource templateRemoteDataSource, TemplateDataSource templateLocalDataSource) {
    return new TemplateRepository(templateRemoteDataSource, templateLocalDataSource);
  }
}
