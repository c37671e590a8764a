/*
 * Builds LogisticsDetailViewModel instances for Dagger from a SavedStateHandle, the logistics
 * repository and the configuration manager. One provider is kept per dependency. get resolves all
 * three and passes them to newInstance, which calls the constructor. The static create method
 * wraps a set of providers in a new factory.
 */
package com.dallalix.mystery.ui.profile.logistics;

import androidx.lifecycle.SavedStateHandle;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.logistics.LogisticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsDetailViewModel_Factory implements Factory<LogisticsDetailViewModel> {
  /**
   * The saved-state handle comes through a provider like the other dependencies, so each view
   * model receives whatever handle the provider yields when get is called.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogisticsRepository> logisticsRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public LogisticsDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogisticsRepository> logisticsRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logisticsRepositoryProvider = logisticsRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public LogisticsDetailViewModel get() {
    // Every call queries all three providers, in constructor order: saved state, repository,
    // config manager.
    return newInstance(savedStateHandleProvider.get(), logisticsRepositoryProvider.get(), configManagerProvider.get());
  }

  public static LogisticsDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogisticsRepository> logisticsRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new LogisticsDetailViewModel_Factory(savedStateHandleProvider, logisticsRepositoryProvider, configManagerProvider);
  }

  public static LogisticsDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      LogisticsRepository logisticsRepository, ConfigManager configManager) {
    // newInstance skips the providers, so callers holding the three objects can construct the view
    // model directly.
    return new LogisticsDetailViewModel(savedStateHandle, logisticsRepository, configManager);
  }
}
