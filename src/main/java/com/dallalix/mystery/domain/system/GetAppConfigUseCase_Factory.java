/*
 * Creates GetAppConfigUseCase for injection. get() asks the stored provider for a SystemRepository
 * and passes it to newInstance, which calls the constructor directly. There is no null check,
 * since a constructor call cannot yield null.
 */
package com.dallalix.mystery.domain.system;

import com.dallalix.mystery.data.repository.system.SystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppConfigUseCase_Factory implements Factory<GetAppConfigUseCase> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  public GetAppConfigUseCase_Factory(Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public GetAppConfigUseCase get() {
    return newInstance(systemRepositoryProvider.get());
  }

  public static GetAppConfigUseCase_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new GetAppConfigUseCase_Factory(systemRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller supplies, outside the graph; each call
   * returns a new object.
   */
  public static GetAppConfigUseCase newInstance(SystemRepository systemRepository) {
    return new GetAppConfigUseCase(systemRepository);
  }
}
