/*
 * Builds MemberBoxLogisticsDetailViewModel instances for Dagger. It takes the same three
 * dependencies as the plain logistics detail factory: a SavedStateHandle, the logistics repository
 * and the configuration manager. Providers are stored per dependency. get resolves them and hands
 * them to newInstance, which calls the constructor. create wraps supplied providers in a new
 * factory.
 */
package com.dallalix.mystery.ui.profile.logistics;

import androidx.lifecycle.SavedStateHandle;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.logistics.LogisticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberBoxLogisticsDetailViewModel_Factory implements Factory<MemberBoxLogisticsDetailViewModel> {
  /**
   * None of the providers is queried here, so lookups happen only when get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogisticsRepository> logisticsRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public MemberBoxLogisticsDetailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogisticsRepository> logisticsRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logisticsRepositoryProvider = logisticsRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public MemberBoxLogisticsDetailViewModel get() {
    // All three providers are asked for a value on each call, so separate view models may receive
    // different objects depending on their bindings.
    return newInstance(savedStateHandleProvider.get(), logisticsRepositoryProvider.get(), configManagerProvider.get());
  }

  public static MemberBoxLogisticsDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogisticsRepository> logisticsRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new MemberBoxLogisticsDetailViewModel_Factory(savedStateHandleProvider, logisticsRepositoryProvider, configManagerProvider);
  }

  public static MemberBoxLogisticsDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      LogisticsRepository logisticsRepository, ConfigManager configManager) {
    // Arguments follow the constructor order: saved state, repository, config manager.
    return new MemberBoxLogisticsDetailViewModel(savedStateHandle, logisticsRepository, configManager);
  }
}
