/*
 * Creates RefreshAppConfigUseCase for injection. get() fetches a SystemRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. No instance is kept, so each
 * get() returns a distinct use case.
 */
package com.dallalix.mystery.domain.system;

import com.dallalix.mystery.data.repository.system.SystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshAppConfigUseCase_Factory implements Factory<RefreshAppConfigUseCase> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  public RefreshAppConfigUseCase_Factory(Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public RefreshAppConfigUseCase get() {
    return newInstance(systemRepositoryProvider.get());
  }

  public static RefreshAppConfigUseCase_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new RefreshAppConfigUseCase_Factory(systemRepositoryProvider);
  }

  /**
   * Direct construction path that takes an existing repository instead of a provider; each call
   * makes a new object.
   */
  public static RefreshAppConfigUseCase newInstance(SystemRepository systemRepository) {
    return new RefreshAppConfigUseCase(systemRepository);
  }
}
