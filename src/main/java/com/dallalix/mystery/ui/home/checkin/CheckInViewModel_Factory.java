/*
 * Supplies CheckInViewModel objects to Dagger. get() resolves the CheckInService provider first
 * and the AuthRepository provider second, then hands both, in that order, to newInstance, which
 * runs the constructor. create wraps two providers in a new factory without resolving either of
 * them.
 */
package com.dallalix.mystery.ui.home.checkin;

import com.dallalix.mystery.data.remote.api.CheckInService;
import com.dallalix.mystery.data.repository.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInViewModel_Factory implements Factory<CheckInViewModel> {
  private final Provider<CheckInService> checkInServiceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public CheckInViewModel_Factory(Provider<CheckInService> checkInServiceProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.checkInServiceProvider = checkInServiceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Providers are queried on each call, not when the factory is built, so every new view model
   * receives whatever the providers return at that moment. Nothing is cached between calls.
   */
  @Override
  public CheckInViewModel get() {
    return newInstance(checkInServiceProvider.get(), authRepositoryProvider.get());
  }

  public static CheckInViewModel_Factory create(Provider<CheckInService> checkInServiceProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new CheckInViewModel_Factory(checkInServiceProvider, authRepositoryProvider);
  }

  public static CheckInViewModel newInstance(CheckInService checkInService,
      AuthRepository authRepository) {
    return new CheckInViewModel(checkInService, authRepository);
  }
}
