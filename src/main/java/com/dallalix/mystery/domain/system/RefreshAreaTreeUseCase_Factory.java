/*
 * Creates RefreshAreaTreeUseCase for injection. get() asks the stored provider for a
 * SystemRepository and hands it to newInstance, which calls the constructor. Each call yields a
 * new use case; the repository's sharing is decided by the provider.
 */
package com.dallalix.mystery.domain.system;

import com.dallalix.mystery.data.repository.system.SystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshAreaTreeUseCase_Factory implements Factory<RefreshAreaTreeUseCase> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  public RefreshAreaTreeUseCase_Factory(Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public RefreshAreaTreeUseCase get() {
    return newInstance(systemRepositoryProvider.get());
  }

  public static RefreshAreaTreeUseCase_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new RefreshAreaTreeUseCase_Factory(systemRepositoryProvider);
  }

  /**
   * Builds the use case from a caller-supplied repository, with no provider involved.
   */
  public static RefreshAreaTreeUseCase newInstance(SystemRepository systemRepository) {
    return new RefreshAreaTreeUseCase(systemRepository);
  }
}
