/*
 * Builds LoginViewModel instances for Dagger. The three providers are stored once at construction.
 * Each get() call then pulls a value from every provider and hands them to newInstance, which
 * calls the view model's constructor. The static create method does the same job as the
 * constructor.
 */
package com.dallalix.mystery.ui.login;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.auth.AuthRepository;
import com.dallalix.mystery.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are read on every call, in constructor-argument order, so whether dependencies are
    // shared depends on each provider's scope.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), configManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, userRepositoryProvider, configManagerProvider);
  }

  /**
   * Static so callers that already hold the dependencies can build the view model without
   * providers.
   */
  public static LoginViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, ConfigManager configManager) {
    return new LoginViewModel(authRepository, userRepository, configManager);
  }
}
