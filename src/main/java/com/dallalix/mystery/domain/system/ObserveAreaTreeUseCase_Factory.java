/*
 * Creates ObserveAreaTreeUseCase for injection. get() asks the stored provider for a
 * SystemRepository and hands it to newInstance, which calls the constructor. A new use case is
 * made on every call; whether the repository is shared depends on the provider.
 */
package com.dallalix.mystery.domain.system;

import com.dallalix.mystery.data.repository.system.SystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAreaTreeUseCase_Factory implements Factory<ObserveAreaTreeUseCase> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  public ObserveAreaTreeUseCase_Factory(Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public ObserveAreaTreeUseCase get() {
    return newInstance(systemRepositoryProvider.get());
  }

  public static ObserveAreaTreeUseCase_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new ObserveAreaTreeUseCase_Factory(systemRepositoryProvider);
  }

  /**
   * Builds the use case from a repository given by the caller, bypassing the provider.
   */
  public static ObserveAreaTreeUseCase newInstance(SystemRepository systemRepository) {
    return new ObserveAreaTreeUseCase(systemRepository);
  }
}
