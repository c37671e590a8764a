/*
 * Builds FusionAuthSession objects for Dagger injection. Holds one Provider for each of the four
 * constructor dependencies. Each get() call resolves every provider and passes the values, in
 * constructor order, through newInstance. The static create() only wraps providers, while
 * newInstance builds a session straight from dependencies that are already resolved.
 */
package com.dallalix.mystery.auth.fusion;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.auth.AuthRepository;
import com.dallalix.mystery.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FusionAuthSession_Factory implements Factory<FusionAuthSession> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public FusionAuthSession_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public FusionAuthSession get() {
    // Every call asks all four providers again, so whether instances are shared depends on their
    // bindings. The argument order must match the FusionAuthSession constructor.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), configManagerProvider.get(), applicationScopeProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public static FusionAuthSession_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new FusionAuthSession_Factory(authRepositoryProvider, userRepositoryProvider, configManagerProvider, applicationScopeProvider);
  }

  /**
   * Bypasses the providers entirely and constructs the session from the given values.
   */
  public static FusionAuthSession newInstance(AuthRepository authRepository,
      UserRepository userRepository, ConfigManager configManager,
      CoroutineScope applicationScope) {
    return new FusionAuthSession(authRepository, userRepository, configManager, applicationScope);
  }
}
