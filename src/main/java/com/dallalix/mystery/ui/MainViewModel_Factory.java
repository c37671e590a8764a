/*
 * Builds MainViewModel from ten dependencies: two refresh use cases, two observe use cases, config
 * and token managers, privacy preferences, an auth event bus, a user repository and a
 * FusionAuthSession. The constructor or create() stores one provider per dependency. get() later
 * pulls a value from each provider and forwards all ten to newInstance, which calls the
 * MainViewModel constructor. This factory caches nothing, so each get() yields a new view model,
 * while dependency sharing is left to the providers.
 */
package com.dallalix.mystery.ui;

import com.dallalix.mystery.auth.fusion.FusionAuthSession;
import com.dallalix.mystery.data.local.preferences.PrivacyPreferences;
import com.dallalix.mystery.data.remote.core.event.AuthEventBus;
import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.remote.core.manager.TokenManager;
import com.dallalix.mystery.data.repository.user.UserRepository;
import com.dallalix.mystery.domain.system.ObserveAppConfigUseCase;
import com.dallalix.mystery.domain.system.ObserveAreaTreeUseCase;
import com.dallalix.mystery.domain.system.RefreshAppConfigUseCase;
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The fields hold providers rather than values, so no dependency is resolved when the factory is
   * built, only when get() runs.
   */
  private final Provider<RefreshAppConfigUseCase> refreshAppConfigUseCaseProvider;

  private final Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider;

  private final Provider<ObserveAppConfigUseCase> observeAppConfigUseCaseProvider;

  private final Provider<ObserveAreaTreeUseCase> observeAreaTreeUseCaseProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<PrivacyPreferences> privacyPreferencesProvider;

  private final Provider<AuthEventBus> authEventBusProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FusionAuthSession> fusionAuthSessionProvider;

  /**
   * Every parameter has a distinct type, so passing providers in the wrong order fails to compile
   * instead of wiring the wrong dependency.
   */
  public MainViewModel_Factory(Provider<RefreshAppConfigUseCase> refreshAppConfigUseCaseProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider,
      Provider<ObserveAppConfigUseCase> observeAppConfigUseCaseProvider,
      Provider<ObserveAreaTreeUseCase> observeAreaTreeUseCaseProvider,
      Provider<ConfigManager> configManagerProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<PrivacyPreferences> privacyPreferencesProvider,
      Provider<AuthEventBus> authEventBusProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<FusionAuthSession> fusionAuthSessionProvider) {
    this.refreshAppConfigUseCaseProvider = refreshAppConfigUseCaseProvider;
    this.refreshAreaTreeUseCaseProvider = refreshAreaTreeUseCaseProvider;
    this.observeAppConfigUseCaseProvider = observeAppConfigUseCaseProvider;
    this.observeAreaTreeUseCaseProvider = observeAreaTreeUseCaseProvider;
    this.configManagerProvider = configManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.privacyPreferencesProvider = privacyPreferencesProvider;
    this.authEventBusProvider = authEventBusProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fusionAuthSessionProvider = fusionAuthSessionProvider;
  }

  /**
   * Java evaluates the arguments left to right, so providers are called in constructor-parameter
   * order. If one throws, no view model is created and the providers after it are not called.
   */
  @Override
  public MainViewModel get() {
    return newInstance(refreshAppConfigUseCaseProvider.get(), refreshAreaTreeUseCaseProvider.get(), observeAppConfigUseCaseProvider.get(), observeAreaTreeUseCaseProvider.get(), configManagerProvider.get(), tokenManagerProvider.get(), privacyPreferencesProvider.get(), authEventBusProvider.get(), userRepositoryProvider.get(), fusionAuthSessionProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory holding the same ten providers
   * in the same order.
   */
  public static MainViewModel_Factory create(
      Provider<RefreshAppConfigUseCase> refreshAppConfigUseCaseProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider,
      Provider<ObserveAppConfigUseCase> observeAppConfigUseCaseProvider,
      Provider<ObserveAreaTreeUseCase> observeAreaTreeUseCaseProvider,
      Provider<ConfigManager> configManagerProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<PrivacyPreferences> privacyPreferencesProvider,
      Provider<AuthEventBus> authEventBusProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<FusionAuthSession> fusionAuthSessionProvider) {
    return new MainViewModel_Factory(refreshAppConfigUseCaseProvider, refreshAreaTreeUseCaseProvider, observeAppConfigUseCaseProvider, observeAreaTreeUseCaseProvider, configManagerProvider, tokenManagerProvider, privacyPreferencesProvider, authEventBusProvider, userRepositoryProvider, fusionAuthSessionProvider);
  }

  /**
   * Direct path that skips providers, for example to build the view model from hand-made
   * dependencies. The ten arguments go to the MainViewModel constructor unchanged and in order.
   * Adding or removing a constructor parameter therefore means changing this method, get(),
   * create(), the constructor and the fields together.
   */
  public static MainViewModel newInstance(RefreshAppConfigUseCase refreshAppConfigUseCase,
      RefreshAreaTreeUseCase refreshAreaTreeUseCase,
      ObserveAppConfigUseCase observeAppConfigUseCase,
      ObserveAreaTreeUseCase observeAreaTreeUseCase, ConfigManager configManager,
      TokenManager tokenManager, PrivacyPreferences privacyPreferences, AuthEventBus authEventBus,
      UserRepository userRepository, FusionAuthSession fusionAuthSession) {
    return new MainViewModel(refreshAppConfigUseCase, refreshAreaTreeUseCase, observeAppConfigUseCase, observeAreaTreeUseCase, configManager, tokenManager, privacyPreferences, authEventBus, userRepository, fusionAuthSession);
  }
}
