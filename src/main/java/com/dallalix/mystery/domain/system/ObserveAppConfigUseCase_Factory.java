/*
 * Creates ObserveAppConfigUseCase for injection. get() fetches a SystemRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. Every get() produces a
 * separate use case, while the repository it receives depends on the provider.
 */
package com.dallalix.mystery.domain.system;

import com.dallalix.mystery.data.repository.system.SystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAppConfigUseCase_Factory implements Factory<ObserveAppConfigUseCase> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  public ObserveAppConfigUseCase_Factory(Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public ObserveAppConfigUseCase get() {
    return newInstance(systemRepositoryProvider.get());
  }

  public static ObserveAppConfigUseCase_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new ObserveAppConfigUseCase_Factory(systemRepositoryProvider);
  }

  /**
   * Direct construction path with a caller-supplied repository; no provider or scoping is
   * involved.
   */
  public static ObserveAppConfigUseCase newInstance(SystemRepository systemRepository) {
    return new ObserveAppConfigUseCase(systemRepository);
  }
}
