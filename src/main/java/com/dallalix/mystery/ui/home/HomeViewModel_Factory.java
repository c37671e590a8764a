/*
 * Builds HomeViewModel instances for the Dagger graph. get() asks the stored providers for a
 * BoxRepository and a ConfigManager, then passes both to newInstance, which calls the constructor.
 * The static create wraps a pair of providers in a new factory, and newInstance can also be called
 * directly with ready dependencies.
 */
package com.dallalix.mystery.ui.home;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.box.BoxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<BoxRepository> boxRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public HomeViewModel_Factory(Provider<BoxRepository> boxRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.boxRepositoryProvider = boxRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Each call builds a new HomeViewModel and caches nothing here. Whether the repository and
   * config manager are shared between calls depends on how their providers are scoped.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(boxRepositoryProvider.get(), configManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<BoxRepository> boxRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new HomeViewModel_Factory(boxRepositoryProvider, configManagerProvider);
  }

  public static HomeViewModel newInstance(BoxRepository boxRepository,
      ConfigManager configManager) {
    return new HomeViewModel(boxRepository, configManager);
  }
}
